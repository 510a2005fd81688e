/*
 * Opens the watermark choice sheet on MainActivity. Each click starts loading a rewarded ad and
 * builds a new bottom sheet. The sheet's close text and two cards are stored in activity fields,
 * their click handlers are attached, and the sheet is shown. RewardWatermarkClickListener and
 * WatermarkAnimationListener later read those fields through this listener, so each click replaces
 * the views and ad listener stored by the previous sheet.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.callbacks.AdFieldSetter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class WatermarkDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public WatermarkDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // The load starts before the sheet appears, and its listener is kept on the activity.
        mainActivity.rewardedAdListener = new AdFieldSetter(this, 7);
        RewardedAd.load(mainActivity.getApplicationContext(), mainActivity.getString(R.string.admob_reward_video), new AdRequest.Builder().build(), mainActivity.rewardedAdListener);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mainActivity);
        bottomSheetDialog.setContentView(R.layout.watermark_dialog3);
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(17170445);
        mainActivity.headerText = (TextView) bottomSheetDialog.findViewById(R.id.closed);
        mainActivity.cardOverlay = (CardView) bottomSheetDialog.findViewById(R.id.perminentwatermark);
        mainActivity.cardHolder = (CardView) bottomSheetDialog.findViewById(R.id.rewardwatermark);
        mainActivity.headerText.setOnClickListener(new DismissClickListener(bottomSheetDialog));
        // Kind 0 on the perminentwatermark card leads to the premium screen, and kind 1 on the
        // rewardwatermark card leads to the rewarded ad.
        mainActivity.cardOverlay.setOnClickListener(new RewardWatermarkClickListener(this, bottomSheetDialog, 0));
        mainActivity.cardHolder.setOnClickListener(new RewardWatermarkClickListener(this, bottomSheetDialog, 1));
        // The window animation is set before show so it applies when the sheet enters.
        bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
        bottomSheetDialog.show();
    }
}
