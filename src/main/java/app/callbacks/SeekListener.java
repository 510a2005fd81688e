/*
 * Single seek-bar listener for several screens; kind fixes both the target's type and what a move
 * changes. Kind 0 drives a SpeedControl, kind 1 a FilterActivity's filter opacity and kind 2 an
 * OverlayActivity's overlay alpha. Any other kind sets the alpha of the current sticker in a
 * PhotoEditorActivity. Only kind 0 does anything when tracking stops: it reports the final speed
 * to the control's listener.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.FilterActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;

import filters.EffectFilter;
import imaging.EffectItemBinding;
import app.sticker.StickerItem;

public final class SeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Each branch casts this to the class that matches kind. A mismatched pair throws
     * ClassCastException, and only the default branch catches it.
     */
    public final Object target;
    public final int kind;

    public SeekListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        switch (kind) {
            case 0:
                SpeedControl speedControl = (SpeedControl) target;
                speedControl.updateSpeed(value);
                break;

            case 1:
                // The progress is scaled by 0.01, so a progress of 75 becomes an opacity of 0.75f.
                float opacity = value * 0.01f;
                FilterActivity filterActivity = (FilterActivity) target;
                filterActivity.opacity = opacity;
                // A new filter and a new processor are built on every change, so applyFilters
                // always works with the current opacity.
                filterActivity.filterEffect = new EffectFilter(opacity);
                filterActivity.imageProcessor = new EffectItemBinding(filterActivity);

                filterActivity.applyFilters();
                break;

            case 2:

                OverlayActivity overlayActivity = (OverlayActivity) target;
                overlayActivity.opacity = value * 0.01f; // Calculate opacity
                overlayActivity.overlayView.setAlpha(overlayActivity.opacity); // Update alpha for UI feedback
                break;

            default:
                try {
                    PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) target;
                    StickerItem currentSticker = photoEditorActivity.photoEditorView.getCurrentSticker();
                    if (currentSticker != null) {
                        // The raw progress is passed here without scaling, unlike the 0.01 factor
                        // in kinds 1 and 2.
                        currentSticker.setAlpha(value); // Set sticker alpha
                    }
                } catch (Exception e) {
                    e.printStackTrace(); // Handle exceptions
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                SpeedControl speedControl = (SpeedControl)  target;
                // Speed is reported once per drag, on release, while updateSpeed runs on every
                // progress change during the drag.
                SpeedChangeListener speedChangeListener = speedControl.speedListener;
                if (speedChangeListener != null) {
                    speedChangeListener.onSpeedChanged(speedControl.speed);
                }
                break;

            default:

                break;
        }
    }
}
