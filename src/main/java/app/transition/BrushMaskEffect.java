/*
 * Reveals toBitmap over fromBitmap through horizontal paint-brush strokes. drawFrame draws
 * fromBitmap, then nests two layers so that the strokes drawn in the inner layer mask toBitmap in
 * the outer one. Strokes appear one per keyframe segment and alternate direction. prepare creates
 * the paint and blend modes that drawFrame uses, so it must run first.
 */
package app.transition;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
        // With hostHeight 1000, stripeSpacing is 200 and stripeMargin is 40; each stroke is
        // spacing plus margin tall, so neighbouring strokes overlap by the margin.
        this.stripeSpacing = this.hostHeight / 5.0f;
        this.stripeMargin = this.stripeSpacing / 5.0f;
        this.brushBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.mask_paintbrush_1);
        this.flippedBrush = MaskUtils.flip(this.brushBitmap, "x");
    }

    @Override
    public final void drawFrame(Canvas canvas) {
        canvas.drawBitmap(this.fromBitmap, null, this.bounds, this.paint);
        canvas.saveLayer(this.bounds, this.paint);
        canvas.drawBitmap(this.toBitmap, null, this.bounds, this.paint);
        // The inner layer is saved with DST_IN, so restoring it keeps toBitmap only where the
        // strokes have alpha; the outer restore then lays that result over fromBitmap.
        this.paint.setXfermode(this.dstInXfermode);
        canvas.saveLayer(this.bounds, this.paint);
        // Switched back so the strokes themselves draw in the default mode inside the mask layer.
        this.paint.setXfermode(this.savedXfermode);
        canvas.drawColor(Color.TRANSPARENT);
        Keyframes keyframes = this.keyframes;
        // Stroke count grows with progress: with segmentFraction 0.2 and progress 0.5, ceil(2.5)
        // gives 3 strokes, clamped to at least 1 and at most segments.
        int stripeCount = Math.min(Math.max(1, (int) Math.ceil(this.progress / keyframes.segmentFraction)), keyframes.segments);
        for (int i = 1; i <= stripeCount; i++) {
            Bitmap brush;
            float width = this.hostWidth;
            float segment = keyframes.segmentFraction;
            float segmentStart = (i - 1) * segment;
            // Local progress of stroke i within its own segment, clamped to 0..1; for stroke 3 at
            // progress 0.5 it is (0.5 - 0.4) / 0.2 = 0.5.
            float stripeProgress = Math.min(Math.max(0.0f, (this.progress - segmentStart) / ((i * segment) - segmentStart)), 1.0f);
            // Full length is 1.12 times the width, so a finished stroke, already shifted out by
            // stripeOffset, reaches past the far edge too.
            float length = MathUtils.lerp(0.0f, (width * 1.12f), Interpolators.easeInOut(stripeProgress));
            float left = 0.0f - this.stripeOffset;
            float right = left + length;
            // Even stripes are drawn with the mirrored brush, sweeping in from the right edge.
            if (i % 2 == 0) {
                brush = this.flippedBrush;
                right = width + this.stripeOffset;
                left = right - length;
            } else {
                brush = this.brushBitmap;
            }
            // Shifted up by 0.4 of the margin, which splits the overlap around the stripe
            // boundary: with the sizes above, stroke 2 spans 184 to 424 and stroke 3 starts at
            // 384.
            float top = (this.stripeSpacing * (i - 1)) - (0.4f * this.stripeMargin);
            Rect rect = new Rect(0, 0, brush.getWidth(), brush.getHeight());
            canvas.drawBitmap(brush, rect, new RectF(left, top, right, (this.stripeSpacing + this.stripeMargin) + top), this.paint);
        }
        canvas.restore();
        canvas.restore();
    }

    @Override
    public final void prepare(Bitmap bitmap, Bitmap bitmap2) {
        // Stroke ends start 0.7% of the width beyond the edge they grow from.
        this.stripeOffset = this.hostWidth * 0.007f;
        this.paint = createPaint();
        this.savedXfermode = this.paint.getXfermode();
        this.dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }
}
