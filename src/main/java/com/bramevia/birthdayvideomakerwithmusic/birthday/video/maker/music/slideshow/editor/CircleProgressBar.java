/*
 * Draws progress as a filled circle segment that rises from the bottom of a stroked circle, with a
 * whole-number percentage printed at the center. setMax sets how many degrees one progress unit is
 * worth. setPercentage turns a progress count into a sweep angle and a 0–100 value, and setPaths
 * turns that value into the path that onDraw fills. onSizeChanged supplies the center and radius
 * the path is built from, so the segment fits the view only after layout.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private PointF center = new PointF();

    private float circle_radius;

    private RectF circleRect = new RectF();
    private RectF mRectF;
    private float strokeWidth;
    private int radius;
    /**
     * Percentage clamped to 0..100 by adjustValue; setPaths uses it to place the segment's flat
     * edge.
     */
    private int value;
    private Path segment = new Path();
    private Paint strokePaint = new Paint();
    private Paint fillPaint = new Paint();

    private Paint text_paint;

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 100;

    private float mSweepAngle;

    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }



    void init() {

        circle_radius = 10.0f;
        mSweepAngle = 0;
        mRectF = new RectF(5, 5, 145, 145);

        text_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_paint.setColor(Color.WHITE);
        text_paint.setTextAlign(Paint.Align.CENTER);
        text_paint.setTextSize(60);
        text_paint.setTypeface(Typeface.SANS_SERIF);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        fillPaint.setColor(getResources().getColor(R.color.blueColorAccent));
        fillPaint.setAntiAlias(true);
        strokePaint.setColor(getResources().getColor(R.color.White));
       strokePaint.setStrokeWidth(2);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     *
     * @param radius   0<radius<10
     */
    public void setRadius(float radius) {

        // Clamping keeps circle_radius between 0.5 and 9.5, never zero; e.g. radius 2 gives 8, and
        // with cw 200 onDraw's rad becomes 25.
        if (radius>=9.5f)
            radius=9.5f;
        else if (radius<=0.5f)
            radius=0.5f;

        circle_radius = 10.0f-radius;

    }
    private boolean stored;
    private int cw,ch;
    @Override
    public void onDraw(Canvas canvas) {

        // Runs on the first draw only, so later setRadius calls or size changes leave cw, ch and
        // mRectF as they were.
        if (!stored){
            cw=canvas.getWidth()/2;
            ch=canvas.getHeight()/2;
            float rad=cw/circle_radius;
            mRectF.set(cw-rad, ch-rad, cw+rad, ch+rad);
            stored=true;
        }

        canvas.drawPath(segment, fillPaint);
        canvas.drawCircle(center.x, center.y, radius, strokePaint);
        // Built from the sweep angle rather than value, so 90° prints 25%, and the number is not
        // clamped at 100.
        canvas.drawText(""+(int)(mSweepAngle*100/360)+"%",cw,ch,text_paint);
    }

    private float step;
    public void setMax(int max) {
        // Must be called before setPercentage, since step starts at 0 and progress would always show
        // 0%; max 200 gives 1.8° per unit.
        step=360.0f/max;

    }

    public void setPercentage(int progress) {

        // E.g. max 200 and progress 50: step 1.8 gives 90°, and value becomes 25.
        mSweepAngle=step*progress;

        invalidate();
        adjustValue((int) (mSweepAngle*100/360));
        setPaths();
        invalidate();
    }

    private void adjustValue(int value) {
        this.value = Math.min(MAX_VALUE, Math.max(MIN_VALUE, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        center.x = getWidth() / 2;
        center.y = getHeight() / 2;

        // strokeWidth is never assigned in this class, so radius is half the shorter side: 300x500
        // gives 150.
        radius = Math.min(getWidth(), getHeight()) / 2 - (int) (strokeWidth);

        circleRect.set(center.x - radius, center.y - radius,
                center.x + radius, center.y + radius);

        setPaths();

    }

    // Builds the filled circle segment whose height follows the current value
    private void setPaths() {

        // Integer math: with radius 100 and value 25, 2*100*25/100 - 1 = 49, so the chord sits 51
        // px below center and the fill is 49 px high.
        float segmentY = center.y + radius - (2 * radius * value / MAX_VALUE - 1);
        float segmentX = center.x - (float) Math.sqrt(Math.pow(radius, 2) - Math.pow(segmentY - center.y, 2));
        // Continuing the example, dx ≈ -86 and dy = -51, so the angle is about 30.7°.
        float segmentAngle = (float) Math.toDegrees(Math.atan((center.y - segmentY) / (segmentX - center.x)));

        segment.rewind();
        // Android measures angles clockwise from 3 o'clock; for 30.7° the arc starts at 149.3° and
        // sweeps -118.6°, counter-clockwise through the bottom, and close() adds the chord.
        segment.addArc(circleRect, 180f - segmentAngle, 2f * segmentAngle - 180f);
        segment.close();

    }

}
