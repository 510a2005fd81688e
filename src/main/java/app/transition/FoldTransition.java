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
    /**
     * Must be set before prepare(), which calls process() on both bitmaps.
     */
    public BitmapUtil bitmapHelper;
    public RectF clipRect;
    public Matrix baseMatrix;
    public Matrix shaderMatrix;
    public Shader savedShader;
    public Paint paint;
    public BitmapShader rectShader;
    public BitmapShader baseShader;
    public BitmapShader foldShader;
    public float stripWidth;

    public FoldTransition(MotionPreviewLayout motionpreviewlayout, int i, int j)
    {
        super(motionpreviewlayout, i, j);
    }

    @Override
    public final void drawFrame(Canvas canvas)
    {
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
        // The matrix is built from bitmap1's size and reused for the processed outgoing bitmap.
        // Its +45 degree turn cancels the -45 degree canvas turn in drawHalf, so the image appears
        // upright inside the diagonal bands.
        baseMatrix.postScale((float)hostWidth / (float)bitmap1.getWidth(), (float)hostHeight / (float)bitmap1.getHeight());
        baseMatrix.postRotate(45F, (float)hostWidth / 2.0F, (float)hostHeight / 2.0F);
        // This must run before bitmap1 is replaced by its processed copy, because the square uses
        // the unprocessed incoming image.
        rectShader = ShaderTransition.createShader(bitmap1, baseMatrix);
        bitmap = bitmapHelper.process(bitmap);
        baseShader = ShaderTransition.createShader(bitmap, baseMatrix);
        bitmap1 = bitmapHelper.process(bitmap1);
        foldShader = ShaderTransition.createShader(bitmap1, baseMatrix);
        shaderMatrix = new Matrix();
    }

    /**
     * Between 0.45 and 0.67 both halves are drawn. The outgoing half is drawn first, so the
     * incoming one lands on top.
     */
    public final void drawHalf(Canvas canvas, boolean flag)
    {
        // the outgoing half is drawn until about two thirds, the incoming one from 0.45 on
        if (flag && progress > 0.45F || !flag && progress <= 0.66999996F)
        {
            float f = stripWidth;
            int l = hostWidth;
            int i1 = hostHeight;
            if (flag)
            {
                RectF rectf = clipRect;
                // The square is stripWidth wide and grows in height from 0 to stripWidth around
                // the centre. With stripWidth 200 on a 1000x600 host, it spans x 400 to 600,
                // centred on y 300.
                float f1 = computeEasedProgress(0.45F, 0.22F, progress, null);
                f1 = MathUtils.lerp(0.0F, f, Interpolators.easeOut.interpolate(f1));
                float f2 = (float)l / 2.0F;
                float f3 = f2 - f / 2.0F;
                float f4 = (float)i1 / 2.0F;
                float f5 = f3 + f;
                float top = f4 - f1 / 2.0F;
                rectf.set(new RectF(f3, top, f5, f1 + top));
                canvas.save();
                canvas.rotate(-45F, f2, f4);
                paint.setShader(rectShader);
                canvas.drawRect(clipRect, paint);
                paint.setShader(savedShader);
                canvas.restore();
            } else
            {
                Bitmap bitmap = fromBitmap;
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), bounds, paint);
            }
            Shader shader;
            if (flag)
            {
                shader = foldShader;
            } else
            {
                shader = baseShader;
            }
            paint.setShader(shader);
            float f6 = (float)l / 2.0F;
            float f7 = (float)i1 / 2.0F;
            float f8 = f6 - f / 2.0F;
            float f9 = f7 - f / 2.0F;
            float f10 = f8 + f;
            float f11 = f + f9;
            int k = 0;
            while (k < 3) 
            {
                float f12 = computeEasedProgress((float)k * 0.06F, 0.88F, progress, null);
                f12 = Interpolators.easeOut.interpolate(f12);
                float f13;
                float f14;
                if (k == 1)
                {
                    // At hostHeight 600, the middle pass uses 71.28 px bands at 1.2x and the outer
                    // passes use 83.16 px bands at 1.4x.
                    f14 = (float)i1 * 0.1188F;
                    f13 = 1.2F;
                } else
                {
                    f14 = (float)i1 * 0.1386F;
                    f13 = 1.4F;
                }
                // Bands travel from one band height above the square to one band height below it.
                // The two bands of a pass move in opposite directions.
                float f15 = f9 - f14;
                float f16 = f11 + f14;
                canvas.save();
                canvas.rotate(-45F, f6, f7);
                shaderMatrix.set(baseMatrix);
                shaderMatrix.postScale(f13, f13, f6, f7);
                shader.setLocalMatrix(shaderMatrix);
                // two bands per pass move across each other
                for (int j1 = 0; j1 < 2; j1++)
                {
                    float f17;
                    if (j1 == 0)
                    {
                        f17 = MathUtils.lerp(f15, f16, f12);
                    } else
                    {
                        f17 = MathUtils.lerp(f16, f15, f12);
                    }
                    RectF rectf1 = new RectF(f8, f17, f10, f17 + f14);
                    if (flag)
                    {
                        RectF rectf2 = clipRect;
                        RectF rectf3 = new RectF();
                        // When the band misses the square, rectf3 stays empty and nothing is
                        // drawn.
                        if (rectf1.intersect(rectf2))
                        {
                            rectf3.set(Math.max(rectf1.left, rectf2.left), Math.max(rectf1.top, rectf2.top),
                                    Math.min(rectf1.right, rectf2.right), Math.min(rectf1.bottom, rectf2.bottom));
                        }
                        canvas.drawRect(rectf3, paint);
                    } else
                    {
                        canvas.drawRect(rectf1, paint);
                    }
                }

                // The shared shader goes back to prepare()'s matrix before the next pass or frame.
                shader.setLocalMatrix(baseMatrix);
                canvas.restore();
                k++;
            }
            paint.setShader(savedShader);
        }
    }
}
