/*
 * Copies each frame's animated value into FreshDownloadView fields and requests a redraw. The
 * index picks which field or geometry a given animator drives. The animators must produce Float
 * values, or the casts throw.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.DashPathEffect;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.FreshDownloadView;

public final class DownloadViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int index;
    public final FreshDownloadView view;

    public DownloadViewUpdateListener(FreshDownloadView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        FreshDownloadView view = this.view;

        switch (this.index) {
            case 0:
                view.firstFraction = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
            case 1:
                view.secondFraction = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
            case 2:
                float v = (Float) animation.getAnimatedValue();
                // currentY moves down from baseY by up to 52% of the radius; for example, radius
                // 100 and v 0.5 give baseY + 26.
                view.currentY = view.baseY + view.getRadius() * 0.52f * v;
                view.updatePath();
                view.invalidate();
                break;
            case 3:
                float value = (Float) animation.getAnimatedValue();
                // Dash and gap both equal the segment length L, with phase L*value, so only the
                // first (1 - value)*L of each L units is drawn: 0 shows all of it and 1 shows
                // none.
                view.firstDash = new DashPathEffect(new float[]{view.firstDashLength, view.firstDashLength}, view.firstDashLength * value);
                view.secondDash = new DashPathEffect(new float[]{view.secondDashLength, view.secondDashLength}, view.secondDashLength * value);
                float v2 = view.baseY - view.topY;
                // The line's top slides from baseY at value 0 to topY at value 1; for example,
                // baseY 200, topY 100 and value 0.25 give fv 75 and a start at y 175.
                float fv = v2 * (1.0f - value);
                // reset clears the previous frame's segment, so only one line is drawn.
                view.linePath.reset();
                view.linePath.moveTo(view.startX + view.offsetX, view.topY + fv);
                view.linePath.lineTo(view.startX + view.offsetX, view.topY + fv + view.lineLength);
                view.lineDash = new DashPathEffect(new float[]{view.lineLength, view.lineLength}, view.lineLength * value);
                view.invalidate();
                break;
            case 4:
                view.thirdFraction = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
            case 5:
                view.fourthFraction = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
            default:
                view.fifthFraction = (Float) animation.getAnimatedValue();
                view.invalidate();
                break;
        }
    }
}
