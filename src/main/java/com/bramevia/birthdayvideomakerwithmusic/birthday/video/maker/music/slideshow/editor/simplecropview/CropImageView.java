/*
 * Keeps two rectangles in view coordinates: imageRect, where layoutFrame fits the photo, and
 * frameRect, the crop frame that touch handling moves or resizes inside imageRect. setImageBitmap,
 * setCropMode and every size change rebuild both, so a frame the user adjusted is reset.
 * getCroppedBitmap maps frameRect back to the bitmap's pixels through the fit scale. onDraw dims
 * the photo outside the frame and outlines the frame.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a photo fitted into the view with a crop frame over it. The frame is moved by dragging
 * inside it and resized by dragging a corner; in SQUARE and CIRCLE mode it stays square, and in
 * CIRCLE mode the cropped bitmap keeps only the round area (the corners become transparent).
 */
public class CropImageView extends View {

    public enum CropMode { FREE, SQUARE, CIRCLE }

    public enum RotateDegrees {
        /**
         * The value is passed straight to Matrix.postRotate, where a positive angle turns the
         * image clockwise on screen.
         */
        ROTATE_90D(90),
        ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The smallest side, in dp, that a corner drag can shrink the frame to.
     */
    private static final float MIN_FRAME_DP = 48f;
    /**
     * The distance, in dp, from a corner within which a touch grabs that corner instead of moving
     * the frame.
     */
    private static final float HANDLE_DP = 24f;

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private final RectF imageRect = new RectF();
    private final RectF frameRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    // -1 none, 0 move, 1 left-top, 2 right-top, 3 left-bottom, 4 right-bottom.
    private int dragTarget = -1;
    /**
     * Position of the previous touch event; each move uses the difference from it and then updates
     * it.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        // The dimming drawn over the photo outside the frame: black at alpha 0xAA, which is 170 of
        // 255.
        overlayPaint.setColor(0xAA000000);
    }

    public void setCropMode(CropMode mode) {
        // The frame is rebuilt at its default size and place for the new mode, not adjusted from
        // the current one.
        cropMode = mode;
        layoutFrame();
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutFrame();
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        // The rotated copy has width and height swapped, so 4000x3000 becomes 3000x4000.
        // setImageBitmap then fits it again and resets the frame.
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The part of the photo under the frame, at the photo's own resolution; null without a photo. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageRect.width() <= 0) {
            return null;
        }
        // View distance times scale gives bitmap pixels. A 4000-pixel-wide photo shown 1000 wide
        // gives a scale of 4, so a frame 50 view pixels in from the photo's left edge starts at
        // pixel 200.
        float scale = bitmap.getWidth() / imageRect.width();
        // The clamps keep the origin inside the bitmap and the size at least 1 and within what is
        // left from the origin, so createBitmap never gets a region outside the source.
        int left = clamp(Math.round((frameRect.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round((frameRect.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int width = clamp(Math.round(frameRect.width() * scale), 1, bitmap.getWidth() - left);
        int height = clamp(Math.round(frameRect.height() * scale), 1, bitmap.getHeight() - top);
        if (cropMode == CropMode.SQUARE || cropMode == CropMode.CIRCLE) {
            // Rounding and clamping can leave the sides unequal, so the shorter side is used for
            // both.
            width = height = Math.min(width, height);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap round = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An opaque oval is drawn first. SRC_IN then keeps the photo's pixels only where that oval
        // has coverage.
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return round;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Views start with zero size, so this is where a photo set earlier first gets its
        // rectangles.
        layoutFrame();
    }

    // Fits the photo into the view and puts a frame of 80% of it (square where the mode asks) in
    // the middle.
    private void layoutFrame() {
        // Only the area inside the padding is used; before layout this is zero or negative and
        // both rectangles are emptied.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            imageRect.setEmpty();
            frameRect.setEmpty();
            return;
        }
        // Fits the whole photo by the tighter axis. A 1000x800 view with no padding and a
        // 4000x2000 photo gives min(0.25, 0.4) = 0.25, so the photo shows at 1000x500 starting 150
        // from the top. The frame is then 800x400, or 400x400 in SQUARE and CIRCLE mode.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float iw = bitmap.getWidth() * scale, ih = bitmap.getHeight() * scale;
        float l = getPaddingLeft() + (w - iw) / 2f, t = getPaddingTop() + (h - ih) / 2f;
        imageRect.set(l, t, l + iw, t + ih);
        float fw = iw * 0.8f, fh = ih * 0.8f;
        if (cropMode != CropMode.FREE) {
            fw = fh = Math.min(fw, fh);
        }
        frameRect.set(imageRect.centerX() - fw / 2f, imageRect.centerY() - fh / 2f,
                imageRect.centerX() + fw / 2f, imageRect.centerY() + fh / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        // The whole bitmap is scaled into imageRect, the same mapping getCroppedBitmap inverts.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), imageRect, bitmapPaint);
        Path outside = new Path();
        // Under EVEN_ODD, the area covered by both shapes counts twice and is left unfilled, so
        // only the photo outside the frame is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(imageRect, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) {
            outside.addOval(frameRect, Path.Direction.CW);
        } else {
            outside.addRect(frameRect, Path.Direction.CW);
        }
        canvas.drawPath(outside, overlayPaint);
        // In CIRCLE mode the round outline is drawn, and the square outline is drawn in every
        // mode.
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawOval(frameRect, framePaint);
        }
        canvas.drawRect(frameRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to crop, touches are not taken and go on to other views.
        if (bitmap == null || frameRect.isEmpty()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on the down event means this view receives nothing more from
                // that gesture. Once a drag starts, the parent is asked not to take the touch
                // stream, for example to scroll.
                dragTarget = hitTarget(x, y);
                lastX = x;
                lastY = y;
                if (dragTarget >= 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragTarget >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragTarget == 0) {
                    // The move is clamped so the frame stays inside the photo. If the frame's left
                    // edge is 10 pixels in from the photo's and the finger moves 30 to the left,
                    // the frame moves only 10.
                    float dx = Math.max(imageRect.left - frameRect.left, Math.min(x - lastX, imageRect.right - frameRect.right));
                    float dy = Math.max(imageRect.top - frameRect.top, Math.min(y - lastY, imageRect.bottom - frameRect.bottom));
                    frameRect.offset(dx, dy);
                } else if (dragTarget > 0) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTarget = -1;
                // The parent may take touches again once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    /**
     * Corners are tested before the inside test, so a touch near a corner grabs that corner even
     * when it lies inside the frame or just outside it.
     */
    private int hitTarget(float x, float y) {
        float r = HANDLE_DP * density;
        boolean left = Math.abs(x - frameRect.left) < r, right = Math.abs(x - frameRect.right) < r;
        boolean top = Math.abs(y - frameRect.top) < r, bottom = Math.abs(y - frameRect.bottom) < r;
        if (left && top) return 1;
        if (right && top) return 2;
        if (left && bottom) return 3;
        if (right && bottom) return 4;
        return frameRect.contains(x, y) ? 0 : -1;
    }

