package app.transition;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class BrushMaskEffect extends ShaderTransition {
    public final Bitmap brushBitmap;
    public final Bitmap flippedBrush;
    public Paint paint;
    public PorterDuffXfermode dstInXfermode;
    public float stripeOffset;
    public final float stripeSpacing;
    public final float stripeMargin;
    public Xfermode savedXfermode;
    public final Keyframes keyframes = new Keyframes(this);

    public BrushMaskEffect(MotionPreviewLayout motionPreviewLayout, int i, int i2) {
        super(motionPreviewLayout, i, i2);
        // Five stripes fill the height, and each overlaps the next by a fifth of a stripe. For
        // example, hostHeight 1920 gives spacing 384 and margin 76.8.
        this.stripeSpacing = this.hostHeight / 5.0f;
        float f = this.stripeSpacing / 5.0f;
        this.stripeMargin = f;
        this.brushBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.mask_paintbrush_1);
        this.flippedBrush = MaskUtils.flip(this.brushBitmap, "x");
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        canvas.drawBitmap(this.fromBitmap, null, this.bounds, this.paint);
        // The first layer holds toBitmap. The second layer is saved with a DST_IN paint, so
        // restoring it turns its brush strokes into a mask: toBitmap stays only where strokes were
        // painted.
        canvas.saveLayer(this.bounds, this.paint);
        canvas.drawBitmap(this.toBitmap, null, this.bounds, this.paint);
        this.paint.setXfermode(this.dstInXfermode);
        canvas.saveLayer(this.bounds, this.paint);
        // The layer already took DST_IN when it was saved, so the strokes themselves draw with the
        // original mode.
        this.paint.setXfermode(this.savedXfermode);
        // Clears the mask layer to transparent so unbrushed areas hide toBitmap.
        canvas.drawColor(0);
        float f = this.progress;
        Keyframes keyframes = this.keyframes;
        // Number of stripes begun so far, clamped to 1..segments. For example, segmentFraction 0.2
        // and progress 0.45 give 3.
        int min = Math.min(Math.max(1, (int) Math.ceil(f / keyframes.segmentFraction)), keyframes.segments);
        for (int i = 1; i <= min; i++) {
            Bitmap bitmap;
            float f2 = this.hostWidth;
            float f3 = this.progress;
            float f4 = keyframes.segmentFraction;
            float f5 = (i - 1) * f4;
            // Stripe i's own progress through its segment, from 0 to 1.
            float min2 = Math.min(Math.max(0.0f, (f3 - f5) / ((i * f4) - f5)), 1.0f);
            // Each stroke reaches 1.12 times the width, overshooting the far edge.
            float lerp = MathUtils.lerp(0.0f, (f2 * 1.12f), Interpolators.easeInOut(min2));
            float f6 = 0.0f - this.stripeOffset;
            float f7 = f6 + lerp;
            // Even stripes are drawn with the mirrored brush, sweeping in from the right edge.
            if (i % 2 == 0) {
                bitmap = this.flippedBrush;
                f7 = f2 + this.stripeOffset;
                f6 = f7 - lerp;
            } else {
                bitmap = this.brushBitmap;
            }
            // Each stripe starts a little above its slot and is spacing + margin tall, so
            // neighbouring stripes overlap.
            float f8 = (this.stripeSpacing * (i - 1)) - (0.4f * this.stripeMargin);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, rect, new RectF(f6, f8, f7, (this.stripeSpacing + this.stripeMargin) + f8), this.paint);
        }
        // The inner restore applies the mask to the toBitmap layer. The outer restore composites
        // that result over fromBitmap.
        canvas.restore();
        canvas.restore();
    }

    @Override
    public final void prepare(Bitmap bitmap, Bitmap bitmap2) {
        // Strokes begin 0.7% of the width outside the edge.
        this.stripeOffset = this.hostWidth * 0.007f;
        this.paint = createPaint();
        this.savedXfermode = this.paint.getXfermode();
        this.dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }
}
