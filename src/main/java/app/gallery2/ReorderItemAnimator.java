/*
 * Animates the floating copy of an item dragged in one of two reorder layouts, chosen by kind: 0
 * for the customgallery ReorderLinearLayout and 1 for the video_maker one. A constructor records
 * the item's base size and that size times the layout's scaleFactor. It starts the drawn size at
 * the base size and places currentBounds as a scaled box centred on the item. Each startAnimation
 * call toggles moving and runs a 300 ms ValueAnimator. Its ReorderAnimatorListener resizes between
 * the base and scaled sizes and, while the layout is locked, moves toward the slot at the layout's
 * current position. isInsideBounds tests the layout's dragController box on the axis across the
 * layout.
 */
package app.gallery2;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.ReorderLinearLayout;

public final class ReorderItemAnimator {
    /**
     * baseWidth and baseHeight are the item's unscaled size, and scaledWidth and scaledHeight are
     * that size times scaleFactor. currentWidth and currentHeight move between the two during an
     * animation.
     */
    public float baseHeight;
    public float baseWidth;
    public ValueAnimator animator;
    /**
     * A box of the scaled size whose centre anchors the drawable; the listener repositions it only
     * while the layout is locked.
     */
    public RectF currentBounds;
    public float currentHeight;
    public float currentWidth;
    public BitmapDrawable drawable;
    public final LinearLayout layout;
    public float scaledHeight;
    public float scaledWidth;
    /**
     * Set to true after an odd number of startAnimation calls. It flips when each run starts, not
     * when it ends, so a call made during a run targets the other size.
     */
    public boolean moving = false;
    /**
     * Fixed by whichever constructor built the instance; it decides which layout class the casts
     * here and in ReorderAnimatorListener expect.
     */
    public final int kind;

