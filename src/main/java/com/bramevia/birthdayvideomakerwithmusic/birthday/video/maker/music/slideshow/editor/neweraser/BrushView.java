/*
 * Draws a brush cursor over an image: a green dot at the touch centre, plus either a blue circle,
 * a red cross with a path, or a translucent red cross set above it. Every size is the screen
 * density, truncated to an int, times a fixed factor. At density 3, the centre starts at (498,
 * 600), the offset is 300, and the circle is drawn at (498, 300) with radius 99. setMode chooses
 * what onDraw paints, and centerX, centerY, offsetY and circleRadius can be changed from outside.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BrushView extends AppCompatImageView {
    public final int modeCircle = 1;
    public final int modeCross = 3;
    public final int density;
    public final float crossHalfSize;
    public final Path path;
    public final float dotRadius;
    public final float crossOffset;
    public final int modeShadow = 2;
    public final int shadowAlpha = 200;
    public float centerX;
    public float centerY;
    public float offsetY;
    public float circleRadius;
    public int mode = 1;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast drops the fraction, so a density of 2.75 gives 2 and every size below scales by
        // 2.
        this.density = (int)getResources().getDisplayMetrics().density;
        this.centerX = (float) (this.density * 166);
        this.centerY = (float) (this.density * 200);
        this.crossHalfSize = (float) (this.density * 33);
        this.path = new Path();
        this.offsetY = (float) (this.density * 100);
        this.dotRadius = (float)(this.density*10);
        this.crossOffset = (float) (this.density * 66);
        this.circleRadius = this.crossHalfSize;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Mode 0 paints only a fully transparent colour, so no cursor marks appear over the image.
        if (mode == 0) {
            canvas.drawColor(0);
        } else {
            Paint p;
            // In cross mode the stored path is stroked in red first, underneath the dot and the
            // cross.
            if (mode == modeCross) {
                p = new Paint();
                p.setColor(0xFFFF0000);
                p.setStrokeWidth((float) (density * 3));
                p.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, p);
            }
            // With the default positive offsetY, the dot is drawn in every non-zero mode. Any mode
            // other than 1 to 3 draws only this dot.
            if (this.offsetY > 0 || this.mode == modeShadow) {
                p = new Paint();
                p.setColor(0xFF00FF00);
                p.setAntiAlias(true);
                canvas.drawCircle(centerX, centerY, dotRadius, p);
            }
            if (mode == modeCircle) {
                p = new Paint();
                p.setColor(0xFF0000FF);
                p.setAntiAlias(true);
                p.setStrokeWidth((float) (density * 3));
                p.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(centerX, centerY - offsetY, circleRadius, p);
            } else if (mode == modeCross) {
                p = new Paint();
                p.setColor(0xFFFF0000);
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth((float) (density * 3));
                p.setAntiAlias(true);

                p.setStrokeWidth((float) (density * 3));
                canvas.drawLine(centerX - crossHalfSize, centerY - offsetY, centerX + crossHalfSize, centerY - offsetY, p);
                canvas.drawLine(centerX, centerY - crossHalfSize - offsetY, centerX, centerY + crossHalfSize - offsetY, p);
            } else if (mode == modeShadow) {
                p = new Paint();
                p.setColor(Color.argb(shadowAlpha, 230, 4, 15));
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth((float) (density * 3));
                p.setAntiAlias(true);

                p.setStrokeWidth((float) (density * 3));
                canvas.drawLine(centerX - crossHalfSize, centerY - crossOffset, centerX + crossHalfSize, centerY - crossOffset, p);
                canvas.drawLine(centerX, centerY - crossHalfSize - crossOffset, centerX, centerY + crossHalfSize - crossOffset, p);
            }
        }
    }

    /**
     * Stores the mode but requests no redraw; the new mode shows on the view's next draw.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
