/*
 * Builds the motion on/off panel inside a given container and holds the state that its click
 * handler changes: motionOn, the inflated featureView and the indicator animator currently
 * running. Clicks on the controller view go to ActionClickListener2 with action 0. That handler
 * flips motionOn, calls refreshTextColors, animates the indicator and reports to the
 * OnMotionToggledListener. The constructor places the indicator without animation, so the panel
 * first appears already in its starting state.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.feature.DimensionUtils;

public final class MotionFeatureController extends DimensionUtils {

    public final OnMotionToggledListener toggleListener;
    public boolean motionOn;
    public final View featureView;
    public ObjectAnimator motionAnimator;

    public MotionFeatureController(RelativeLayout container, boolean isMotionOn, OnMotionToggledListener listener) {
        this.motionOn   = isMotionOn;
        this.toggleListener = listener;

        featureView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.vid_motion_feature, container, false);
        container.addView(featureView);

        View controller = featureView.findViewById(R.id.motion_on_off_controller);
        // Passing this as the target lets the click handler change motionOn and motionAnimator
        // directly.
        controller.setOnClickListener(new ActionClickListener2(this, 0));

        refreshTextColors();

        View indicator = featureView.findViewById(R.id.motion_moving_view);
        // Position 0 means on and the indicator's layout width means off. The toggle animation in
        // ActionClickListener2 moves between the same two ends.
        indicator.setX(isMotionOn ? 0f : indicator.getLayoutParams().width);
    }

    @Override
    public final View getView() {
        return featureView;
    }

    public final void refreshTextColors() {
        if (featureView == null) return;
        TextView onText  = featureView.findViewById(R.id.motion_on_text);
        TextView offText = featureView.findViewById(R.id.motion_off_text);
        int white = offText.getContext().getResources().getColor(R.color.white);
        int dim   = offText.getContext().getResources().getColor(R.color.white);
        if (motionOn) {
            onText.setTextColor(white);
            offText.setTextColor(dim);
        } else {
            onText.setTextColor(dim);
            offText.setTextColor(white);
        }
    }
}
