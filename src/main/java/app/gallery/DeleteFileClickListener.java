/*
 * Handles the confirm button of the delete dialog opened from a creation row. It deletes the file
 * at the row's index in the shared New_Gallery.filePaths list and removes that file's MediaStore
 * entry. It then drops the path from the list, restarts New_Gallery in a cleared task and finishes
 * the current instance.
 */
package app.gallery;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;

import java.io.File;
import java.io.IOException;

public final class DeleteFileClickListener implements View.OnClickListener {

   public final GalleryAdapter adapter;
   public final int position;
   public final Dialog dialog;

   public DeleteFileClickListener(GalleryAdapter adapter, int position, Dialog dialog) {
      this.adapter = adapter;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      New_Gallery deleting_frmpos = (New_Gallery) adapter.context;
      try {
         if (New_Gallery.filePaths != null) {
            File file = new File(New_Gallery.filePaths.get(position));
            if (file.exists()) {
               file.delete();
               ContentResolver resolver = deleting_frmpos.getContentResolver();
               File file2 = new File(New_Gallery.filePaths.get(position));
               String canonicalPath;
               // MediaStore rows are matched on the DATA column, so the canonical form is tried
               // first; an IOException falls back to the absolute path.
               try {
                  canonicalPath = file2.getCanonicalPath();
               } catch (IOException e) {
                  canonicalPath = file2.getAbsolutePath();
               }

               Uri uri = MediaStore.Files.getContentUri("external");
               int result =
                       resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
               // Zero deleted rows means no row held the canonical path; the absolute path is then
               // tried, but only when it differs, since the same query would again match nothing.
               if (result == 0) {
                  final String absolutePath = file2.getAbsolutePath();
                  if (!absolutePath.equals(canonicalPath)) {
                     resolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                  }
               }
               // Removal shifts every later index down by one, so it runs only after the path has
               // been read from this position.
               New_Gallery.filePaths.remove(position);
               Intent intent = new Intent(deleting_frmpos, New_Gallery.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                       | Intent.FLAG_ACTIVITY_SINGLE_TOP
                       | Intent.FLAG_ACTIVITY_CLEAR_TOP
                       | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               deleting_frmpos.startActivity(intent);
               deleting_frmpos.finish();
               dialog.dismiss();
            }
         }
         dialog.dismiss();

      } catch (Exception e) {
         // Errors such as an index past the list's end are only logged, and the dialog then stays
         // open.
         e.printStackTrace();
      }
   }
}
