/*
 * Starts a stored animation on a stored LinearLayout whenever the listener's view is clicked. The
 * clicked view itself is ignored, so one listener can animate a different layout.
 */
package app.editor.text;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public final class AnimatedClickListener implements View.OnClickListener {
    public final Animation animation;
    public final LinearLayout view;

    public AnimatedClickListener(LinearLayout linearLayout, Animation animation) {
        this.view = linearLayout;
        this.animation = animation;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.view.startAnimation(this.animation);
    }
}
