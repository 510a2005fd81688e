/*
 * Each click starts a new rewarded ad load and builds a fresh bottom sheet. The sheet's label and
 * two cards are stored on the activity, replacing those from any earlier click. The label
 * dismisses the sheet, and both cards get a BounceClickListener2 tied to this listener and the
 * sheet.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Handler for the "delete watermark" button in VideoMakerActivitySingle.
 * Starts loading a rewarded ad, then shows a bottom dialog offering permanent
 * or rewarded removal of the watermark.
 */
public final class WatermarkDialogClickListener2 implements View.OnClickListener {
    public final VideoMakerActivitySingle activity;
    public WatermarkDialogClickListener2(VideoMakerActivitySingle activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View fileChooser) {
        // The callback is stored on the activity and that same object is passed to RewardedAd.load.
        activity.rewardAdCallback = new AdFieldSetter(this, 5);
        Context ctx = activity.getApplicationContext();
        String adUnitId = activity.getString(R.string.admob_reward_video);
        // RewardedAd.load returns immediately and finishes later. The sheet is shown without
        // waiting for it, so the load may still be running when a card is tapped.
        RewardedAd.load(ctx, adUnitId, new AdRequest.Builder().build(), activity.rewardAdCallback);
        BottomSheetDialog dialogx = new BottomSheetDialog(activity);
        dialogx.setContentView(R.layout.watermark_dialog3);
        // Making the material sheet container transparent leaves only the inflated layout's own
        // background drawn.
        dialogx.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        activity.labelText = (TextView) dialogx.findViewById(R.id.closed);
        activity.cardViewA = (CardView) dialogx.findViewById(R.id.perminentwatermark);
        activity.cardViewB = (CardView) dialogx.findViewById(R.id.rewardwatermark);
        activity.labelText.setOnClickListener(new DismissDialogClickListener(dialogx));
        // Both cards share this listener and the same sheet and differ only in kind: 0 for the
        // permanent card and 1 for the reward card.
        activity.cardViewA.setOnClickListener(new BounceClickListener2(this, dialogx, 0));
        activity.cardViewB.setOnClickListener(new BounceClickListener2(this, dialogx, 1));
        // The window animation is set before show, so it already applies when the sheet appears.
        dialogx.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
        dialogx.show();
    }
}
