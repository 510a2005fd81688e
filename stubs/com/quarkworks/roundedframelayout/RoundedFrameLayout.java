// Stand-in for the RoundedFrameLayout widget (com.quarkworks.roundedframelayout): a FrameLayout
// whose children are clipped to a rounded rectangle (10 dp corners), filled first with the
// clipped background colour and outlined afterwards by a 2 dp border in the border colour (both
// transparent until set). The app uses the border colour to mark the selected item.
package com.quarkworks.roundedframelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout {
    private final Path clipPath = new Path();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private float borderWidth;

    public RoundedFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Corner radius and border width are fixed here at 10 dp and 2 dp, and attrs goes only to
        // FrameLayout, unlike the library's view, which takes its corner radius, border and
        // clipped background from XML attributes.
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 10f * density;
        borderWidth = 2f * density;
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setClippedBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        if (Color.alpha(backgroundPaint.getColor()) != 0) {
            canvas.drawPath(clipPath, backgroundPaint);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        if (Color.alpha(borderPaint.getColor()) != 0) {
            float inset = borderWidth / 2f;
            RectF edge = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawRoundRect(edge, Math.max(0f, cornerRadius - inset), Math.max(0f, cornerRadius - inset), borderPaint);
        }
    }
}
