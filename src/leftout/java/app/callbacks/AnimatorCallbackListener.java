// Left out of the build: kind 1, the Material text-field caption swap (helper/error text views of a
// CaptionController) that R8 merged into AnimatorCallbackListener; no app code creates it.
// Moved unchanged from src/main/java/app/callbacks/AnimatorCallbackListener.java.
package app.callbacks;

import android.widget.TextView;
import app.captions.CaptionController;

/**
 * Callbacks for swapping one caption TextView for another under a CaptionController: the start
 * hook prepares the incoming view, and the end hook records the new caption and tidies both views.
 */
final class AnimatorCallbackListenerLeftout {
    void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default:
                // The position is committed and the animator reference dropped only when the
                // animation ends, so the controller's state matches what is on screen.
                int displayed = this.position;
                CaptionController controller = (CaptionController) this.owner;
                controller.displayedCaption = displayed;
                controller.captionAnimator = null;
                TextView textView = (TextView) this.source;
                if (textView != null) {
                    // 4 is View.INVISIBLE, so the outgoing view keeps its layout space; when extra
                    // equals 1, the controller's message view text is also cleared.
                    textView.setVisibility(4);
                    if (this.extra == 1 && (textView = controller.messageView) != null) {
                        textView.setText((CharSequence) null);
                    }
                }
                TextView textView2 = (TextView) this.holder;
                if (textView2 != null) {
                    // Undoing the translation and alpha leaves the incoming view at rest and fully
                    // opaque, whatever values the animator left on it.
                    textView2.setTranslationY(0.0f);
                    textView2.setAlpha(1.0f);
                    return;
                }
                return;
        }
    }

    void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                TextView textView = (TextView) this.holder;
                if (textView != null) {
                    // 0 is View.VISIBLE; alpha 0 makes the incoming view start fully transparent.
                    textView.setVisibility(0);
                    textView.setAlpha(0.0f);
                    return;
                }
                return;
        }
    }

    public AnimatorCallbackListener(CaptionController controller, int i, TextView textView, int i2, TextView textView2) {
        super();
        this.kind = 1;
        this.owner = controller;
        this.position = i;
        this.source = textView;
        this.extra = i2;
        this.holder = textView2;
    }
}
