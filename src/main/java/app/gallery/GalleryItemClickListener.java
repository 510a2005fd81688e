/*
 * Handles clicks on a creation row's thumbnail, share and delete buttons, with the action chosen
 * by GalleryAdapter when binding. Opening starts Sharing_act with the file path. Sharing first has
 * MediaScannerConnection scan the file, and ShareScanListener then sends the resulting content
 * URI. Deleting shows a confirmation dialog whose confirm button runs DeleteFileClickListener for
 * the same adapter and position.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.callbacks.DiscardDialogClickListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;

import java.util.ArrayList;

public final class GalleryItemClickListener implements View.OnClickListener {
   public final int action;             // 0 = thumbnail, 1 = share, 2 = delete

   public final GalleryAdapter adapter;
   public final int position;


   public GalleryItemClickListener(GalleryAdapter adapter, int position, int action) {
      this.action = action;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {

      switch (action) {
         case 0:
            // The path goes under the videoUrl key for every row, images and GIFs included, along
            // with fixed from and navigation extras.
            if (New_Gallery.filePaths != null) {
               Intent intent = new Intent(adapter.context, Sharing_act.class);
               intent.putExtra("videoUrl", New_Gallery.filePaths.get(position));
               intent.putExtra("from", "gallery");
               intent.putExtra("navigation", "creationpage");
               adapter.context.startActivity(intent);
               ((New_Gallery) adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            break;
         case 1:
            try {
               if (New_Gallery.filePaths != null) {
                  ArrayList f_file_path = New_Gallery.filePaths;
                  String file_path = (String) f_file_path.get(position);

                  // Sharing waits for the scan: the path is passed with no MIME type, and the
                  // content URI arrives in ShareScanListener's callback.
                  MediaScannerConnection.scanFile(adapter.context, new String[]{file_path}, null, new ShareScanListener(adapter));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         // Any action other than 0 and 1 opens the delete dialog.
         default:
            final Dialog dialog = new Dialog(adapter.context);
            Window y = dialog.getWindow();
            // The feature must be requested before setContentView or the
            // window throws.
            y.requestFeature(Window.FEATURE_NO_TITLE);
            y.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.custom_dialog_del);
            // Back press closes the dialog without deleting anything.
            dialog.setCancelable(true);
            y.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            y.setGravity(Gravity.CENTER);

            TextView textView = dialog.findViewById(R.id.delete_text);
            // The message is picked by substring, not by extension: a path containing ".mp4"
            // anywhere gets the video text, otherwise ".gif" gets the GIF text, and all other
            // paths get the image text.
            if (New_Gallery.filePaths.get(position).contains(".mp4")) {
               textView.setText(adapter.context.getResources().getString(R.string.decute));
            } else if (New_Gallery.filePaths.get(position).contains(".gif")) {
               textView.setText(adapter.context.getResources().getString(R.string.deletegif));
            } else {
               textView.setText(adapter.context.getResources().getString(R.string.delimg));
            }
            // The confirm listener is handed this dialog so that it can dismiss it after deleting.
            dialog.findViewById(R.id.positive_button_dialog).setOnClickListener(new DeleteFileClickListener(adapter, position, dialog));
            dialog.findViewById(R.id.negative_button_dialog).setOnClickListener(new DiscardDialogClickListener(dialog,2));

            dialog.show();
            break;
      }
   }
}
