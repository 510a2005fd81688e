/*
 * Turns horizontal drags into whole steps of a value clamped to -50..50 and draws a ruler that
 * slides under a fixed centre mark. lastX and dragOffset carry a drag across move events, so
 * pixels too few for a step are kept until they add up. Each change made by dragging is reported
 * through scrollingListener.applyEffectIntensity, while setCurrentDegrees sets the value silently
 * and clears the leftover drag.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.text.FilterListener;

/**
 * A horizontal ruler from -50 to 50. Dragging it moves the value one step per tick spacing and
 * tells the scrolling listener; the current value is written above the centre point.
 */
public class DegreeSeekBar extends View {

    public static final int MIN_DEGREES = -50;
    public static final int MAX_DEGREES = 50;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per step (10dp); it also sets the tick heights, the label offset and the size of the
     * centre point.
     */
    public float tickSpacing;
    public float lastX;
    /**
     * Drag pixels not yet turned into a step; the sign gives the direction.
     */
    public float dragOffset;
    public int currentDegrees;
    public FilterListener scrollingListener;

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        this.tickSpacing = 10 * density;
        this.linePaint.setColor(Color.WHITE);
        this.linePaint.setStrokeWidth(density);
        this.textPaint.setTextSize(10 * density);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.centerTextPaint.setTextSize(12 * density);
        this.centerTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCenterTextColor(int color) {
        this.centerTextPaint.setColor(color);
    }

    public void setTextColor(int color) {
        this.textPaint.setColor(color);
    }

    public void setPointColor(int color) {
        this.pointPaint.setColor(color);
    }

    public void refresh() {
        invalidate();
    }

    public void setScrollingListener(FilterListener listener) {
        this.scrollingListener = listener;
    }

    /**
     * Clamps, so 80 becomes 50; clearing dragOffset keeps leftover drag from the earlier value out
     * of the next move.
     */
    public void setCurrentDegrees(int degrees) {
        this.currentDegrees = Math.max(MIN_DEGREES, Math.min(MAX_DEGREES, degrees));
        this.dragOffset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getX();
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes the offset positive and so raises the value.
                this.dragOffset += this.lastX - event.getX();
                this.lastX = event.getX();
                // With density 2, tickSpacing is 20: an offset of 45 gives 2 steps and keeps 5,
                // and -45 gives -2 and keeps -5, since the cast truncates toward zero.
                int steps = (int) (this.dragOffset / this.tickSpacing);
                if (steps != 0) {
                    this.dragOffset -= steps * this.tickSpacing;
                    int degrees = Math.max(MIN_DEGREES, Math.min(MAX_DEGREES, this.currentDegrees + steps));
                    // At a limit the steps are still used up but the listener is not called.
                    if (degrees != this.currentDegrees) {
                        this.currentDegrees = degrees;
                        if (this.scrollingListener != null) {
                            this.scrollingListener.applyEffectIntensity(degrees);
                        }
                        invalidate();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float baseY = getHeight() * 0.75f;
        for (int d = MIN_DEGREES; d <= MAX_DEGREES; d++) {
            // Ticks sit relative to the current value; with value 10, tick 0 is drawn 10 spacings
            // left of centre.
            float x = centerX + (d - this.currentDegrees) * this.tickSpacing;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            float height = d % 10 == 0 ? this.tickSpacing : this.tickSpacing / 2f;
            canvas.drawLine(x, baseY - height, x, baseY, this.linePaint);
            // The current value is left out here because the centre text already writes it.
            if (d % 10 == 0 && d != this.currentDegrees) {
                canvas.drawText(String.valueOf(d), x, baseY - this.tickSpacing * 1.5f, this.textPaint);
            }
        }
        canvas.drawCircle(centerX, baseY + this.tickSpacing / 2f, this.tickSpacing / 4f, this.pointPaint);
        canvas.drawText(String.valueOf(this.currentDegrees), centerX, baseY - this.tickSpacing * 1.5f, this.centerTextPaint);
    }
}
