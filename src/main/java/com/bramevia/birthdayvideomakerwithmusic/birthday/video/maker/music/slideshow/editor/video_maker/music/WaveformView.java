/*
 * Renders a SoundFile's per-frame gains as vertical bars, one frame per pixel column starting at
 * offset. Each bar is coloured by whether its frame lies in the selection, and a white line marks
 * the playback frame. Callers store positions through setParameters and setPlayback, which do not
 * redraw, and convert between time and pixels with the helper methods.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import soundfile.SoundFile;

/**
 * Draws the gains of a SoundFile, one frame per pixel, with the selection between start and end
 * highlighted and the play position marked. Positions are in pixels; secondsToPixels and
 * pixelsToSeconds convert.
 */
public class WaveformView extends View {
    public SoundFile soundFile;
    /** The waveform's length in pixels at each zoom level. */
    public int[] zoomLevelLengths;
    public int zoomLevel;
    public float density = 1.0f;
    public int selectionStart, selectionEnd, offset;
    public int playbackPos = -1;
    private final Paint gridPaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        gridPaint.setColor(Color.GRAY);
        selectedPaint.setColor(Color.parseColor("#EA597A"));
        unselectedPaint.setColor(Color.LTGRAY);
        playbackPaint.setColor(Color.WHITE);
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        zoomLevel = 0;
        // Only one zoom level exists, and its length is the file's frame count, so maxPos is the
        // total number of frames.
        zoomLevelLengths = new int[]{soundFile.getNumFrames()};
        invalidate();
    }

    public void applyDensity(float density) {
        this.density = density;
        invalidate();
    }

    public boolean isInitialized() {
        return soundFile != null;
    }

    public int maxPos() {
        // Returns 0 until a sound file is set.
        return zoomLevelLengths == null ? 0 : zoomLevelLengths[zoomLevel];
    }

    public int secondsToPixels(double seconds) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative seconds;
        // negative values truncate toward zero instead.
        return (int) (seconds * SoundFile.SAMPLE_RATE / SoundFile.SAMPLES_PER_FRAME + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return (double) pixels * SoundFile.SAMPLES_PER_FRAME / SoundFile.SAMPLE_RATE;
    }

    public int millisecsToPixels(int msecs) {
        // Casting the sample rate to double makes the whole expression floating-point, so no
        // integer division happens before rounding.
        return (int) (msecs * (double) SoundFile.SAMPLE_RATE / (1000.0 * SoundFile.SAMPLES_PER_FRAME) + 0.5);
    }

    public int positionToMillis(int pixels) {
        return (int) (pixels * (1000.0 * SoundFile.SAMPLES_PER_FRAME) / SoundFile.SAMPLE_RATE + 0.5);
    }

    /** The frame count of a position, for SoundFile.writeFile. */
    public int secondsToFrames(double seconds) {
        // Uses the same formula as secondsToPixels, because one pixel is one frame.
        return (int) (seconds * SoundFile.SAMPLE_RATE / SoundFile.SAMPLES_PER_FRAME + 0.5);
    }

    /**
     * Only stores the values; the new selection and offset appear at the view's next redraw.
     */
    public void setParameters(int start, int end, int offset) {
        this.selectionStart = start;
        this.selectionEnd = end;
        this.offset = offset;
    }

    public void setPlayback(int pos) {
        // Also stores only, with no invalidate.
        playbackPos = pos;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) {
            return;
        }
        int height = getMeasuredHeight();
        int center = height / 2;
        int[] gains = soundFile.getFrameGains();
        int width = getMeasuredWidth();
        for (int x = 0; x < width; x++) {
            int frame = offset + x;
            // Stops when the file ends before the view's right edge.
            if (frame >= gains.length) {
                break;
            }
            // The selection is half-open: the selectionStart frame is highlighted, the
            // selectionEnd frame is not.
            Paint paint = frame >= selectionStart && frame < selectionEnd ? selectedPaint : unselectedPaint;
            // A gain of 256 would fill half the height: with height 200, center is 100, and a gain
            // of 128 gives h = 50, so the bar runs from 50 to 151.
            int h = gains[frame] * center / 256;
            canvas.drawLine(x, center - h, x, center + 1 + h, paint);
            // The default playbackPos of -1 matches no frame while offset is non-negative, so no
            // line is drawn.
            if (frame == playbackPos) {
                canvas.drawLine(x, 0, x, height, playbackPaint);
            }
        }
    }
}
