/*
 * Draws its children with a pan and zoom given by motionX, motionY, motionScaleX and motionScaleY.
 * In preview mode the transform is applied to the canvas around its center. In video mode with
 * bitmap drawing on and a bitmap present, children are drawn unchanged into an offscreen bitmap,
 * which is then painted onto the real canvas through a BitmapShader whose local matrix carries the
 * transform. The bitmap is created in onSizeChanged only if videoMode is already set, so
 * setForVideo has to come before sizing, and it is recycled on resize and detach. matrix, paint
 * and rect are not created here and must be assigned before sizing and drawing.
 */
package app.slideshow.motion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.FrameLayout;

public final class MotionPreviewLayout extends FrameLayout {
    public Bitmap bitmap;
    public Canvas canvas;
    public Matrix matrix;
    public Paint paint;
    public RectF rect;
    public BitmapShader shader;
    public boolean useBitmapDrawing;
    public boolean videoMode; // Drawing currently in preview or video mode? For video mode, use bitmap as intermediate drawing cache.
    public float motionScaleX, motionScaleY;
    public float motionX, motionY;
    public boolean performingMotion;

    public MotionPreviewLayout(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Canvas drawingCanvas = canvas;
        // Children are redirected into the offscreen bitmap's canvas.
        if (videoMode && useBitmapDrawing && bitmap != null) {
            drawingCanvas = this.canvas;
        }
        // Saving and restoring keeps the motion transform from leaking into later drawing on the
        // same canvas.
        drawingCanvas.save();
        if (performingMotion){
            setMotionParamsToCanvas(drawingCanvas);
        }
        super.dispatchDraw(drawingCanvas);
        drawingCanvas.restore();
        if (videoMode && useBitmapDrawing && bitmap != null) {
            Matrix matrix = this.matrix;
            float f = this.motionScaleX;
            float f2 = this.motionScaleY;
            int iWidth = canvas.getWidth();
            int iHeight = canvas.getHeight();
            float fWidth = iWidth;
            float fHeight = iHeight;
            // The bitmap is scaled about the canvas center and then shifted by motionX and motionY
            // in output pixels.
            matrix.setScale(f, f2, fWidth / 2.0f, fHeight / 2.0f);
            this.matrix.postTranslate(this.motionX, this.motionY);
            this.shader.setLocalMatrix(this.matrix);
            // Filling rect with the shader paint copies the transformed bitmap onto the real
            // canvas.
            canvas.drawRect(this.rect, this.paint);
        }
    }

    public float getMotionScaleX() {
        return this.motionScaleX;
    }

    public float getMotionScaleY() {
        return this.motionScaleY;
    }

    public float getMotionX() {
        return this.motionX;
    }

    public float getMotionY() {
        return this.motionY;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.bitmap = null;
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The old bitmap is recycled before any replacement, so a resize outside video mode leaves
        // no bitmap.
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.bitmap = null;
        }
        if (videoMode) {
            this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(this.bitmap);
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            this.shader = new BitmapShader(this.bitmap, tileMode, tileMode);
            paint.setShader(this.shader);
        }
        rect.set(0.0f, 0.0f, width, height);
        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    // Change the behavior of this view between video mode and preview mode. Video mode will respect current setting of useBitmapDrawing.
    public void setForVideo(boolean forVideo) {
        this.videoMode = forVideo;
    }

    public void setMotionParamsToCanvas(Canvas drawingCanvas) {
        // Video mode skips this because the transform is applied through the shader matrix
        // instead.
        if (!videoMode) {
            drawingCanvas.scale(motionScaleX, motionScaleY, drawingCanvas.getWidth() / 2.0f, drawingCanvas.getHeight() / 2.0f);
            drawingCanvas.translate(motionX, motionY);
        }
    }

    public void setMotionScaleX(float f) {
        this.motionScaleX = f;
    }

    public void setMotionScaleY(float f) {
       this.motionScaleY = f;
    }

    public void setMotionX(float f) {
        this.motionX = f;
    }

    public void setMotionY(float f) {
        this.motionY = f;
    }

    public void setPerformingMotionEnabled(boolean performingMotion) {
        this.performingMotion = performingMotion;
    }

    public void setUseBitmapDrawing(boolean useBitmapDrawing) { this.useBitmapDrawing = useBitmapDrawing;
    }
}
