/*
 * Paints the outgoing bitmap and then three rectangles filled with the incoming image through a
 * shader, each sliding in from the right edge to rest at stripeSpacing * i. prepare must run
 * before drawFrame, and the paint's original shader is restored after the stripes.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class StripeTransition extends ShaderTransition
{
    public float stripeWidth;
    public float stripeHeight;
    public float stripeSpacing;
    public Shader savedShader;
    public BitmapShader bitmapShader;
    public Paint paint;

    public StripeTransition(MotionPreviewLayout motionpreviewlayout, int i, int j)
    {
        super(motionpreviewlayout, i, j);
    }

    @Override
    public final void drawFrame(Canvas canvas)
    {
        canvas.drawBitmap(fromBitmap, null, bounds, paint);
        paint.setShader(bitmapShader);
        // three stripes slide in from the right, each starting a little later
        for (int i = 0; i < 3; i++)
        {
            // The shader is not moved, so each rectangle uncovers the incoming image at a fixed
            // place as it slides; stripes 0, 1 and 2 pass (0, 0.8), (0.3, 0.6) and (0.6, 0.4) and
            // end at x 0, stripeSpacing and 2 * stripeSpacing.
            float f = MathUtils.lerp(hostWidth, stripeSpacing * (float)i, computeEasedProgress((float)i * 0.3F, 0.4F + (float)(2 - i) * 0.2F, progress, "dec"));
            canvas.drawRect(f, 0.0F, f + stripeSpacing + stripeWidth, 0.0F + stripeHeight, paint);
        }

        paint.setShader(savedShader);
    }

    @Override
    public final void prepare(Bitmap bitmap, Bitmap bitmap1)
    {
        paint = ShaderTransition.createPaint();
        savedShader = paint.getShader();
        bitmapShader = createFittedShader(bitmap1);
    }
}
