/*
 * Splits both images into six full-height strips across the width. In each strip the outgoing
 * piece slides 35 percent of the height up or down and fades out in the second half, while the
 * incoming piece slides in from the opposite edge, and neighbouring strips alternate direction.
 * bindBitmaps builds all the views, including a hidden fadeView of the incoming image that
 * setProgress hands to applyFade. setProgress moves every piece from one eased value.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

import java.lang.reflect.Array;

public final class TileTransition2 extends TransitionBase
{
    /**
     * Number of layers per strip: index 0 holds the outgoing piece, index 1 the incoming piece.
     */
    public int columnCount;
    public ImageView tileViews[][];
    /**
     * Number of vertical strips across the width.
     */
    public int rowCount;

    public TileTransition2(MotionPreviewLayout motionpreviewlayout, int i)
    {
        super(motionpreviewlayout, i);
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap bitmap1, int i)
    {
        super.bindBitmaps(bitmap, bitmap1, i);
        fadeView = new ImageView(context);
        host.addView(fadeView);
        // fadeView takes no part until something makes it visible.
        fadeView.setVisibility(View.GONE);
        fadeView.setImageBitmap(bitmap1);
        columnCount = 2;
        rowCount = 6;
        // Sized [rowCount][columnCount] to match the two values just set.
        tileViews = (ImageView[][])Array.newInstance(ImageView.class, new int[] {
            6, 2
        });
        // each strip holds the outgoing image (index 0) and the incoming one (index 1)
        for (i = 0; i < rowCount; i++)
        {
            for (int j = 0; j < columnCount; j++)
            {
                Bitmap source;
                if (j == 0)
                {
                    source = bitmap;
                } else
                {
                    source = bitmap1;
                }
                tileViews[i][j] = new ImageView(context);
                host.addView(tileViews[i][j]);
                // The last strip takes the rounding remainder; e.g. width 1000 gives strips 166 px
                // wide and a last strip at x 830 that is 170 px wide.
                int stripWidth = hostWidth / rowCount;
                int stripX = i * stripWidth;
                int width;
                if (i == rowCount - 1)
                {
                    width = hostWidth - stripX;
                } else
                {
                    width = stripWidth;
                }
                MathUtils.setSize(tileViews[i][j], width, hostHeight);
                tileViews[i][j].setX(stripX);
                Matrix matrix = new Matrix();
                matrix.postScale((float)hostWidth / (float)source.getWidth(), (float)hostHeight / (float)source.getHeight());
                // Scaling to host size and then shifting by -stripX shows each strip its own part
                // of the image.
                matrix.postTranslate(-stripX, 0.0F);
                tileViews[i][j].setScaleType(ImageView.ScaleType.MATRIX);
                tileViews[i][j].setImageMatrix(matrix);
                tileViews[i][j].setImageBitmap(source);
            }
        }
    }

    @Override
    public final void setProgress(float rawProgress)
    {
        float eased = Interpolators.accelDecel.interpolate(rawProgress);
        progress = eased;
        // neighbouring strips move in opposite directions
        boolean even = true;
        for (int k = 0; k < rowCount; k++)
        {
            float outgoingEndY;
            float incomingStartY;
            if (even)
            {
                incomingStartY = -hostHeight;
                // Example with height 600: even strips move the outgoing piece down to 210 and
                // bring the incoming piece down from -600, and odd strips mirror this.
                outgoingEndY = hostHeight * 0.35F;
            } else
            {
                incomingStartY = hostHeight;
                outgoingEndY = hostHeight * -0.35F;
            }
            for (int l = 0; l < columnCount; l++)
            {
                if (l == 0)
                {
                    tileViews[k][l].setY(MathUtils.lerp(0.0F, outgoingEndY, progress));
                    // Alpha is written only past the halfway point and is not restored if
                    // rawProgress drops back.
                    if (rawProgress > 0.5F)
                    {
                        progress = computeEasedProgress(0.5F, 0.3F, rawProgress, "accdec");
                        tileViews[k][l].setAlpha(MathUtils.lerp(1.0F, 0.0F, progress));
                    }
                } else
                {
                    // Restores the eased value the fade branch may have overwritten; the next
                    // strip's outgoing piece reads progress, so without this it would move by the
                    // fade value.
                    progress = eased;
                    tileViews[k][l].setY(MathUtils.lerp(incomingStartY, 0.0F, eased));
                }
            }
            even = !even;
        }
        applyFade(0.0F, 1.0F, rawProgress, "accdec");
        super.setProgress(rawProgress);
    }
}
