package app.listeners;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callbacks.VideoCreateTask;
import app.gesture.EraseCallback;

/**
 * A callback bound to a target by kind. Kind 5 follows ffmpeg's log for VideoCreateTask: each
 * "time=hh:mm:ss.xx" is turned into the percentage of the video done, kept in
 * VideoMakerActivity.progress and shown in the saving dialog.
 */
public final class ActionListener implements LogCallback, EraseCallback {
    public final Object target;
    public final int kind;

    public ActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void apply(LogMessage message) {
        final VideoMakerActivity activity = ((VideoCreateTask) this.target).activity;
        String text = message.getText();
        if (text == null || !text.contains("time=")) {
            return;
        }
        float totalSeconds = Math.max(1.0f, activity.exportFrameCount / (float) VideoMakerActivity.EXPORT_FPS);
        Matcher matcher = Pattern.compile("time=(\\d+):(\\d+):(\\d+(\\.\\d+)?)").matcher(text);
        while (matcher.find()) {
            float seconds = Integer.parseInt(matcher.group(1)) * 3600.0f + Integer.parseInt(matcher.group(2)) * 60.0f + Float.parseFloat(matcher.group(3));
            VideoMakerActivity.progress = Math.min(100, (int) (seconds * 100.0f / totalSeconds));
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.themeApplier.setProgress(VideoMakerActivity.progress);
            }
        });
    }
}
