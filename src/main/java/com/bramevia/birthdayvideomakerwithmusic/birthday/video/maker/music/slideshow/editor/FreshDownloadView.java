/*
 * Draws a circular download indicator: a faint full ring, a white arc that sweeps clockwise from
 * the top by the progress, and a down arrow built from three paths. setProgressInternal clamps and
 * stores the progress, and the first time it reaches 1 it starts a chain of seven value animators
 * whose listeners are built with this view and an index. onSizeChanged derives the geometry from
 * the view size and updatePath turns it into the arrow paths. onDraw reads the public fraction and
 * stage fields to shrink the ring, fade the arrow and grow a two-stroke check mark.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.DownloadViewAnimatorListener;
import app.ui.DownloadViewUpdateListener;

/**
 * Circular download progress: a ring that fills with the progress around a down arrow. At 100%
 * the arrow drops and fades, the ring pulses and a check mark is drawn (drawStage 2 = done).
 */
public class FreshDownloadView extends View {

    /**
     * Download share from 0 to 1. onDraw sweeps progress times 360 degrees, so 0.25 draws a
     * quarter arc.
     */
    public float progress;
    public float radius;
    public float strokeWidth;
    public final RectF ringRect = new RectF();
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path linePath = new Path();
    public final Path firstPath = new Path();
    public final Path secondPath = new Path();
    public PathEffect lineDash;
    public PathEffect firstDash;
    public PathEffect secondDash;
    /**
     * Arrow geometry from onSizeChanged: startX plus offsetX is the shaft's x, the shaft runs from
     * topY to currentY, and currentY starts at baseY.
     */
    public float startX;
    public float offsetX;
    public float topY;
    public float baseY;
    public float currentY;
    public float lineLength;
    public float firstDashLength;
    public float secondDashLength;
    /**
     * Animation fractions read by onDraw. Nothing in this class writes them, so their values come
     * from outside it.
     */
    public float firstFraction;
    public float secondFraction;
    public float thirdFraction;
    public float fourthFraction;
    public float fifthFraction;
    /**
     * secondAnimating turns on the ring shrink in onDraw. Either flag being set also stops
     * setProgressInternal from starting a new finish animation.
     */
    public boolean firstAnimating;
    public boolean secondAnimating;
    /**
     * drawStage 0 means in progress and 1 means the finish animation has started; at 2 onDraw
     * draws a full ring instead of the arc and arrow. An animStage above 0 shows the check mark
     * before that.
     */
    public int animStage;
    public int drawStage;

