/*
 * Handles open, share and delete clicks for a MediaAdapter row, with the action fixed at
 * construction. Opening starts Sharing_act with the file path taken from New_Gallery.filePaths.
 * Sharing scans the file and lets ShareScanListener2 send the content URI from the scan. Deleting
 * shows a confirmation dialog whose confirm button runs DeleteFileClickListener2 for the same
 * adapter and position.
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

public final class GalleryOptionsClickListener implements View.OnClickListener {
   public final int action;             // 0 = open, 1 = share, 2 = delete

   public final MediaAdapter holder;
   public final int position;


   public GalleryOptionsClickListener(MediaAdapter holder, int position, int action) {
      this.action = action;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {

      switch (action) {
         case 0:
            if (New_Gallery.filePaths != null) {
               // Every branch casts the adapter's context to New_Gallery, so this listener works
               // only when MediaAdapter holds that activity.
               Intent intent = new Intent((New_Gallery) holder.context, Sharing_act.class);
               intent.putExtra("videoUrl", New_Gallery.filePaths.get(position));
               intent.putExtra("from", "gallery");
               // The extras give Sharing_act the file path plus fixed from and navigation values,
               // for images and GIFs as well as videos.
               intent.putExtra("navigation", "creationpage");
               ((New_Gallery) holder.context).startActivity(intent);
               ((New_Gallery) holder.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
            break;
         case 1:
            try {
               if (New_Gallery.filePaths != null) {
                  ArrayList f_file_path = New_Gallery.filePaths;
                  String file_path = (String) f_file_path.get(position);

                  // The share sheet opens only from the scan callback, which supplies the content
                  // URI; a failure before the scan starts is only logged.
                  MediaScannerConnection.scanFile((New_Gallery) holder.context, new String[]{file_path}, null, new ShareScanListener2(holder));
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         // Any action other than 0 and 1 builds the delete dialog.
         default:
            final Dialog dialog = new Dialog((New_Gallery) holder.context);
            Window y = dialog.getWindow();
            // The feature must be requested before setContentView.
            y.requestFeature(Window.FEATURE_NO_TITLE);
            y.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.custom_dialog_del);
            dialog.setCancelable(true);
            y.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            y.setGravity(Gravity.CENTER);

            TextView textView = dialog.findViewById(R.id.delete_text);
            // Picks the message by substring: ".mp4" anywhere in the path wins, then ".gif", and
            // every other path gets the image text.
            if (New_Gallery.filePaths.get(position).contains(".mp4")) {
               textView.setText(((New_Gallery) holder.context).getResources().getString(R.string.decute));
            } else if (New_Gallery.filePaths.get(position).contains(".gif")) {
               textView.setText(((New_Gallery) holder.context).getResources().getString(R.string.deletegif));
            } else {
               textView.setText(((New_Gallery) holder.context).getResources().getString(R.string.delimg));
            }
            // The confirm button deletes through DeleteFileClickListener2 with this dialog, so
            // that listener can close it.
            dialog.findViewById(R.id.positive_button_dialog).setOnClickListener(new DeleteFileClickListener2(holder, position, dialog));
            // The cancel button gets DiscardDialogClickListener with code 3, whereas
            // GalleryItemClickListener passes 2.
            dialog.findViewById(R.id.negative_button_dialog).setOnClickListener(new DiscardDialogClickListener(dialog,3));

            dialog.show();
            break;
      }
   }
}
