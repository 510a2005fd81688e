/*
 * Opens the watermark bottom sheet in VideoMakerActivitySingle. It first starts loading a rewarded
 * ad with the admob_reward_video unit, keeping the AdFieldSetter load callback on the activity. It
 * then inflates watermark_dialog3 with a transparent sheet background. The close label and both
 * cards are stored on the activity: the label dismisses the sheet, and each card gets a
 * BounceClickListener with kind 0 or 1.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WatermarkDialogClickListener implements View.OnClickListener {
    public final VideoMakerActivitySingle activity;

    public WatermarkDialogClickListener(VideoMakerActivitySingle videoMakerActivitySingle) {
        this.activity = videoMakerActivitySingle;
    }

    @Override
    public void onClick(View view) {
        VideoMakerActivitySingle videoMakerActivitySingle = this.activity;
        // The callback is saved on the activity before load is called; RewardedAd.load reports its
        // result to it asynchronously.
        videoMakerActivitySingle.rewardAdCallback = new AdFieldSetter(this, 4);
        Context applicationContext = videoMakerActivitySingle.getApplicationContext();
        String string = videoMakerActivitySingle.getString(R.string.admob_reward_video);
        RewardedAd.load(applicationContext, string, new AdRequest.Builder().build(), videoMakerActivitySingle.rewardAdCallback);
        final BottomSheetDialog bottomsheetdialog = new BottomSheetDialog(videoMakerActivitySingle);
        bottomsheetdialog.setContentView(R.layout.watermark_dialog3);
        bottomsheetdialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        videoMakerActivitySingle.labelText = (TextView) bottomsheetdialog.findViewById(R.id.closed);
        videoMakerActivitySingle.cardViewA = (CardView) bottomsheetdialog.findViewById(R.id.perminentwatermark);
        videoMakerActivitySingle.cardViewB = (CardView) bottomsheetdialog.findViewById(R.id.rewardwatermark);
        videoMakerActivitySingle.labelText.setOnClickListener(new DismissClickListener(bottomsheetdialog));
        videoMakerActivitySingle.cardViewA.setOnClickListener(new BounceClickListener(this, bottomsheetdialog, 0));
        videoMakerActivitySingle.cardViewB.setOnClickListener(new BounceClickListener(this, bottomsheetdialog, 1));
        // The slide animation style is set on the window attributes before show, so it applies
        // when the sheet first appears.
        bottomsheetdialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
        bottomsheetdialog.show();
    }
}
