/*
 * Keeps an int preference picked in a dialog that holds a number label and a seek bar from 0 to
 * MAX. The dialog view is built in code each time it opens, seeded from value. The label follows
 * the bar as it moves. Only a positive close that the change listener accepts updates value,
 * persists it and refreshes the summary, which shows value as text.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A number picked on a seek bar in a dialog and stored as an int, 0 to 25 (the live wallpaper's
 * particle count, as the engine keeps at most 25 of each kind, and its speed, 20 being normal).
 */
public class SeekBarDialogPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
    public static final int MAX = 25;
    /**
     * Also the fallback for getPersistedInt when nothing has been stored yet.
     */
    public int value = MAX;
    public SeekBar seekBar;
    public TextView valueText;

    public SeekBarDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // MAX is used when the XML default attribute has no value.
        return a.getInt(index, MAX);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When restoring, the current value (MAX on first use) is the fallback if nothing is
        // stored. Otherwise the default is taken and written at once, so a later restore finds it.
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
        if (!restorePersistedValue) {
            persistInt(value);
        }
    }

    @Override
    protected View onCreateDialogView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; for example, density 2.0 gives 32 px on every side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        valueText = new TextView(getContext());
        valueText.setText(String.valueOf(value));
        layout.addView(valueText);
        seekBar = new SeekBar(getContext());
        // Progress runs 0 to MAX inclusive, so there are 26 positions.
        seekBar.setMax(MAX);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(this);
        layout.addView(seekBar);
        return layout;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult && seekBar != null) {
            int picked = seekBar.getProgress();
            // A change listener can veto the pick. Then nothing is stored and value keeps its old
            // number.
            if (callChangeListener(picked)) {
                value = picked;
                persistInt(picked);
                // Redraws the preference row so getSummary shows the new number.
                notifyChanged();
            }
        }
    }

    @Override
    public CharSequence getSummary() {
        return String.valueOf(value);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the label changes while dragging. The stored value changes on a positive close.
        valueText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
