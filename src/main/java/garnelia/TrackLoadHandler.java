package garnelia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music.GarneLiaActivity;

import music.MusicTrackInfo;

/**
 * GarneLiaActivity's loadHandler: a message with arg1 3 carries the chosen track in obj, which is
 * read into the trimmer (the track's title holds its file path).
 */
public final class TrackLoadHandler extends Handler {
    public final GarneLiaActivity activity;

    public TrackLoadHandler(GarneLiaActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 3 && msg.obj instanceof MusicTrackInfo) {
            activity.selectedSongPath = ((MusicTrackInfo) msg.obj).title;
            SongEditActivity.loadTrack(activity);
        }
    }
}
