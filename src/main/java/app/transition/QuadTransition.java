/*
 * Breaks the outgoing image into four quarter views that spin and fly off to their corners,
 * uncovering the incoming image below. bindBitmaps builds the full incoming view first and then
 * the quarters. setProgress eases the raw fraction once and applies it to each quarter through
 * interpolateView, which reads the shared progress field.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class QuadTransition extends TransitionBase
{
    /**
     * Integer halves of the host; e.g. a 1081 px width gives 540.
     */
    public int halfWidth;
    public int halfHeight;
    public ImageView fullView;
    public ImageView topLeftView;
    public ImageView topRightView;
    public ImageView bottomLeftView;
    public ImageView bottomRightView;

    public QuadTransition(MotionPreviewLayout motionpreviewlayout, int step)
    {
        super(motionpreviewlayout, step);
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap incoming, int frameIndex)
    {
        super.bindBitmaps(bitmap, incoming, frameIndex);
        fullView = new ImageView(context);
        // Added before the quarters, so it lies underneath them.
        host.addView(fullView);
        fullView.setImageBitmap(incoming);
        topLeftView = new ImageView(context);
        topRightView = new ImageView(context);
        bottomLeftView = new ImageView(context);
        bottomRightView = new ImageView(context);
        host.addView(topLeftView);
        host.addView(topRightView);
        host.addView(bottomLeftView);
        host.addView(bottomRightView);
        halfWidth = hostWidth / 2;
        halfHeight = hostHeight / 2;
        setupQuadrant(topLeftView, bitmap, 0, 0);
        setupQuadrant(topRightView, bitmap, halfWidth, 0);
        setupQuadrant(bottomLeftView, bitmap, 0, halfHeight);
        setupQuadrant(bottomRightView, bitmap, halfWidth, halfHeight);
    }

    /**
     * Reads the progress field, so callers must set it first; rotation runs from 0 to the given
     * angle and position runs from the from values to the to values.
     */
    public final void interpolateView(ImageView imageview, float rotation, float fromX, float toX, float fromY, float toY)
    {
        imageview.setRotation(MathUtils.lerp(0.0F, rotation, progress));
        imageview.setX(MathUtils.lerp(fromX, toX, progress));
        imageview.setY(MathUtils.lerp(fromY, toY, progress));
    }

    @Override
    public final void setProgress(float rawProgress)
    {
        progress = Interpolators.apply(rawProgress);
        // each quarter spins away towards its own corner
        interpolateView(topLeftView, -360F, 0.0F, -halfWidth, 0.0F, -halfHeight);
        // Each quarter ends just off screen; at progress 0.5 the top-left one sits at
        // (-halfWidth/2, -halfHeight/2) turned -180 degrees, and the full turn leaves it upright
        // at the end.
        interpolateView(topRightView, 360F, halfWidth, hostWidth, 0.0F, -halfHeight);
        interpolateView(bottomLeftView, -360F, 0.0F, -halfWidth, halfHeight, hostHeight);
        interpolateView(bottomRightView, 360F, halfWidth, hostWidth, halfHeight, hostHeight);
        super.setProgress(rawProgress);
    }

    public final void setupQuadrant(ImageView imageview, Bitmap bitmap, int x, int y)
    {
        // Scaling to full host size and then shifting by (-x, -y) makes the view show only the
        // part of the image under its own rectangle; e.g. the view at x 540 shows the image from
        // host x 540 on.
        MathUtils.setSize(imageview, halfWidth, halfHeight);
        imageview.setX(x);
        imageview.setY(y);
        Matrix matrix = new Matrix();
        matrix.postScale((float)hostWidth / (float)bitmap.getWidth(), (float)hostHeight / (float)bitmap.getHeight());
        matrix.postTranslate(-x, -y);
        // ImageView applies the image matrix only in MATRIX scale type.
        imageview.setScaleType(ImageView.ScaleType.MATRIX);
        imageview.setImageMatrix(matrix);
        imageview.setImageBitmap(bitmap);
    }
}
