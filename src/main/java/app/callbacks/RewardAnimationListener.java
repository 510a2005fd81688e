/*
 * Completion callback for the bounce on a card in the watermark bottom sheet. It keeps the card's
 * WatermarkDialogClickListener2 owner, which gives access to the VideoMakerActivitySingle, and the
 * sheet itself. Only onAnimationEnd does work, and every path through it dismisses the sheet. On
 * the rewarded path, the activity's adLoader field decides between showing the ad and showing a
 * toast.
 */
package app.callbacks;

import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;

/**
 * Runs after the button animation of a watermark dialog card. Kind 0 opens the
 * premium page; any other kind shows the rewarded ad, or a "video not loaded"
 * toast when no ad is available.
 */
public final class RewardAnimationListener implements Animation.AnimationListener {
    /**
     * The only kind with its own branch; every other kind value goes to the rewarded-ad path.
     */
    private static final int KIND_PREMIUM = 0;

    public final int kind;
    public final WatermarkDialogClickListener2 owner;
    public final BottomSheetDialog dialog;

    public RewardAnimationListener(WatermarkDialogClickListener2 owner,
                                   BottomSheetDialog dialog,
                                   int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    private void skipAnimationOne(Animation a) {}
    private void skipAnimationTwo(Animation a) {}
    private void skipAnimationThree(Animation a) {}
    private void skipAnimationFour(Animation a) {}

    @Override
    public void onAnimationEnd(Animation arg0) {
        switch (kind) {
            case KIND_PREMIUM:
                // The intent is built with the application context but started through the
                // activity, so it opens within the activity's task.
                owner.activity.startActivity(new android.content.Intent(
                        owner.activity.getApplicationContext(),
                        PremiumPageActivity.class));
                dialog.dismiss();
                break;
            default:
                // The sheet is closed before the ad check, so it is gone whether the ad or the
                // toast follows.
                dialog.dismiss();
                if (owner.activity.adLoader != null) {
                    // The full-screen callback is set before show is called, so events from this
                    // showing reach the AdEventDispatcher. Both helpers receive this listener and
                    // kind 4.
                    owner.activity.adLoader.setFullScreenContentCallback(new AdEventDispatcher(this, 4));
                    owner.activity.adLoader.show(owner.activity, new MultiCallback(this, 4));
                } else {
                    // Any exception while inflating or showing the custom toast is caught and
                    // printed, so the callback still returns normally.
                    try {
                        android.view.View toastLayout = owner.activity.getLayoutInflater()
                                .inflate(R.layout.custom_toastreward,
                                        (android.view.ViewGroup) owner.activity
                                                .findViewById(R.id.custom_toast_container));
                        TextView title = (TextView) toastLayout.findViewById(R.id.toast_text);
                        title.setText(owner.activity.getResources()
                                .getString(R.string.videonotloaded));
                        Toast toast = new Toast(owner.activity.getApplicationContext());
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(toastLayout);
                        // The toast is anchored at bottom centre with a y offset of 450, which
                        // Toast applies in pixels.
                        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 450);
                        toast.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {}

    @Override
    public void onAnimationStart(Animation arg0) {}
}
