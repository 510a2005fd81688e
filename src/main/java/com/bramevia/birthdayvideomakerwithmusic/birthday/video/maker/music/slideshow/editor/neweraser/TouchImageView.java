package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.eraser.TouchMode;
import app.eraser.ZoomGestureListener;

/**
 * The eraser's picture. It is drawn 1:1 through an image matrix, so a point of the view maps to
 * the picture by removing getTransForm() and dividing by getCurrentZoom(). Pinching zooms between
 * 1x and 5x; with pan on, one finger moves the picture.
 */
public class TouchImageView extends AppCompatImageView {

    public final Matrix imageMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public final PointF lastTouch = new PointF();
    public TouchMode state = TouchMode.NONE;
    public boolean panEnabled;
    public float minScale = 1f;
    public float maxScale = 5f;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this));
    }

    public static void changeState(TouchImageView view, TouchMode mode) {
        view.state = mode;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.imageMatrix.reset();
        setImageMatrix(this.imageMatrix);
    }

    public final float getCurrentZoom() {
        float[] values = new float[9];
        this.imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public final PointF getTransForm() {
        float[] values = new float[9];
        this.imageMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public final void setPan(boolean pan) {
        this.panEnabled = pan;
    }

    // Scales by deltaScale around the focus, kept between minScale and maxScale.
    public final void scaleImage(double deltaScale, float focusX, float focusY) {
        float current = getCurrentZoom();
        float target = Math.max(this.minScale, Math.min(this.maxScale, (float) (current * deltaScale)));
        float factor = target / current;
        this.imageMatrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(this.imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.panEnabled) {
            return false;
        }
        this.scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouch.set(event.getX(), event.getY());
                changeState(this, TouchMode.DRAG);
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.state == TouchMode.DRAG) {
                    this.imageMatrix.postTranslate(event.getX() - this.lastTouch.x, event.getY() - this.lastTouch.y);
                    setImageMatrix(this.imageMatrix);
                    this.lastTouch.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                changeState(this, TouchMode.NONE);
                break;
        }
        return true;
    }
}
