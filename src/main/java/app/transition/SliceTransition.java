/*
 * Runs one of two slide transitions, chosen by mode. Mode 0 lays the outgoing image over the
 * incoming one in sliceCount vertical strips; their contents slide right inside clipping frames
 * and fade out in the second half while the incoming image slides in from the left. Any other mode
 * stacks copies of the incoming image in frames that widen from the centre over the outgoing
 * image, the first three staggered in time and opacity. mode is fixed at construction so both
 * methods agree, and bindBitmaps must run first.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class SliceTransition extends TransitionBase
{
    public ImageView fullView;
    public int sliceCount;
    public ImageView sliceViews[];
    /**
     * Each frame is the window a slice shows through; a FrameLayout clips its child to its bounds
     * by default, so moving the child inside hides part of it.
     */
    public FrameLayout sliceFrames[];
    public final int mode;

    public SliceTransition(MotionPreviewLayout motionpreviewlayout, int i, int mode)
    {
        super(motionpreviewlayout, i);
        this.mode = mode;
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap bitmap1, int i)
    {
        super.bindBitmaps(bitmap, bitmap1, i);
        switch (mode)
        {
            case 0:
                // vertical slices of the outgoing image laid over the incoming one
                fullView = new ImageView(context);
                host.addView(fullView);
                fullView.setImageBitmap(bitmap1);
                sliceViews = new ImageView[sliceCount];
                sliceFrames = new FrameLayout[sliceCount];
                for (int j = 0; j < sliceCount; j++)
                {
                    sliceFrames[j] = new FrameLayout(context);
                    host.addView(sliceFrames[j]);
                    // Example: width 1000 and 5 slices give frames 200 px wide at x 0, 200, ...,
                    // 800.
                    int sliceWidth = hostWidth / sliceCount;
                    MathUtils.setSize(sliceFrames[j], sliceWidth, hostHeight);
                    int sliceX = sliceWidth * j;
                    sliceFrames[j].setX(sliceX);
                    sliceViews[j] = new ImageView(context);
                    sliceFrames[j].addView(sliceViews[j]);
                    MathUtils.setSize(sliceViews[j], sliceWidth, hostHeight);
                    Matrix matrix = new Matrix();
                    matrix.postScale((float)hostWidth / (float)bitmap.getWidth(), (float)hostHeight / (float)bitmap.getHeight());
                    // The image is scaled to host size and shifted left by sliceX, so each frame
                    // shows the part of the image that lies under it.
                    matrix.postTranslate(-sliceX, 0.0F);
                    sliceViews[j].setScaleType(ImageView.ScaleType.MATRIX);
                    sliceViews[j].setImageMatrix(matrix);
                    sliceViews[j].setImageBitmap(bitmap);
                }
                return;
            default:
                // stacked copies of the incoming image with rising opacity
                fullView = new ImageView(context);
                host.addView(fullView);
                // In this mode the outgoing image lies at the bottom, and each later frame is
                // added on top.
                fullView.setImageBitmap(bitmap);
                sliceFrames = new FrameLayout[sliceCount];
                sliceViews = new ImageView[sliceCount];
                for (int k = 0; k < sliceCount; k++)
                {
                    sliceFrames[k] = new FrameLayout(context);
                    host.addView(sliceFrames[k]);
                    sliceViews[k] = new ImageView(context);
                    sliceFrames[k].addView(sliceViews[k]);
                    MathUtils.setSize(sliceViews[k], hostWidth, hostHeight);
                    sliceViews[k].setImageBitmap(bitmap1);
                    // Frames after index 2 keep the view's default full opacity.
                    if (k == 0)
                    {
                        sliceViews[k].setAlpha(0.4F);
                    } else
                    if (k == 1)
                    {
                        sliceViews[k].setAlpha(0.7F);
                    } else
                    if (k == 2)
                    {
                        sliceViews[k].setAlpha(1.0F);
                    }
                }
                return;
        }
    }

    @Override
    public final void setProgress(float rawProgress)
    {
        switch (mode)
        {
            case 0:
            {
                float eased = Interpolators.accelDecel.interpolate(rawProgress);
                progress = eased;
                // The incoming image starts one slice width to the left; e.g. width 1000, 5 slices
                // and eased 0.5 put it at x -100 and each slice image at x 100 inside its frame.
                fullView.setX(MathUtils.lerp(-hostWidth / sliceCount, 0.0F, eased));
                for (int j = 0; j < sliceCount; j++)
                {
                    // This is reset on each pass because the fade branch below overwrites
                    // progress. After the loop, progress holds the fade value whenever rawProgress > 0.5.
                    progress = eased;
                    sliceViews[j].setX(MathUtils.lerp(0.0F, hostWidth / sliceCount, eased));
                    // Alpha is written only past the halfway point and is not restored if rawProgress drops
                    // back.
                    if (rawProgress > 0.5D)
                    {
                        progress = computeEasedProgress(0.5F, 0.3F, rawProgress, "accdec");
                        sliceViews[j].setAlpha(MathUtils.lerp(1.0F, 0.0F, progress));
                    }
                }
                super.setProgress(rawProgress);
                return;
            }
            default:
                // This mode uses the raw fraction unchanged as the base for every layer.
                progress = rawProgress;
                for (int i = 0; i < sliceCount; i++)
                {
                    // later layers start growing from the centre with a small delay
                    float delay = i == 1 ? 0.1F : i == 2 ? 0.2F : 0.0F;
                    // The delay is the first value given to computeEasedProgress, so upper layers
                    // open later; the result scales the frame width from 0 to hostWidth.
                    float width = MathUtils.lerp(0.0F, hostWidth, computeEasedProgress(delay, 0.8F, progress, "accdec"));
                    float centerX = (float)hostWidth / 2.0F;
                    float halfWidth = width / 2.0F;
                    MathUtils.setSize(sliceFrames[i], width, hostHeight);
                    sliceFrames[i].setX(centerX - halfWidth);
                    // The image moves opposite to the frame's offset, so it stays still on screen
                    // while the window widens; e.g. width 1000 and frame width 400 give frame x
                    // 300 and image x -300, so the image's left edge stays at screen x 0.
                    sliceViews[i].setX(halfWidth - centerX);
                }
                super.setProgress(rawProgress);
                return;
        }
    }
}
