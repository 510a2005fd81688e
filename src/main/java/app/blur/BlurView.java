package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Shows a blurred copy of another view (drawn small, then stretched back) under an overlay
 * colour. Each invalidate redraws the copy from the view as it is now.
 */
public class BlurView extends View {
    /** The copy is drawn at 1/8 of the size, which blurs it when stretched. */
    public static final int DOWNSAMPLE = 8;
    public View blurredView;
    public int overlayColor;
    public final Rect destination = new Rect();

    public BlurView(Context context) {
        super(context);
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View view = this.blurredView;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap small = Bitmap.createBitmap(Math.max(1, view.getWidth() / DOWNSAMPLE), Math.max(1, view.getHeight() / DOWNSAMPLE), Bitmap.Config.ARGB_8888);
            Canvas smallCanvas = new Canvas(small);
            smallCanvas.scale(1.0f / DOWNSAMPLE, 1.0f / DOWNSAMPLE);
            view.draw(smallCanvas);
            this.destination.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(small, null, this.destination, null);
            small.recycle();
        }
        canvas.drawColor(this.overlayColor);
    }
}
