/*
 * Runnable whose kind picks one of several deferred UI actions against a target object. Kind 0
 * collapses a sub-item in an EffectAdapter, and kind 1 places a SpeedControl's value label over
 * the seek bar thumb. Kind 29 opens VideoMakerActivity with the arranged photo paths, and any
 * other kind starts preview playback in SongEditActivity from a waveform position. The value field
 * carries the position for kinds 0 and 1 and the default. The handler is set only by the
 * four-argument constructor and read only by kind 29.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

import java.io.FileInputStream;

import app.gallery3.ArrangeRunnable;
import garnelia.PlaybackCompletionListener;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;
    public final Handler handler;

    /**
     * This constructor is for the kinds that need a position value; it leaves handler null.
     */
    public DelayedTask(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.handler = null;
    }

    /**
     * Kind 29, posted by ArrangeRunnable on its handler once the photos are arranged. The flag is
     * not kept.
     */
    public DelayedTask(int kind, Object target, Handler handler, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.value = 0;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Object target = this.target;
        int value = this.value;
        // kind selects which of the posted actions runs
        switch (this.kind) {
            case 0:
                EffectAdapter adapter = (EffectAdapter) ((AnimatorCallbackListener) target).owner;
                // value is the adapter position; the first sub-item of that group is marked
                // collapsed and the row is rebound.
                adapter.getSubItem(value, 0).expanded = false;
                adapter.notifyItemChanged(value);
                return;
            case 1:
                SpeedControl control = (SpeedControl) target;
                int[] values = new int[2];
                SeekBar seekBar = control.seekBar;
                seekBar.getLocationOnScreen(values);
                // Maps the progress value to a screen x: track width (width minus both paddings)
                // divided by max, times value, plus the bar's screen left and its left padding.
                // For example, width 500, paddings 25 each, max 90, value 45 and screen left 10
                // give 450/90*45 + 10 + 25 = 260.
                float currentPos = (float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / seekBar.getMax() * value + values[0] + seekBar.getPaddingLeft();
                int[] otherLoc = new int[2];
                control.view.getLocationOnScreen(otherLoc);
                View textView = control.valueText;
                // Centres the label on that x and subtracts the container's screen left, so the
                // position is relative to control.view. With the 260 above, a 40-pixel label and a
                // container at 10, x becomes 230.
                textView.setX((currentPos - (textView.getWidth() / 2.0f)) - otherLoc[0]);
                return;
            case 29:
                // The loading toast goes through app.dispatch.TaskRunner kind 21 on the handler, and
                // the multi-photo video maker (no "videotype" extra) opens with the photo paths in
                // the arranged grid order; it decodes them from "imagePaths" into the selected images.
                this.handler.post(new app.dispatch.TaskRunner(this, 21));
                ArrangePhotosActivity arrangeActivity = ((ArrangeRunnable) target).activity;
                Intent intent = new Intent(arrangeActivity, VideoMakerActivity.class);
                intent.putStringArrayListExtra("imagePaths", arrangeActivity.photoPaths);
                arrangeActivity.startActivity(intent);
                return;
            default:
                final SongEditActivity activity = (SongEditActivity) target;
                try {
                    activity.playStartMillis = activity.waveformView.positionToMillis(value);
                    // The end point depends on where the tap lies: before startPos it plays up to
                    // startPos, past endPos it plays to maxPos, and inside the selection it plays
                    // to endPos.
                    if (value < activity.startPos) {
                        activity.playEndMillis = activity.waveformView.positionToMillis(activity.startPos);
                    } else if (value > activity.endPos) {
                        activity.playEndMillis = activity.waveformView.positionToMillis(activity.maxPos);
                    } else {
                        activity.playEndMillis = activity.waveformView.positionToMillis(activity.endPos);
                    }
                    activity.playStartOffset = 0;
                    int startFrame = activity.waveformView.secondsToFrames(activity.playStartMillis * 0.001d);
                    int endFrame = activity.waveformView.secondsToFrames(activity.playEndMillis * 0.001d);
                    int startByte = activity.soundFile.frameToByteOffset(startFrame);
                    int endByte = activity.soundFile.frameToByteOffset(endFrame);
                    // The player is re-sourced with just that byte slice of the file only when
                    // subset playback is allowed and both byte offsets are non-negative; otherwise
                    // the player's current source is kept.
                    if (activity.canPlaySubset && startByte >= 0 && endByte >= 0) {
                        try {
                            activity.mediaPlayer.reset();
                            activity.mediaPlayer.setAudioStreamType(3);
                            FileInputStream subsetStream = new FileInputStream(activity.file.getAbsolutePath());
                            try {
                                activity.mediaPlayer.setDataSource(subsetStream.getFD(), startByte, endByte - startByte);
                            } finally {
                                subsetStream.close();
                            }
                            activity.mediaPlayer.prepare();
                            // Storing the start time as the offset records that the stream already
                            // begins at the chosen point, so the seek below is skipped.
                            activity.playStartOffset = activity.playStartMillis;
                        } catch (Exception e) {
                            System.out.println("Exception trying to play file subset");
                            activity.mediaPlayer.reset();
                            activity.mediaPlayer.setAudioStreamType(3);
                            activity.mediaPlayer.setDataSource(activity.file.getAbsolutePath());
                            activity.mediaPlayer.prepare();
                            activity.playStartOffset = 0;
                        }
                    }
                    activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity, 2));
                    activity.isPlaying = true;
                    // seekTo runs whenever playStartOffset is 0, which is the case when the
                    // byte-range path was skipped or fell back.
                    if (activity.playStartOffset == 0) {
                        activity.mediaPlayer.seekTo(activity.playStartMillis);
                    }
                    activity.mediaPlayer.start();
                    activity.updateDisplay();
                    activity.updateButtons();
                    return;
                } catch (Exception e) {
                    activity.showError(e, activity.getResources().getText(R.string.perr));
                    return;
                }
        }
    }
}
