/*
 * Feeds pinch gestures to a touch image view: it marks the view as zooming when a pinch begins,
 * scales the image about the pinch focus on each step, and returns the view to NONE when the pinch
 * ends.
 */
package app.eraser;

import android.view.ScaleGestureDetector;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.TouchImageView;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TouchImageView imageView;

    public ZoomGestureListener(TouchImageView touchImageView) {
        this.imageView = touchImageView;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // getScaleFactor gives the change since the previous scale event, so scaleImage receives
        // small incremental steps such as 1.05, not the total zoom.
        double scaleFactor = scaleGestureDetector.getScaleFactor();
        float focusX = scaleGestureDetector.getFocusX();
        float focusY = scaleGestureDetector.getFocusY();
        this.imageView.scaleImage(scaleFactor, focusX, focusY);
        // Returning true marks the event as handled, so the next factor is measured from this
        // point.
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        TouchImageView.changeState(this.imageView, TouchMode.ZOOM);
        return true;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        super.onScaleEnd(scaleGestureDetector);
        TouchImageView.changeState(this.imageView, TouchMode.NONE);
    }
}
