/*
 * Draws a filled, downward-pointing triangle at a fixed size of IndicatorUtils.dpToPx(12) wide by
 * dpToPx(7) tall. The path is built once in the constructor, onDraw replays it, and setColor
 * changes the paint color and calls invalidate to redraw.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/*
    custom class to display an arrow pointing down
 */
public class ArrowView extends View {

    private final Paint mPaint;
    private final int mWidth;
    private final int mHeight;
    private final Path mPath;

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mWidth = IndicatorUtils.dpToPx(context, 12);
        mHeight = IndicatorUtils.dpToPx(context, 7);

        mPath = new Path();
        mPath.moveTo(0, 0);
        mPath.lineTo(mWidth, 0);
        // The apex x is half the width, e.g. 6 for a width of 12, so both sides are equal.
        mPath.lineTo(mWidth / 2f, mHeight);
        mPath.close();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so the view keeps the path's size even under
        // match_parent.
        setMeasuredDimension(mWidth, mHeight);
    }

    void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }
}