    /**
     * Example: item rect 0,0-100,80 with scaleFactor 1.2 gives a scaled size of 120x96 and
     * currentBounds -10,-8-110,88, centred on 50,40, while the drawn size starts at 100x80. An
     * exception is printed and leaves later fields unset.
     */
    public ReorderItemAnimator(ReorderLinearLayout reorderLinearLayout, RectF rectF, BitmapDrawable bitmapDrawable) {
        this.kind = 0;
        this.layout = reorderLinearLayout;
        try {
            this.baseWidth = rectF.width();
            this.baseHeight = rectF.height();
            float scale = reorderLinearLayout.scaleFactor;
            this.scaledWidth = this.baseWidth * scale;
            this.scaledHeight = scale * this.baseHeight;
            this.currentWidth = this.baseWidth;
            this.currentHeight = this.baseHeight;
            float left = rectF.centerX() - (this.scaledWidth / 2.0f);
            float top = rectF.centerY() - (this.scaledHeight / 2.0f);
            if (this.currentBounds == null) {
                this.currentBounds = new RectF();
            }
            this.currentBounds.set(left, top, this.scaledWidth + left, this.scaledHeight + top);
            this.drawable = bitmapDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same setup as the kind 0 constructor but has no catch, so a null rect or layout
     * throws to the caller.
     */
    public ReorderItemAnimator(com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout reorderLinearLayout, RectF rectF, BitmapDrawable bitmapDrawable) {
        this.kind = 1;
        this.layout = reorderLinearLayout;
        this.baseWidth = rectF.width();
        this.baseHeight = rectF.height();
        float scale = reorderLinearLayout.scaleFactor;
        this.scaledWidth = this.baseWidth * scale;
        this.scaledHeight = scale * this.baseHeight;
        this.currentWidth = this.baseWidth;
        this.currentHeight = this.baseHeight;
        float left = rectF.centerX() - (this.scaledWidth / 2.0f);
        float top = rectF.centerY() - (this.scaledHeight / 2.0f);
        if (this.currentBounds == null) {
            this.currentBounds = new RectF();
        }
        this.currentBounds.set(left, top, this.scaledWidth + left, this.scaledHeight + top);
        this.drawable = bitmapDrawable;
    }

    /**
     * Checks only the axis across the layout's orientation, with edges included. A horizontal
     * layout needs dragController.currentBounds' centre Y within 0..height, so with height 200 a
     * centre Y of 200 passes and 201 fails. A vertical layout needs the centre X within 0..width.
     */
    public final boolean isInsideBounds() {
        LinearLayout linearLayout = this.layout;
        switch (this.kind) {
            case 0:
                ReorderLinearLayout reorderLinearLayout = (ReorderLinearLayout) linearLayout;
                return (reorderLinearLayout.isHorizontal() && reorderLinearLayout.dragController.currentBounds.centerY() >= 0.0f && reorderLinearLayout.dragController.currentBounds.centerY() <= ((float) reorderLinearLayout.getHeight())) || (!reorderLinearLayout.isHorizontal() && reorderLinearLayout.dragController.currentBounds.centerX() >= 0.0f && reorderLinearLayout.dragController.currentBounds.centerX() <= ((float) reorderLinearLayout.getWidth()));
            default:
                com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout videoLayout = (com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout) linearLayout;
                return (videoLayout.isHorizontal() && videoLayout.dragController.currentBounds.centerY() >= 0.0f && videoLayout.dragController.currentBounds.centerY() <= ((float) videoLayout.getHeight())) || (!videoLayout.isHorizontal() && videoLayout.dragController.currentBounds.centerX() >= 0.0f && videoLayout.dragController.currentBounds.centerX() <= ((float) videoLayout.getWidth()));
        }
    }

    /**
     * Returns the top-left that centres a scaled box on the item at the layout's position, or the
     * current top-left when position is -1. An item centred at 200,50 with a scaled size of 120x96
     * gives 140,2. It casts to the kind 0 layout only; the kind 1 branch below computes the same
     * point inline from dragPosition.
     */
    public PointF computeTargetPoint() {
        RectF rectF = this.currentBounds;
        PointF pointF = new PointF(rectF.left, rectF.top);
        ReorderLinearLayout reorderLinearLayout = (ReorderLinearLayout) this.layout;
        int position = reorderLinearLayout.position;
        if (position != -1) {
            RectF itemBounds = reorderLinearLayout.items.get(position).bounds;
            pointF.set(itemBounds.centerX() - (this.scaledWidth / 2.0f), itemBounds.centerY() - (this.scaledHeight / 2.0f));
        }
        return pointF;
    }

    /**
     * A running animation is cancelled first, which also fires its end listener. The new run
     * starts from the current width, height and top-left, so a toggle mid-run reverses from where
     * the item is instead of jumping.
     */
    public final void startAnimation() {
        LinearLayout linearLayout = this.layout;
        float targetHeight = this.baseHeight;
        float targetWidth = this.baseWidth;
        float scaledWidth = this.scaledWidth;
        float scaledHeight = this.scaledHeight;
        switch (this.kind) {
            case 0:
                try {
                    ValueAnimator valueAnimator = this.animator;
                    if (valueAnimator != null && valueAnimator.isRunning()) {
                        this.animator.cancel();
                    }
                    // toward the scaled size on one toggle, back to the base size on the next
                    if (!this.moving) {
                        targetWidth = scaledWidth;
                        targetHeight = scaledHeight;
                    }
                    float startWidth = this.currentWidth;
                    float startHeight = this.currentHeight;
                    RectF rectF = this.currentBounds;
                    PointF startPoint = new PointF(rectF.left, rectF.top);
                    // The target is taken once, from the position the layout holds now; later
                    // position changes do not redirect this run.
                    PointF targetPoint = computeTargetPoint();
                    ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    this.animator = valueAnimatorOfFloat;
                    // The layout's interpolator shapes the fraction that the listener receives on
                    // each frame.
                    valueAnimatorOfFloat.setInterpolator(((ReorderLinearLayout) linearLayout).interpolator);
                    this.animator.setDuration(300L);
                    this.animator.addUpdateListener(new ReorderAnimatorListener(this, startWidth, targetWidth, startHeight, targetHeight, startPoint, targetPoint));
                    this.animator.addListener(new listeners.AnimationEndListener(this, 4));
                    this.moving = !this.moving;
                    this.animator.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default: {
                ValueAnimator runningAnimator = this.animator;
                if (runningAnimator != null && runningAnimator.isRunning()) {
                    this.animator.cancel();
                }
                if (!this.moving) {
                    targetWidth = scaledWidth;
                    targetHeight = scaledHeight;
                }
                float fromWidth = this.currentWidth;
                float fromHeight = this.currentHeight;
                RectF fromBounds = this.currentBounds;
                PointF fromPoint = new PointF(fromBounds.left, fromBounds.top);
                // toPoint starts as the current top-left, so with dragPosition -1 the box stays in
                // place, as computeTargetPoint does for kind 0.
                RectF toBounds = this.currentBounds;
                PointF toPoint = new PointF(toBounds.left, toBounds.top);
                com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout videoLayout = (com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout) linearLayout;
                int position = videoLayout.dragPosition;
                if (position != -1) {
                    // items.get(position) expects dragPosition to be a valid index whenever it
                    // isn't -1.
                    RectF itemBounds = videoLayout.items.get(position).bounds;
                    toPoint.set(itemBounds.centerX() - (scaledWidth / 2.0f), itemBounds.centerY() - (scaledHeight / 2.0f));
                }
                ValueAnimator videoAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                this.animator = videoAnimator;
                videoAnimator.setInterpolator(videoLayout.interpolator);
                this.animator.setDuration(300L);
                this.animator.addUpdateListener(new app.gallery2.ReorderAnimatorListener(this, fromWidth, targetWidth, fromHeight, targetHeight, fromPoint, toPoint));
                this.animator.addListener(new listeners.AnimationEndListener(this, 5));
                this.moving = !this.moving;
                this.animator.start();
                break;
            }
        }
    }
}
