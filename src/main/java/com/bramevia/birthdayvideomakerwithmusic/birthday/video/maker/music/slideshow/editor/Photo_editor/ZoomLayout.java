/*
 * A RelativeLayout that listens for pinch gestures and keeps a zoom factor in scale, held between
 * 1 and 4; the begin and end callbacks only log.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

public class ZoomLayout extends RelativeLayout implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Zero means no factor has been recorded yet, or the last event was dropped.
     */
    public float lastFactor = 0.0f;
    public float scale = 1.0f;

    @Override
    // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i("ZoomLayout", "onScaleBegin");
        // Returning true lets the detector go on sending onScale for this gesture.
        return true;
    }

    @Override
    // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        Log.i("ZoomLayout", "onScale" + factor);
        // When the new factor's sign differs from a recorded one, the event is dropped and
        // lastFactor is reset, so the next event applies normally.
        if (this.lastFactor != 0.0f && Math.signum(factor) != Math.signum(this.lastFactor)) {
            this.lastFactor = 0.0f;
        } else {
            float scaleBy = factor;
            // The product is clamped to [1, 4]; for example, scale 3.5 and factor 1.2 give 4.2,
            // which is stored as 4.
            this.scale = Math.max(1.0f, Math.min(this.scale * scaleBy, 4.0f));
            this.lastFactor = factor;
        }
        return true;
    }

    @Override
    // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector detector) {
        Log.i("ZoomLayout", "onScaleEnd");
    }
    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
