/*
 * Per-frame update for a ReorderItemAnimator's 0-to-1 ValueAnimator. It interpolates the dragged
 * item's width and height, and its top-left corner while the layout is locked, between start and
 * end values captured at construction. The results are written back into the animator's
 * currentWidth, currentHeight and currentBounds. They are then applied to its drawable as integer
 * bounds centred on currentBounds. It serves both layout kinds, reading flags from whichever one
 * the animator's kind selects. For kind 0 it also reports a screen-space rectangle to the layout's
 * drag-state listener when one is set.
 */
package app.gallery2;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.ReorderLinearLayout;

import com.google.android.material.math.MathUtils;

public final class ReorderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReorderItemAnimator owner;
    public final float startWidth;
    public final float endWidth;
    public final float startHeight;
    public final float endHeight;
    public final PointF startPoint;
    public final PointF endPoint;

    /**
     * Holds the endpoints of one animation run; the two PointF objects are kept by reference, not
     * copied.
     */
    public ReorderAnimatorListener(ReorderItemAnimator reorderItemAnimator, float startWidth, float endWidth, float startHeight, float endHeight, PointF startPoint, PointF endPoint) {
        this.owner = reorderItemAnimator;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ReorderItemAnimator reorderItemAnimator = this.owner;
        // The animator is built with ofFloat(0, 1), so the animated value is the interpolated
        // fraction. With start width 100, end width 120 and fraction 0.25, lerp gives 105.
        float fraction = (Float) valueAnimator.getAnimatedValue();
        reorderItemAnimator.currentWidth = MathUtils.lerp(this.startWidth, this.endWidth, fraction);
        reorderItemAnimator.currentHeight = MathUtils.lerp(this.startHeight, this.endHeight, fraction);
        ReorderLinearLayout reorderLinearLayout = null;
        boolean locked;
        boolean drawing;
        // Kind 1 is the video_maker layout: its lock and drawing flags are dragLocked and
        // drawDragItem, and it keeps no drag-state listener.
        if (reorderItemAnimator.kind == 0) {
            reorderLinearLayout = (ReorderLinearLayout) reorderItemAnimator.layout;
            locked = reorderLinearLayout.touchLocked;
            drawing = reorderLinearLayout.dragItemDrawingEnabled;
        } else {
            com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout videoLayout = (com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout) reorderItemAnimator.layout;
            locked = videoLayout.dragLocked;
            drawing = videoLayout.drawDragItem;
        }
        // Position only follows the animation while the layout is locked. Otherwise currentBounds
        // is left as it is and only the size changes around its centre.
        if (locked) {
            PointF start = this.startPoint;
            PointF end = this.endPoint;
            float pointLeft = MathUtils.lerp(start.x, end.x, fraction);
            float pointTop = MathUtils.lerp(start.y, end.y, fraction);
            // currentBounds is null if a constructor failed part way, so it is created here before
            // being set.
            if (reorderItemAnimator.currentBounds == null) {
                reorderItemAnimator.currentBounds = new RectF();
            }
            // The box takes the scaled size, not the animated one; the animated size is applied
            // about this box's centre below.
            reorderItemAnimator.currentBounds.set(pointLeft, pointTop, reorderItemAnimator.scaledWidth + pointLeft, reorderItemAnimator.scaledHeight + pointTop);
        }
        try {
            RectF rectF = reorderItemAnimator.currentBounds;
            // Example: currentBounds 0,0-120,120 (centre 60,60) and currentWidth 100 give left 10
            // and right 110, so the drawable grows or shrinks about a fixed centre.
            float left = rectF.centerX() - (reorderItemAnimator.currentWidth / 2.0f);
            float top = rectF.centerY() - (reorderItemAnimator.currentHeight / 2.0f);
            float right = reorderItemAnimator.currentWidth + left;
            float bottom = reorderItemAnimator.currentHeight + top;
            Drawable drawable = reorderItemAnimator.drawable;
            // The drawable moves only while the drawing flag is on. The float edges are truncated
            // to int, so 10.7 becomes 10.
            if (drawable != null && drawing) {
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
            }
            if (reorderLinearLayout != null && reorderLinearLayout.dragStateListener != null) {
                // The listener gets screen coordinates: the layout's on-screen origin is added to
                // left and top, and the width and height are kept. Origin 0,200 with left 10 and
                // top 15 gives 10,215.
                int[] location = new int[2];
                reorderLinearLayout.getLocationOnScreen(location);
                float screenLeft = location[0] + left;
                float screenTop = location[1] + top;
                reorderLinearLayout.dragStateListener.onDragBoundsChanged(screenLeft, screenTop, right - left + screenLeft, bottom - top + screenTop);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A redraw is requested only when drawing is on, the same condition under which the
        // drawable's bounds were changed.
        if (drawing) {
            reorderItemAnimator.layout.invalidate();
        }
    }
}
