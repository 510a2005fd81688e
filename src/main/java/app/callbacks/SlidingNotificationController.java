/*
 * Shows a text message that slides in along the Y axis and later slides back. The constructor
 * finds the top bar and the text under the given root view and hides the text. It then posts a
 * TaskRunnable to the top bar, so that work runs after the constructor returns. Each
 * showNotification call replaces both animators. The show animator's AnimationRestartListener
 * receives this controller, while the hide animator is only configured here.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import app.task.TaskRunnable;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class SlidingNotificationController {
    public float shownTranslationY;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;
    public float hiddenTranslationY;
    public final View topBar;
    public final TextView notificationText;

    public SlidingNotificationController(View view) {
        this.topBar = view.findViewById(R.id.top_bar);
        this.notificationText = (TextView) view.findViewById(R.id.down_up_sliding_notification);
        this.notificationText.setVisibility(View.GONE);
        this.topBar.post(new TaskRunnable(this, 4));
    }

    public final void showNotification(String str) {
        // Listeners are removed before cancelling because Animator.cancel reports both cancel and
        // end to its listeners, which would let the replaced animation's listener act on it.
        if (this.showAnimator != null) {
            this.showAnimator.removeAllListeners();
            this.showAnimator.cancel();
        }
        if (this.hideAnimator != null) {
            this.hideAnimator.removeAllListeners();
            this.hideAnimator.cancel();
        }
        TextView textView = this.notificationText;
        textView.setText(str);
        // Each call builds new animators from the current hiddenTranslationY and
        // shownTranslationY, so a change to either field takes effect with the next message.
        this.showAnimator = ObjectAnimator.ofFloat(textView, "translationY", new float[]{this.hiddenTranslationY, this.shownTranslationY});
        this.showAnimator.setInterpolator(new DecelerateInterpolator(2.0f));
        this.showAnimator.setDuration(200L);
        // Slides the text back out after it has been shown for a second
        this.hideAnimator = ObjectAnimator.ofFloat(textView, "translationY", new float[]{this.shownTranslationY, this.hiddenTranslationY});
        this.hideAnimator.setInterpolator(new DecelerateInterpolator(2.0f));
        this.hideAnimator.setStartDelay(1000L);
        this.hideAnimator.setDuration(200L);
        this.showAnimator.addListener(new AnimationRestartListener(this));
        this.showAnimator.start();
    }
}
