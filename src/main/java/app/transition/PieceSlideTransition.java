/*
 * Reassembles the second bitmap out of shaped pieces that fly in over the first one. bindBitmaps
 * adds a view with the first bitmap and a hidden view with the second. It then adds pieceCount
 * views, each a crop of the second bitmap cut through a shape bitmap. setProgress moves, resizes
 * and unrotates every piece from its start rect to its end rect. bindBitmaps reads pieceCount,
 * firstBitmap and secondBitmap and fills the arrays that setProgress reads, so it must run first.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import app.animation.Interpolators;
import app.slideshow.motion.MotionPreviewLayout;
import app.ui2.MathUtils;

public final class PieceSlideTransition extends TransitionBase {
    public ImageView baseView;
    public Bitmap firstBitmap;
    /**
     * Starting rotation of each piece in degrees; each eases to 0 as the piece lands.
     */
    public float[] rotations;
    /**
     * Bitmap pixels per table unit; the tables use a 600-unit-wide frame, so a 1200 px wide second
     * bitmap gives 2.
     */
    public float scale;
    public Bitmap secondBitmap;
    public int pieceCount;
    public ImageView[] pieceViews;
    /**
     * Host pixels per table unit; a 1080 px wide host gives 1.8.
     */
    public float ratio;
    /**
     * Each rect in this class holds x, y, width and height in table units, because right and
     * bottom are used as sizes, not as edges.
     */
    public RectF[] startRects;
    public RectF[] endRects;

    public PieceSlideTransition(MotionPreviewLayout motionPreviewLayout, int i) {
        super(motionPreviewLayout, i);
    }

    @Override
    public final void bindBitmaps(Bitmap bitmap, Bitmap bitmap2, int i) {
        super.bindBitmaps(bitmap, bitmap2, i);
        ImageView imageView = new ImageView(this.context);
        this.baseView = imageView;
        this.host.addView(imageView);
        this.baseView.setImageBitmap(bitmap);
        ImageView imageView2 = new ImageView(this.context);
        this.fadeView = imageView2;
        this.host.addView(imageView2);
        // Added hidden, and below every piece, because the pieces are added after it.
        this.fadeView.setVisibility(View.GONE);
        this.fadeView.setImageBitmap(bitmap2);
        int count = this.pieceCount;

        PointF[] offsets = new PointF[count];
        this.startRects = new RectF[count];
        this.endRects = new RectF[count];
        this.rotations = new float[count];
        this.pieceViews = new ImageView[count];

        this.scale = bitmap2.getWidth() / 600.0f;
        this.ratio = this.hostWidth / 600.0f;

        // Shape source for the current piece; pieces past the table keep the previous one.
        Bitmap shapeBitmap = null;
        // Each branch sets the piece's shape source, shape crop offset, start and end rects, and
        // starting rotation.
        for (int i3 = 0; i3 < count; i3++) {
            if (i3 == 0) {
                shapeBitmap = this.firstBitmap;
                offsets[i3] = new PointF(0.0f, 0.0f);
                // Piece 0 starts at x 941, right of the 600-unit frame, turned 95 degrees, and
                // lands at 477, 417 with the same 123 by 183 size.
                this.startRects[i3] = new RectF(941.0f, 463.0f, 123.0f, 183.0f);
                this.endRects[i3] = new RectF(477.0f, 417.0f, 123.0f, 183.0f);
                this.rotations[i3] = 95.0f;
            } else if (i3 == 1) {
                shapeBitmap = this.secondBitmap;
                offsets[i3] = new PointF(0.0f, 0.0f);
                this.startRects[i3] = new RectF(348.0f, 898.0f, 315.0f, 124.0f);
                this.endRects[i3] = new RectF(234.0f, 476.0f, 315.0f, 124.0f);
                this.rotations[i3] = -90.0f;
            } else if (i3 == 2) {
                shapeBitmap = this.firstBitmap;
                offsets[i3] = new PointF(0.0f, 0.0f);
                this.startRects[i3] = new RectF(188.0f, 677.0f, 39.0f, 37.0f);
                this.endRects[i3] = new RectF(109.0f, 417.0f, 197.0f, 183.0f);
                this.rotations[i3] = 0.0f;
            } else if (i3 == 3) {
                shapeBitmap = this.secondBitmap;
                // A nonzero offset takes the shape from its right or bottom part, here the
                // rightmost 182 units of secondBitmap.
                offsets[i3] = new PointF(shapeBitmap.getWidth() - 182, 0.0f);
                this.startRects[i3] = new RectF(-336.0f, 797.0f, 237.0f, 161.0f);
                this.endRects[i3] = new RectF(0.0f, 476.0f, 182.0f, 124.0f);
                this.rotations[i3] = 80.0f;
            } else if (i3 == 4) {
                shapeBitmap = this.secondBitmap;
                offsets[i3] = new PointF(0.0f, 0.0f);
                // A zero start size makes the piece grow out of a single point.
                this.startRects[i3] = new RectF(773.0f, 391.0f, 0.0f, 0.0f);
                this.endRects[i3] = new RectF(418.0f, 292.0f, 182.0f, 197.0f);
                this.rotations[i3] = 0.0f;
            } else if (i3 == 5) {
                shapeBitmap = this.firstBitmap;
                offsets[i3] = new PointF(0.0f, 0.0f);
                this.startRects[i3] = new RectF(793.0f, 460.0f, 349.0f, 558.0f);
                this.endRects[i3] = new RectF(293.0f, 233.0f, 197.0f, 315.0f);
                this.rotations[i3] = 90.0f;
            } else if (i3 == 6) {
                shapeBitmap = this.secondBitmap;
                offsets[i3] = new PointF(0.0f, 0.0f);
                this.startRects[i3] = new RectF(-108.0f, 667.0f, 523.0f, 327.0f);
                this.endRects[i3] = new RectF(50.0f, 292.0f, 315.0f, 197.0f);
                this.rotations[i3] = -44.0f;
            } else if (i3 == 7) {
                shapeBitmap = this.firstBitmap;
                offsets[i3] = new PointF(shapeBitmap.getWidth() - 123, 0.0f);
                this.startRects[i3] = new RectF(-500.0f, 115.0f, 215.0f, 551.0f);
                this.endRects[i3] = new RectF(0.0f, 233.0f, 123.0f, 315.0f);
                this.rotations[i3] = 0.0f;
            } else if (i3 == 8) {
                shapeBitmap = this.firstBitmap;
                offsets[i3] = new PointF(0.0f, 0.0f);
                this.startRects[i3] = new RectF(602.0f, -62.0f, 210.0f, 539.0f);
                this.endRects[i3] = new RectF(477.0f, 50.0f, 123.0f, 315.0f);
                this.rotations[i3] = 0.0f;
            } else if (i3 == 9) {
                shapeBitmap = this.secondBitmap;
                offsets[i3] = new PointF(0.0f, 0.0f);
                this.startRects[i3] = new RectF(615.0f, 171.0f, 501.0f, 313.0f);
                this.endRects[i3] = new RectF(234.0f, 109.0f, 315.0f, 197.0f);
                this.rotations[i3] = -121.0f;
            } else if (i3 == 10) {
                shapeBitmap = this.secondBitmap;
                offsets[i3] = new PointF(shapeBitmap.getWidth() - 182, 0.0f);
                this.startRects[i3] = new RectF(-184.0f, 109.0f, 182.0f, 197.0f);
                this.endRects[i3] = new RectF(0.0f, 109.0f, 182.0f, 197.0f);
                this.rotations[i3] = 0.0f;
            } else if (i3 == 11) {
                shapeBitmap = this.secondBitmap;
                offsets[i3] = new PointF(0.0f, shapeBitmap.getHeight() - 123);
                this.startRects[i3] = new RectF(509.0f, 61.0f, 0.0f, 0.0f);
                this.endRects[i3] = new RectF(418.0f, 0.0f, 182.0f, 123.0f);
                this.rotations[i3] = 0.0f;
            } else if (i3 == 12) {
                shapeBitmap = this.secondBitmap;
                offsets[i3] = new PointF(0.0f, shapeBitmap.getHeight() - 123);
                this.startRects[i3] = new RectF(208.0f, 61.0f, 0.0f, 0.0f);
                this.endRects[i3] = new RectF(50.0f, 0.0f, 315.0f, 123.0f);
                this.rotations[i3] = 0.0f;
            } else if (i3 == 13) {
                shapeBitmap = this.firstBitmap;
                offsets[i3] = new PointF(0.0f, shapeBitmap.getHeight() - 182);
                this.startRects[i3] = new RectF(353.0f, -216.0f, 197.0f, 182.0f);
                this.endRects[i3] = new RectF(293.0f, 0.0f, 197.0f, 182.0f);
                this.rotations[i3] = -52.0f;
            } else if (i3 == 14) {
                shapeBitmap = this.firstBitmap;
                offsets[i3] = new PointF(shapeBitmap.getWidth() - 123, shapeBitmap.getHeight() - 182);
                this.startRects[i3] = new RectF(-195.0f, -293.0f, 153.0f, 226.0f);
                this.endRects[i3] = new RectF(0.0f, 0.0f, 123.0f, 182.0f);
                this.rotations[i3] = 90.0f;
            } else if (i3 == 15) {
                shapeBitmap = this.firstBitmap;
                offsets[i3] = new PointF(0.0f, 0.0f);
                this.startRects[i3] = new RectF(-663.0f, -104.0f, 494.0f, 791.0f);
                this.endRects[i3] = new RectF(109.0f, 50.0f, 197.0f, 315.0f);
                this.rotations[i3] = 81.0f;
            }

            this.pieceViews[i3] = new ImageView(this.context);

            RectF endRect = this.endRects[i3];
            // The piece is cut from the second bitmap at its end rect, so once every piece lands
            // it shows the area it came from; with scale 2, piece 0 is the 246 by 366 block at
            // 954, 834.
            float left = endRect.left * this.scale;

            float top = (endRect.top * this.scale);
            Bitmap pieceBitmap = Bitmap.createBitmap(
                    bitmap2,
                    (int) left,
                    (int) top,
                    (int) (this.endRects[i3].right * this.scale),
                    (int) (this.endRects[i3].bottom * this.scale)
            );

            PointF offset = offsets[i3];
            // The shape crop uses offsets and sizes without scale, so shape bitmaps are read in
            // table units, unlike the piece crop.
            Bitmap maskBitmap = Bitmap.createBitmap(
                    shapeBitmap,
                    (int) offset.x,
                    (int) offset.y,
                    (int) this.endRects[i3].right,
                    (int) this.endRects[i3].bottom
            );

            this.pieceViews[i3].setImageBitmap(MaskUtils.mask(pieceBitmap, maskBitmap));

            // Pieces are added in index order, so higher indexes stack on top.
            this.host.addView(this.pieceViews[i3]);
        }
    }

    @Override
    public final void setProgress(float rawProgress) {
        // Position, size and rotation use the eased value, while applyFade below gets rawProgress.
        this.progress = Interpolators.accDec.interpolate(rawProgress);
        for (int i = 0; i < this.pieceCount; i++) {
            // Positions scale by ratio: on a 1080 px host, piece 0 starts off the right edge at
            // 941 * 1.8 = 1693.8 px and lands at 477 * 1.8 = 858.6 px.
            this.pieceViews[i].setX(MathUtils.lerp(this.startRects[i].left * this.ratio, this.endRects[i].left * this.ratio, this.progress));
            this.pieceViews[i].setY(MathUtils.lerp(this.startRects[i].top * this.ratio, this.endRects[i].top * this.ratio, this.progress));
            ImageView imageView = this.pieceViews[i];
            float width = MathUtils.lerp(this.startRects[i].right * this.ratio, this.endRects[i].right * this.ratio, this.progress);
            float height = MathUtils.lerp(this.startRects[i].bottom * this.ratio, this.endRects[i].bottom * this.ratio, this.progress);
            // Width and height are truncated to whole pixels before sizing the view.
            MathUtils.setSize(imageView, (int) width, (int) height);
            // Rotation runs from the table angle to 0, so every piece lands upright.
            this.pieceViews[i].setRotation(MathUtils.lerp(this.rotations[i], 0.0f, this.progress));
        }
        applyFade(0.5f, 0.5f, rawProgress, "accdec");
        super.setProgress(rawProgress);
    }
}
