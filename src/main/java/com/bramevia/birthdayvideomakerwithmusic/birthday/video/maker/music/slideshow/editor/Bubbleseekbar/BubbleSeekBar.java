/*
 * A SeekBar that listens to its own changes and passes them to one OnProgressChangedListener,
 * giving each value both as an int and as a float. Changes are passed on as they happen. When the
 * finger lifts, two more calls follow with the final value.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Bubbleseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Slider of whole steps (seconds per photo) that reports the value while it moves, when the
 * finger lifts and once the value is settled.
 */
public class BubbleSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar registers itself as its own change listener. A later setOnSeekBarChangeListener
        // call on this view replaces it and stops every OnProgressChangedListener callback.
        setOnSeekBarChangeListener(this);
    }

    /**
     * Rounds to the nearest whole step before setting, so 2.4 becomes 2 and 2.5 becomes 3.
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Passes on every change, whether it comes from the user or from setProgress; the float
        // argument is the same value as the int.
        if (listener != null)
            listener.onProgressChanged(this, progress, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.getProgressOnActionUp(this, getProgress(), getProgress());
            listener.getProgressOnFinally(this, getProgress(), getProgress());
        }
    }
}
