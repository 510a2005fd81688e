/*
 * Opens the watermark options sheet for VideoMakerActivity. Each click installs an AdFieldSetter
 * of kind 2 as the activity's load callback and starts loading a rewarded ad. It then inflates the
 * bottom sheet, stores the sheet's close label and two cards on the activity, and wires them up.
 * The label gets a DialogDismissClickListener of kind 1, and the cards get WatermarkButtonClick of
 * kinds 0 and 1. The sheet is shown last.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WatermarkClick implements View.OnClickListener {
    public final VideoMakerActivity activity;

    public WatermarkClick(VideoMakerActivity videoMakerActivity) {
        this.activity = videoMakerActivity;
    }

    @Override
    public void onClick(View view) {
        System.out.println("kkkkkkkkkkkkkkkkkkkssssssss watermark clicked  ");
        // Kind 2 marks this caller; WatermarkCloseClick installs kind 1 instead.
        AdFieldSetter adFieldSetter = new AdFieldSetter(this, 2);
        VideoMakerActivity videoMakerActivity = this.activity;
        videoMakerActivity.bannerAd = adFieldSetter;
        Context applicationContext = videoMakerActivity.getApplicationContext();
        String string = videoMakerActivity.getString(R.string.admob_reward_video);
        // The load starts before the sheet appears. When the negative card's bounce ends,
        // PremiumAnimListener reads nativeAdLoader and falls back to onRewardAdMissing if it is
        // still null.
        RewardedAd.load(applicationContext, string, new AdRequest.Builder().build(), videoMakerActivity.bannerAd);
        BottomSheetDialog bottomDialog = new BottomSheetDialog(videoMakerActivity);
        bottomDialog.setContentView(R.layout.watermark_dialog3);
        // Makes the sheet container's background transparent so that only the inflated layout's
        // own background shows.
        bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // These activity fields are overwritten on every click, so they always refer to the views
        // of the latest sheet.
        videoMakerActivity.adLabel = (TextView) bottomDialog.findViewById(R.id.closed);
        videoMakerActivity.positiveCard = (CardView) bottomDialog.findViewById(R.id.perminentwatermark);
        videoMakerActivity.negativeCard = (CardView) bottomDialog.findViewById(R.id.rewardwatermark);
        videoMakerActivity.adLabel.setOnClickListener(new DialogDismissClickListener(bottomDialog, 1));
        videoMakerActivity.positiveCard.setOnClickListener(new WatermarkButtonClick(this, bottomDialog, 0));
        videoMakerActivity.negativeCard.setOnClickListener(new WatermarkButtonClick(this, bottomDialog, 1));
        // Set before show() so the sheet enters with the BottomSheetAnimation style.
        bottomDialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
        bottomDialog.show();
    }
}
