/*
 * Confirms deletion for a MediaAdapter row. It deletes the file at the row's index in
 * New_Gallery.filePaths, removes its MediaStore entry by path and drops the path from that shared
 * list. It then relaunches New_Gallery with a fade and finishes the current instance.
 */
package app.gallery;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;

import java.io.File;
import java.io.IOException;

public final class DeleteFileClickListener2 implements View.OnClickListener {

   public final MediaAdapter adapter;
   public final int position;
   public final Dialog dialog;

   public DeleteFileClickListener2(MediaAdapter adapter, int position, Dialog dialog) {
      this.adapter = adapter;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      try {
         if (New_Gallery.filePaths != null) {
            File file = new File(New_Gallery.filePaths.get(position));
            if (file.exists()) {
               file.delete();
               ContentResolver resolver = ((New_Gallery)adapter.context).getContentResolver();
               File file2 = new File(New_Gallery.filePaths.get(position));
               String canonicalPath;
               try {
                  canonicalPath = file2.getCanonicalPath();
               } catch (IOException e) {
                  canonicalPath = file2.getAbsolutePath();
               }

               Uri uri = MediaStore.Files.getContentUri("external");
               // Matches the DATA column against the canonical path first, then against the
               // absolute path only when no row was deleted and the two strings differ.
               int result =
                       resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
               if (result == 0) {
                  final String absolutePath = file2.getAbsolutePath();
                  if (!absolutePath.equals(canonicalPath)) {
                     resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                  }
               }
               // Runs after every read of get(position), since removal shifts later entries down
               // by one.
               New_Gallery.filePaths.remove(position);
               // No task flags are set here, unlike DeleteFileClickListener, so the new instance
               // starts in the current task before this one finishes.
               Intent intent = new Intent(((New_Gallery)adapter.context), New_Gallery.class);
               ((New_Gallery)adapter.context).startActivity(intent);
               ((New_Gallery)adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
               ((New_Gallery)adapter.context).finish();
            }
            // Dismissed whether or not the file existed, but only when filePaths is non-null; an
            // exception before this leaves the dialog open.
            dialog.dismiss();
         }


      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
