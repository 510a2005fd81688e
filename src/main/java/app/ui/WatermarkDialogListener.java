/*
 * Opens the watermark bottom sheet from MainActivity. It starts loading a rewarded ad, inflates
 * the dialog, stores its three views on the activity and wires their clicks. BounceClickListener
 * and RewardAnimationListener later read the activity fields set here, so this click must come
 * before theirs.
 */
package app.ui;

import android.view.View;

import app.callbacks.AdFieldSetter;
import app.callbacks.DialogDismissClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class WatermarkDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public WatermarkDialogListener(MainActivity MainActivity) {
        this.activity = MainActivity;
    }

    @Override
    public void onClick(View view) {
        // RewardedAd.load returns at once and reports through this listener, so an ad can arrive
        // while the sheet is open; each click starts a new load.
        activity.rewardedAdListener = new AdFieldSetter(this, 8);
        RewardedAd.load(activity.getApplicationContext(),
                activity.getString(R.string.admob_reward_video), new AdRequest.Builder().build(), activity.rewardedAdListener);

        // Each click builds a new dialog and overwrites the activity's view fields below.
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.watermark_dialog3);
        // Clearing the container's background lets the layout's own background show.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        activity.headerText = dialog.findViewById(R.id.closed);
        activity.cardOverlay = dialog.findViewById(R.id.perminentwatermark);
        activity.cardHolder = dialog.findViewById(R.id.rewardwatermark);

        // Tapping the header only closes the sheet; each card gets a BounceClickListener, 0 for
        // the premium card and 1 for the reward card.
        activity.headerText.setOnClickListener(new DialogDismissClickListener(dialog, 3));
        activity.cardOverlay.setOnClickListener(new BounceClickListener(this, dialog, 0));
        activity.cardHolder.setOnClickListener(new BounceClickListener(this, dialog, 1));
        // The window animation is set before show, so the opening transition uses
        // BottomSheetAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomSheetAnimation;
        dialog.show();
    }
}