    public FreshDownloadView(Context context) {
        this(context, null);
    }

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp, which is 6 pixels at density 2. onSizeChanged also subtracts it from
        // the radius so the ring stays inside the view.
        this.strokeWidth = 3.0f * getResources().getDisplayMetrics().density;
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(this.strokeWidth);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(this.strokeWidth);
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setColor(Color.WHITE);
    }

    public float getRadius() {
        return this.radius;
    }

    /**
     * progress runs from 0 to 1. Reaching 1 starts the finish animation once.
     */
    public void setProgressInternal(float f) {
        // Only the upper end is clamped: 1.4 becomes 1, but a negative value is kept as it is.
        this.progress = Math.min(f, 1.0f);
        if (this.progress >= 1.0f && this.drawStage == 0 && !this.firstAnimating && !this.secondAnimating) {
            // drawStage becomes 1 before the animation starts, so later calls at 1 skip this block
            // and the chain runs once.
            this.drawStage = 1;
            showDownloadOk();
        }
        invalidate();
    }

    public void showDownloadOk() {
        ValueAnimator drop = animator(2, 2, 300);
        ValueAnimator vanish = animator(3, 3, 300);
        ValueAnimator fade = animator(0, 0, 300);
        ValueAnimator pulse = animator(1, 5, 300);
        ValueAnimator firstStroke = animator(4, 6, 200);
        ValueAnimator secondStroke = animator(5, 1, 250);
        ValueAnimator pop = animator(6, 7, 200);
        AnimatorSet set = new AnimatorSet();
        // The drop runs first, then vanish and fade run together, followed by pulse, the first
        // stroke, the second stroke and pop. That is 300+300+300+200+250+200 = 1550 ms in all.
        set.play(vanish).with(fade).after(drop);
        set.play(pulse).after(vanish);
        set.play(firstStroke).after(pulse);
        set.play(secondStroke).after(firstStroke);
        set.play(pop).after(secondStroke);
        set.addListener(new DownloadViewAnimatorListener(this, 4));
        set.start();
    }

    /**
     * Each animator runs from 0 to 1 over the given duration. It reports through two listeners
     * built with this view, and each listener gets its own index.
     */
    private ValueAnimator animator(int update, int listener, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new DownloadViewUpdateListener(this, update));
        valueAnimator.addListener(new DownloadViewAnimatorListener(this, listener));
        return valueAnimator;
    }

    /**
     * Rebuilds the arrow: the shaft from topY down to currentY and the two head strokes ending at
     * currentY.
     */
    public void updatePath() {
        float x = this.startX + this.offsetX;
        float arm = this.radius * 0.3f;
        this.linePath.reset();
        this.linePath.moveTo(x, this.topY);
        this.linePath.lineTo(x, this.currentY);
        this.firstPath.reset();
        this.firstPath.moveTo(x - arm, this.currentY - arm);
        this.firstPath.lineTo(x, this.currentY);
        this.secondPath.reset();
        this.secondPath.moveTo(x + arm, this.currentY - arm);
        this.secondPath.lineTo(x, this.currentY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 200 by 300 view with a 3-pixel stroke gives radius 97, startX 3 and offsetX
        // 97, so the shaft sits at x 100. It also gives topY 101.5, lineLength 77.6 and baseY
        // 179.1.
        this.radius = (Math.min(w, h) / 2.0f) - this.strokeWidth;
        this.startX = (w / 2.0f) - this.radius;
        this.offsetX = this.radius;
        this.topY = (h / 2.0f) - (this.radius * 0.5f);
        this.lineLength = this.radius * 0.8f;
        this.baseY = this.topY + this.lineLength;
        this.currentY = this.baseY;
        // Each head stroke goes arm across and arm up, so it is arm times root 2 long. With radius
        // 97 the arm is 29.1 and the stroke is about 41.2.
        this.firstDashLength = (float) (this.radius * 0.3f * Math.sqrt(2.0d));
        this.secondDashLength = this.firstDashLength;
        this.ringRect.set((w / 2.0f) - this.radius, (h / 2.0f) - this.radius, (w / 2.0f) + this.radius, (h / 2.0f) + this.radius);
        updatePath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = this.ringRect.centerX();
        float cy = this.ringRect.centerY();
        // While secondAnimating is set, the radius shrinks by 0.1 times sin(pi times
        // secondFraction). There is no change at 0 and 1 and it is 10% smaller at 0.5, so the ring
        // pulses once.
        float r = this.radius * (1.0f - (this.secondAnimating ? 0.1f * (float) Math.sin(Math.PI * this.secondFraction) : 0.0f));
        this.ringPaint.setColor(0x40FFFFFF);
        canvas.drawCircle(cx, cy, r, this.ringPaint);
        // The paint goes back to opaque white after the translucent track, so the arc and the
        // finished ring are solid.
        this.ringPaint.setColor(Color.WHITE);
        if (this.drawStage != 2) {
            canvas.drawArc(this.ringRect, -90.0f, this.progress * 360.0f, false, this.ringPaint);
            // Arrow opacity falls as firstFraction rises: 0 gives 255, 0.5 gives 127 and 1 hides
            // the arrow. A null dash effect draws a path solid, and the effect is cleared
            // afterwards so the check lines are solid.
            this.linePaint.setAlpha((int) ((1.0f - this.firstFraction) * 255.0f));
            this.linePaint.setPathEffect(this.lineDash);
            canvas.drawPath(this.linePath, this.linePaint);
            this.linePaint.setPathEffect(this.firstDash);
            canvas.drawPath(this.firstPath, this.linePaint);
            this.linePaint.setPathEffect(this.secondDash);
            canvas.drawPath(this.secondPath, this.linePaint);
            this.linePaint.setPathEffect(null);
        } else {
            canvas.drawCircle(cx, cy, r, this.ringPaint);
        }
        if (this.animStage > 0 || this.drawStage == 2) {
            // Check mark: a short stroke down to the bottom point, then a long one up to the right.
            float s = this.radius * (1.0f + 0.1f * (float) Math.sin(Math.PI * this.fifthFraction));
            // s grows the check by up to 10%, reached at fifthFraction 0.5. With radius 97 and no
            // growth the points are (cx-38.8, cy), (cx-9.7, cy+29.1) and (cx+43.65, cy-29.1).
            // thirdFraction and fourthFraction draw that share of each stroke from its start
            // point.
            float x1 = cx - s * 0.4f, y1 = cy;
            float x2 = cx - s * 0.1f, y2 = cy + s * 0.3f;
            float x3 = cx + s * 0.45f, y3 = cy - s * 0.3f;
            this.linePaint.setAlpha(255);
            canvas.drawLine(x1, y1, x1 + (x2 - x1) * this.thirdFraction, y1 + (y2 - y1) * this.thirdFraction, this.linePaint);
            canvas.drawLine(x2, y2, x2 + (x3 - x2) * this.fourthFraction, y2 + (y3 - y2) * this.fourthFraction, this.linePaint);
        }
    }
}
