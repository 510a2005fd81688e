/*
 * Slides masked copies of the current and next images past each other along one axis while a full
 * copy of the next image fades in. bindBitmaps stacks the current image, a hidden full next image
 * for applyFade, and the two masked copies. It then sets a direction of -1, 0 or 1 per axis from
 * the step. setProgress moves and cross-fades the masked copies by those directions, scaled by
 * distanceFactor and the host size. bindBitmaps must run first.
 */
package app.transition;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class SlideTransition extends TransitionBase {

    public Bitmap baseBitmap, overlayBitmap;
    public ImageView baseView, firstView, secondView;
    public float distanceFactor;
    public int horizontalDirection, verticalDirection;

    public SlideTransition(MotionPreviewLayout host, int step) {
        super(host, step);
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = Interpolators.ease(progress);
        // firstView leaves toward minus the direction and secondView arrives from plus it, so both
        // move the same way. With horizontalDirection -1, firstView goes from 0 to hostWidth times
        // distanceFactor and secondView from minus that value to 0, so both move right.
        firstView.setX(MathUtils.lerp(0, (float) hostWidth * distanceFactor * -(horizontalDirection), this.progress));
        firstView.setY(MathUtils.lerp(0, (float) hostHeight * distanceFactor * -(verticalDirection), this.progress));
        secondView.setX(MathUtils.lerp((float) hostWidth * distanceFactor * horizontalDirection, 0, this.progress));
        secondView.setY(MathUtils.lerp((float) hostHeight * distanceFactor * verticalDirection, 0, this.progress));

        firstView.setAlpha(MathUtils.lerp(1, 0, this.progress));
        secondView.setAlpha(MathUtils.lerp(0, 1, this.progress));

        // The fade spans the whole duration, from 0 to 1.
        applyFade(0f, 1f, progress, "accdec");
        super.setProgress(progress);
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap nextBitmap, int i) {
        super.bindBitmaps(bitmap, nextBitmap, i);
        baseView = new ImageView(context);
        fadeView = new ImageView(context);
        firstView = new ImageView(context);
        secondView = new ImageView(context);
        host.addView(baseView);
        host.addView(fadeView);
        fadeView.setVisibility(View.GONE);
        host.addView(firstView);
        host.addView(secondView);

        baseView.setImageBitmap(bitmap);
        fadeView.setImageBitmap(nextBitmap);
        firstView.setImageBitmap(MaskUtils.mask(bitmap, baseBitmap));
        secondView.setImageBitmap(MaskUtils.mask(nextBitmap, overlayBitmap));

        // Step 0 leaves both directions unchanged, which is 0 on a fresh instance, so the views do
        // not move.
        advanceCycle();
        switch (step) {
            case 0:
                break;
            case 1:
                horizontalDirection = -1;
                verticalDirection = 0;
                break;
            case 2:
                horizontalDirection = 1;
                verticalDirection = 0;
                break;
            case 3:
                horizontalDirection = 0;
                verticalDirection = -1;
                break;
            case 4:
                horizontalDirection = 0;
                verticalDirection = 1;
                break;
        }
    }
}
