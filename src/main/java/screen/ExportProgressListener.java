package screen;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;

/** The video maker whose save progress (exportProgress) a ticker.ProgressTicker shows. */
public final class ExportProgressListener {
    public final VideoMakerActivity activity;

    public ExportProgressListener(VideoMakerActivity activity) {
        this.activity = activity;
    }
}
