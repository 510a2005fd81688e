/*
 * Ends a drag in one of two reorder layouts once the drag image's animation finishes. It reads the
 * moving flag on the shared ReorderItemAnimator. When the image has settled, it shows the dragged
 * child again, clears the layout's drag flags and controller, resets the drag position to -1 and
 * redraws.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.gallery2.ReorderItemAnimator;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.ReorderLinearLayout;

import reorder.ReorderItem;

/**
 * End of a drag image's grow/shrink animation. When it has shrunk back onto its slot (moving is
 * false again) the drag is over: the item shows again and the layout takes touches again. kind 4
 * is the customgallery layout, 5 the video maker's.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final ReorderItemAnimator animator;
    public final int kind;

    public AnimationEndListener(ReorderItemAnimator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An animation that ends while moving is still true means the drag is under way, so
        // nothing is reset.
        if (animator.moving) {
            return;
        }
        // Any kind other than 4, not only 5, takes the video maker branch.
        switch (kind) {
            case 4: {
                ReorderLinearLayout layout = (ReorderLinearLayout) animator.layout;
                // A position of -1 means no child is being dragged, so there is no item to show
                // again.
                if (layout.position != -1) {
                    layout.items.get(layout.position).itemView.setAlpha(1.0f);
                }
                layout.dragging = false;
                layout.touchLocked = false;
                layout.dragController = null;
                layout.position = -1;
                layout.invalidate();
                return;
            }
            default: {
                com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout layout = (com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout) animator.layout;
                if (layout.dragPosition != -1) {
                    ReorderItem item = layout.items.get(layout.dragPosition);
                    // The gallery branch forces full opacity, but this branch restores the alpha
                    // recorded in the ReorderItem when the drag began.
                    item.view.setAlpha(item.alpha);
                }
                layout.dragging = false;
                layout.dragLocked = false;
                layout.dragController = null;
                layout.dragPosition = -1;
                layout.invalidate();
                return;
            }
        }
    }
}
