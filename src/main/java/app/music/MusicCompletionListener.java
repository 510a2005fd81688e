/*
 * Reacts to a MediaPlayer reaching the end of its media by telling the held Musicuserinfo screen
 * that it is no longer loading.
 */
package app.music;

import android.media.MediaPlayer;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.Musicuserinfo;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Musicuserinfo musicInfo;

    public MusicCompletionListener(Musicuserinfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int index = Musicuserinfo.DEFAULT_INDEX;
        musicInfo.setLoading(false);
    }
}
