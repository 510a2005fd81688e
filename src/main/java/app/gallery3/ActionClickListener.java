/*
 * Handles the GalleryActivity buttons, choosing by the action value given at construction: 0
 * closes the activity, 1 asks for the READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED
 * permissions, 2 opens a permission-settings dialog, and any other value hides the activity's hint
 * layout. Each instance keeps one action, so every button gets its own listener.
 */
package app.gallery3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import app.callbacks.DiscardDialogClickListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final GalleryActivity activity;

    public ActionClickListener(GalleryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GalleryActivity activity = this.activity;
        switch (action) {
            case 0:
                int flag = GalleryActivity.initialFlag;
                activity.finish();
                return;
            case 1:
                int flag2 = GalleryActivity.initialFlag;
                activity.getClass();
                try {
                    // Request code 111 is what the activity's permission-result callback receives
                    // for this request; an exception from the request is logged and the click
                    // ends.
                    androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"}, 111);
                    return;
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                    return;
                }
            case 2:
                int flag3 = GalleryActivity.initialFlag;
                activity.getClass();
                Dialog dialog = new Dialog(activity);
                // The feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.gallerypagesettingpermission);
                // A transparent window background leaves only the gallerypagesettingpermission
                // layout visible, without the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Touching outside the dialog cancels it, in addition to the two buttons.
                dialog.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Copying the current window attributes first keeps every other setting, so only
                // the width changes when they are set back.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // The dialog spans the screen width.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
                Button button = (Button) dialog.findViewById(R.id.gallery_positive_button_dialog);
                Button button2 = (Button) dialog.findViewById(R.id.gallery_negative_button_dialog);
                // The positive button gets the cropping.ui ActionClickListener, a different class
                // with this class's simple name, built with action 7 and the dialog; the negative
                // button gets DiscardDialogClickListener with code 6.
                button.setOnClickListener(new com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ActionClickListener(activity, 7, dialog));
                button2.setOnClickListener(new DiscardDialogClickListener(dialog, 6));
                dialog.show();
                return;
            default:
                activity.hintLayout.setVisibility(View.GONE);
                return;
        }
    }
}
