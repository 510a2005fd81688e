/*
 * Draws a fold effect on a canvas with bitmap shaders. prepare builds one matrix that fits the
 * incoming bitmap to the host and turns it 45 degrees, plus shaders for the raw incoming image and
 * for both images after bitmapHelper.process. Each frame the outgoing half paints the old image
 * and three pairs of diagonal bands sliding across a centred square. The incoming half then grows
 * a diamond of the new image and paints its bands clipped to that diamond. Both halves share
 * paint, clipRect and the shaders, and prepare must run before drawFrame.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import app.animation.Interpolators;
import app.intent.util.BitmapUtil;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class FoldTransition extends ShaderTransition
{
    public BitmapUtil bitmapHelper;
    /**
     * The incoming diamond's current rectangle in the rotated space; drawHalf sets it before the
     * bands of the same call are clipped to it.
     */
    public RectF clipRect;
    public Matrix baseMatrix;
    public Matrix shaderMatrix;
    /**
     * The paint's shader as created, put back after each shaded draw so the next draw starts from
     * the plain paint.
     */
    public Shader savedShader;
    public Paint paint;
    public BitmapShader rectShader;
    public BitmapShader baseShader;
    public BitmapShader foldShader;
    /**
     * Side in pixels of the centred square used by both the diamond and the bands.
     */
    public float stripWidth;

    public FoldTransition(MotionPreviewLayout motionpreviewlayout, int i, int j)
    {
        super(motionpreviewlayout, i, j);
    }

    @Override
    public final void drawFrame(Canvas canvas)
    {
        // Outgoing first, then incoming, so the incoming layer paints over the outgoing one while
        // both are drawn.
        drawHalf(canvas, false);
        drawHalf(canvas, true);
    }

    @Override
    public final void prepare(Bitmap bitmap, Bitmap bitmap1)
    {
        clipRect = new RectF();
        paint = ShaderTransition.createPaint();
        savedShader = paint.getShader();
        baseMatrix = new Matrix();
        // Scales by the incoming bitmap's size; e.g. a 500 x 300 bitmap in a 1000 x 600 host gets
        // factor 2 on both axes.
        baseMatrix.postScale((float)hostWidth / (float)bitmap1.getWidth(), (float)hostHeight / (float)bitmap1.getHeight());
        // This +45 degree turn cancels the canvas's -45 degree turn in drawHalf, so the images
        // stay upright while the shapes drawn are diagonal.
        baseMatrix.postRotate(45F, (float)hostWidth / 2.0F, (float)hostHeight / 2.0F);
        // Made before bitmap1 is reassigned, so the diamond shows the incoming image without
        // processing.
        rectShader = ShaderTransition.createShader(bitmap1, baseMatrix);
        bitmap = bitmapHelper.process(bitmap);
        baseShader = ShaderTransition.createShader(bitmap, baseMatrix);
        bitmap1 = bitmapHelper.process(bitmap1);
        foldShader = ShaderTransition.createShader(bitmap1, baseMatrix);
        shaderMatrix = new Matrix();
    }

    public final void drawHalf(Canvas canvas, boolean incoming)
    {
        // the outgoing half is drawn until about two thirds, the incoming one from 0.45 on
        if (incoming && progress > 0.45F || !incoming && progress <= 0.66999996F)
        {
            float side = stripWidth;
            int width = hostWidth;
            int height = hostHeight;
            if (incoming)
            {
                // The eased result grows the diamond's height from 0 to side while its width stays
                // side, keeping it centred on the host's middle.
                float squareHeight = computeEasedProgress(0.45F, 0.22F, progress, null);
                squareHeight = MathUtils.lerp(0.0F, side, Interpolators.easeOut.interpolate(squareHeight));
                float centerX = (float)width / 2.0F;
                float left = centerX - side / 2.0F;
                float centerY = (float)height / 2.0F;
                float right = left + side;
                float top = centerY - squareHeight / 2.0F;
                clipRect.set(new RectF(left, top, right, squareHeight + top));
                canvas.save();
                // Rotating about the centre turns the upright rectangle into a diamond.
                canvas.rotate(-45F, centerX, centerY);
                paint.setShader(rectShader);
                canvas.drawRect(clipRect, paint);
                paint.setShader(savedShader);
                canvas.restore();
            } else
            {
                // The outgoing half paints the whole old bitmap scaled into bounds, underneath its
                // bands.
                Bitmap bitmap = fromBitmap;
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), bounds, paint);
            }
            Shader shader;
            if (incoming)
            {
                shader = foldShader;
            } else
            {
                shader = baseShader;
            }
            paint.setShader(shader);
            float centerX = (float)width / 2.0F;
            float centerY = (float)height / 2.0F;
            float left = centerX - side / 2.0F;
            float top = centerY - side / 2.0F;
            float right = left + side;
            float bottom = side + top;
            int k = 0;
            // computeEasedProgress gets k * 0.06 (0, 0.06, 0.12) and 0.88, so the three passes are
            // staggered in time.
            while (k < 3) 
            {
                float fraction = computeEasedProgress((float)k * 0.06F, 0.88F, progress, null);
                fraction = Interpolators.easeOut.interpolate(fraction);
                float zoom;
                float bandHeight;
                // The middle pass uses a thinner band and less zoom; with a 1000 px host, k 1
                // gives 118.8 px at zoom 1.2 and k 0 and 2 give 138.6 px at zoom 1.4.
                if (k == 1)
                {
                    bandHeight = (float)height * 0.1188F;
                    zoom = 1.2F;
                } else
                {
                    bandHeight = (float)height * 0.1386F;
                    zoom = 1.4F;
                }
                // above puts the band just over the square and below puts it under the square with
                // a band-height gap, so at fraction 0 and 1 the bands lie outside it.
                float above = top - bandHeight;
                float below = bottom + bandHeight;
                canvas.save();
                canvas.rotate(-45F, centerX, centerY);
                // Copying baseMatrix on each pass keeps the zoom from adding up; the zoom is about
                // the centre, so the image under the bands looks enlarged around the middle.
                shaderMatrix.set(baseMatrix);
                shaderMatrix.postScale(zoom, zoom, centerX, centerY);
                shader.setLocalMatrix(shaderMatrix);
                // two bands per pass move across each other
                for (int j = 0; j < 2; j++)
                {
                    float bandTop;
                    if (j == 0)
                    {
                        bandTop = MathUtils.lerp(above, below, fraction);
                    } else
                    {
                        bandTop = MathUtils.lerp(below, above, fraction);
                    }
                    RectF band = new RectF(left, bandTop, right, bandTop + bandHeight);
                    if (incoming)
                    {
                        RectF square = clipRect;
                        RectF overlap = new RectF();
                        // When the band misses the square, overlap stays empty and nothing is
                        // drawn.
                        if (band.intersect(square))
                        {
                            overlap.set(Math.max(band.left, square.left), Math.max(band.top, square.top),
                                    Math.min(band.right, square.right), Math.min(band.bottom, square.bottom));
                        }
                        canvas.drawRect(overlap, paint);
                    } else
                    {
                        canvas.drawRect(band, paint);
                    }
                }

                // Puts the shared shader back to the plain mapping for the next pass and the next
                // frame.
                shader.setLocalMatrix(baseMatrix);
                canvas.restore();
                k++;
            }
            paint.setShader(savedShader);
        }
    }
}