    // Moves the dragged corner to (x, y) inside the photo, keeping the opposite corner fixed.
    private void resizeFrame(float x, float y) {
        float min = MIN_FRAME_DP * density;
        boolean leftSide = dragTarget == 1 || dragTarget == 3, topSide = dragTarget == 1 || dragTarget == 2;
        // The anchor is the corner opposite the one being dragged; maxW and maxH are the room from
        // the anchor to the photo's edges in the drag direction.
        float ax = leftSide ? frameRect.right : frameRect.left, ay = topSide ? frameRect.bottom : frameRect.top;
        float maxW = leftSide ? ax - imageRect.left : imageRect.right - ax;
        float maxH = topSide ? ay - imageRect.top : imageRect.bottom - ay;
        float w = Math.max(min, Math.min(Math.abs(x - ax), maxW));
        float h = Math.max(min, Math.min(Math.abs(y - ay), maxH));
        if (cropMode != CropMode.FREE) {
            // Square modes take the larger of the two sides, capped by the smaller room. With w
            // 200, h 150, maxW 300 and maxH 180, both sides become 180.
            w = h = Math.min(Math.max(w, h), Math.min(maxW, maxH));
        }
        frameRect.set(leftSide ? ax - w : ax, topSide ? ay - h : ay, leftSide ? ax : ax + w, topSide ? ay : ay + h);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** The photo is always fitted whole into the view, whatever scale type is asked for. */
    public void setScaleType(android.widget.ImageView.ScaleType scaleType) {
    }
}
