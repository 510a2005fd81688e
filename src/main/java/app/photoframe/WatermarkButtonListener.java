/*
 * Click handler that starts loading a rewarded ad and opens a bottom sheet with close,
 * permanent-watermark and reward choices. The sheet's views are stored on the activity, and the
 * close button gets a DialogDismissClickListener. Each card gets a WatermarkCardClickListener with
 * mode 0 or 1 that shares this listener and the dialog.
 */
package app.photoframe;

import android.view.View;

import app.callbacks.DialogDismissClickListener;
import app.callbacks.AdFieldSetter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class WatermarkButtonListener implements View.OnClickListener {

    public final Photoframes_Editpage activity;

    public WatermarkButtonListener(Photoframes_Editpage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdFieldSetter listener = new AdFieldSetter(this, 11);
        Photoframes_Editpage activity = this.activity;
        Photoframes_Editpage target = activity;
        // The load callback is an AdFieldSetter built with mode 11 and kept on the activity before
        // the load uses it.
        target.rewardedAdLoadCallback = listener;
        // Preload the rewarded ad while the dialog is shown
        RewardedAd.load(activity.getApplicationContext(), activity.getString(R.string.admob_reward_video), new AdRequest.Builder().build(), target.rewardedAdLoadCallback);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.watermark_dialog3);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        activity.closeButton = dialog.findViewById(R.id.closed);
        activity.permanentWatermarkCard = dialog.findViewById(R.id.perminentwatermark);
        activity.rewardWatermarkCard = dialog.findViewById(R.id.rewardwatermark);
        activity.closeButton.setOnClickListener(new DialogDismissClickListener(dialog, 5));
        activity.permanentWatermarkCard.setOnClickListener(new WatermarkCardClickListener(this, dialog, 0));
        activity.rewardWatermarkCard.setOnClickListener(new WatermarkCardClickListener(this, dialog, 1));
        // The window animation is set before show so it applies when the sheet opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
        dialog.show();
    }
}
