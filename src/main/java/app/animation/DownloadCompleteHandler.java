/*
 * Handles a finished download for either a GIF list fragment (type 0) or a status-maker frame list
 * fragment (any other type). Each branch registers a one-shot listener on the item's Firebase
 * totaldownloads node, dismisses the dialog held by the ObjectHolder and refreshes the fragment's
 * file list. It then builds a folder path from the app files directory, a fixed app folder, a
 * category name and the downloaded file's name up to its first dot. If that folder exists, the
 * hosting activity is asked to open it and the downloaded file is deleted. Exceptions inside a
 * branch are printed and swallowed.
 */
package app.animation;

import app.dispatch4.GalleryPresenter;
import app.editor.bridge.TaggedDelegate;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import app.ui.FileCallback;
import app.core.ObjectHolder;
import app.editor.listeners.FrameListFragment;

import java.io.File;

public final class DownloadCompleteHandler implements FileCallback {
   public final int type;
   public final androidx.fragment.app.Fragment fragment;
   public final String key;
   public final ObjectHolder dialogHolder;
   public final int position;

   public DownloadCompleteHandler(androidx.fragment.app.Fragment fragment, String key, ObjectHolder dialogHolder, int position, int type) {
      this.type = type;
      this.fragment = fragment;
      this.key = key;
      this.dialogHolder = dialogHolder;
      this.position = position;
   }

   @Override
   public final void onFileReady(File file) {
      StringBuilder builder;
      switch(this.type) {
      case 0: {
         String key = this.key;
         ObjectHolder dialogHolder = this.dialogHolder;
         int position = this.position;
         // Type 0 requires an AnimationListFragment. The cast sits before the try, so a mismatch
         // is not caught below.
         AnimationListFragment listFragment = (AnimationListFragment)this.fragment;

         try {
            DatabaseReference query = FirebaseDatabase.getInstance().getReference().child("GifMaker").child(key).child("totaldownloads");
            // The single-value listener reads the node once, and GalleryPresenter gets the same
            // reference to work with the value.
            query.addListenerForSingleValueEvent(new GalleryPresenter(query, 2));

            dialogHolder.dismissDialog();
            listFragment.loadFileNames();

            String name = file.getName();
            // The folder is the name before its first dot: "cake.zip" gives "cake" and "a.b.zip"
            // gives "a". A name with no dot makes indexOf return -1, so substring throws into the
            // catch and the file is not deleted.
            String folder = name.substring(0, name.indexOf("."));
            builder = new StringBuilder(listFragment.context.getFilesDir().getPath());
            builder.append(File.separator);
            builder.append("Birthday Video Maker");
            builder.append(File.separator);
            builder.append(listFragment.animationTitle);
            builder.append(File.separator);
            builder.append(folder);
            // The full path is kept on the fragment's folderName field and also used for the
            // directory check.
            listFragment.folderName = builder.toString();
            File directory = new File(listFragment.folderName);
            // Only an existing directory whose listing succeeds is handed on. The context must be
            // a Gifs_editpage, or the cast throws into the catch.
            if (directory.isDirectory() && directory.listFiles() != null) {
               ((Gifs_editpage) listFragment.context).openGifFolder(position, listFragment.animationTitle, folder);
            }

            // This runs only if nothing above threw, so a failure leaves the downloaded file on
            // disk.
            file.delete();
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }

      default: {
         String key = this.key;
         ObjectHolder dialogHolder = this.dialogHolder;
         int position = this.position;
         // Any non-zero type requires a FrameListFragment. As above, this cast is outside the try.
         FrameListFragment listFragment = (FrameListFragment)this.fragment;

         try {
            DatabaseReference query = FirebaseDatabase.getInstance().getReference().child("StatusMaker").child(key).child("totaldownloads");
            query.addListenerForSingleValueEvent(new TaggedDelegate(query, 22));
            dialogHolder.dismissDialog();
            listFragment.refreshFileList();
            String name = file.getName();
            int dotIndex = name.indexOf(".");
            int i = 0;
            String folder = name.substring(0, dotIndex);
            builder = new StringBuilder(listFragment.context.getFilesDir().getPath());
            builder.append(File.separator);
            builder.append("Birthday Video Maker");
            builder.append(File.separator);
            // In this branch the fragment's folderName is the category segment and the built path
            // goes into statusName. This is the reverse of the naming in the type 0 branch.
            builder.append(listFragment.folderName);
            builder.append(File.separator);
            builder.append(folder);
            listFragment.statusName = builder.toString();
            File directory = new File(listFragment.statusName);
            // The activity is told to open the folder whenever the directory exists and listFiles
            // returns non-null, even if the listing is empty. The loop's paths are not kept.
            if (directory.isDirectory()) {
               File[] files = directory.listFiles();
               if (files != null) {
                  int length = files.length;

                  for (; i < length; ++i) {
                     files[i].getAbsolutePath();
                  }

                  ((Statusmaker_editpage) listFragment.context).openStatusFolder(position, listFragment.folderName, folder);
               }
            }

            // As in the type 0 branch, the downloaded file is removed only after every earlier
            // step succeeds.
            file.delete();
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }
      }
   }
}
