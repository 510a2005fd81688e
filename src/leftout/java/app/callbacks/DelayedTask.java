// Left out of the build: the androidx.core ResourcesCompat font-callback post (kind 2) and Material SideSheetBehavior settle (kind 3) cases that R8 merged into DelayedTask.
// Moved unchanged from src/main/java/app/callbacks/DelayedTask.java; only library code created or called them.
package app.callbacks;

import android.view.View;
import com.google.android.material.sidesheet.SideSheetBehavior;
import app.typeface.TypefaceTarget;

public final class DelayedTask implements Runnable {
    public final void run() {
        switch (this.kind) {
            case 2:
                ((TypefaceTarget) target).deliverResult(value);
                return;
            case 3:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.p.get();
                // Does nothing when get() returns null.
                if (view != null) {
                    behavior.z(view, value, false);
                    return;
                }
                return;
        }
    }
}

// Kind 4 (default) play-from-position body, moved unchanged from src/main/java/app/callbacks/DelayedTask.java: the trimmer screen (SongEditActivity, written anew) plays through its own startPlayback(int), which DelayedTask now calls.
final class DelayedTaskPlayFromPosition {
    void run(Object target, int value) {
                final GarneLiaActivity activity = (GarneLiaActivity) target;
                try {
                    // Plays from waveform position value. It stops at startMarker when value is
                    // before it, at maxPosition when value is past endMarker, and at endMarker
                    // otherwise.
                    activity.playStartMillis = activity.waveformView.positionToMillis(value);
                    if (value < activity.startMarker) {
                        activity.playEndMillis = activity.waveformView.positionToMillis(activity.startMarker);
                    } else if (value > activity.endMarker) {
                        activity.playEndMillis = activity.waveformView.positionToMillis(activity.maxPosition);
                    } else {
                        activity.playEndMillis = activity.waveformView.positionToMillis(activity.endMarker);
                    }
                    activity.playStartOffset = 0;
                    int startFrame = activity.waveformView.secondsToFrames(activity.playStartMillis * 0.001d);
                    int endFrame = activity.waveformView.secondsToFrames(activity.playEndMillis * 0.001d);
                    int startByte = activity.soundFile.frameToByteOffset(startFrame);
                    int endByte = activity.soundFile.frameToByteOffset(endFrame);
                    // Loads only the byte range when subset playback is allowed and both offsets
                    // are non-negative. Otherwise the player keeps its current source.
                    if (activity.canPlaySubset && startByte >= 0 && endByte >= 0) {
                        try {
                            activity.mediaPlayer.reset();
                            activity.mediaPlayer.setAudioStreamType(3);
                            activity.mediaPlayer.setDataSource(new FileInputStream(activity.audioFile.getAbsolutePath()).getFD(), startByte, endByte - startByte);
                            activity.mediaPlayer.prepare();
                            activity.playStartOffset = activity.playStartMillis;
                        } catch (Exception e) {
                            // Falls back to the whole file. The offset is reset to 0 so that the
                            // seek below applies.
                            System.out.println("Exception trying to play file subset");
                            activity.mediaPlayer.reset();
                            activity.mediaPlayer.setAudioStreamType(3);
                            activity.mediaPlayer.setDataSource(activity.audioFile.getAbsolutePath());
                            activity.mediaPlayer.prepare();
                            activity.playStartOffset = 0;
                        }
                    }
                    activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity, 1));
                    activity.isPlaying = true;
                    // An offset of 0 means the player holds the full file and must seek. A loaded
                    // subset already starts at playStartMillis.
                    if (activity.playStartOffset == 0) {
                        activity.mediaPlayer.seekTo(activity.playStartMillis);
                    }
                    activity.mediaPlayer.start();
                    activity.updateDisplay();
                    activity.updateButtons();
                    return;
                } catch (Exception e) {
                    // Any failure, including in the fallback, is shown through showError with the
                    // perr text.
                    activity.showError(e, activity.getResources().getText(R.string.perr));
                    return;
                }
    }
}
