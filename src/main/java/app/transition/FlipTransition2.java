/*
 * Animates an incoming image flipping into place over the outgoing one. bindBitmaps stacks two
 * image views and picks a start offset from step. Each setProgress call then eases the raw
 * fraction and moves the top view from that offset to the origin, growing it from half to full
 * size and turning it from -90 degrees to upright. bindBitmaps must run before setProgress, which
 * reads flipView and the offsets.
 */
package app.transition;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class FlipTransition2 extends TransitionBase
{
    public final float startScale = 0.5F;
    public final float endScale = 1.0F;
    /**
     * Start angle of the incoming view in degrees; setProgress turns it from here back to 0.
     */
    public final float endRotation;
    /**
     * Start offsets of flipView begin at 0, and bindBitmaps changes them only for step 1 to 4, so
     * with step 0 the image only grows and turns in place.
     */
    public float offsetY;
    public ImageView firstView;
    public ImageView flipView;
    public float offsetX;

    public FlipTransition2(MotionPreviewLayout motionpreviewlayout, int i, int j)
    {
        super(motionpreviewlayout, j);
        endRotation = -90F;
        offsetX = 0.0F;
        offsetY = 0.0F;
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap bitmap1, int i)
    {
        super.bindBitmaps(bitmap, bitmap1, i);
        firstView = new ImageView(context);
        flipView = new ImageView(context);
        // flipView is added after firstView, so it is drawn on top of the outgoing image.
        host.addView(firstView);
        host.addView(flipView);
        firstView.setImageBitmap(bitmap);
        flipView.setImageBitmap(bitmap1);
        advanceCycle();
        // the step picks the corner the incoming image flips in from
        if (step != 0)
        {
            if (step == 1)
            {
                // Example with a 1000 x 600 host: flipView starts at (-750, 300), left of the
                // screen and half way down.
                offsetX = -0.75F * (float)hostWidth;
                offsetY = 0.5F * (float)hostHeight;
                return;
            }
            if (step == 2)
            {
                // Step 2 starts right of the host, e.g. x 1250 for width 1000; steps 3 and 4 start
                // above and below it.
                offsetX = 1.25F * (float)hostWidth;
                offsetY = 0.0F;
                return;
            }
            if (step == 3)
            {
                offsetX = 0.0F;
                offsetY = -0.75F * (float)hostHeight;
                return;
            }
            if (step == 4)
            {
                offsetX = 0.5F * (float)hostWidth;
                offsetY = 1.25F * (float)hostHeight;
                return;
            }
        }
    }

    @Override
    public final void setProgress(float f)
    {
        // The eased value is kept in progress and drives every property below; at progress 0.5 the
        // view is at scale 0.75, rotation -45 and half its start offset.
        progress = Interpolators.accelDecel.interpolate(f);
        flipView.setScaleX(MathUtils.lerp(startScale, endScale, progress));
        flipView.setScaleY(MathUtils.lerp(startScale, endScale, progress));
        flipView.setX(MathUtils.lerp(offsetX, 0.0F, progress));
        flipView.setY(MathUtils.lerp(offsetY, 0.0F, progress));
        flipView.setRotation(MathUtils.lerp(endRotation, 0.0F, progress));
        // The base class gets the raw fraction, not the eased one.
        super.setProgress(f);
    }
}
