package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * One audio file from the device's media store: its id, title, display name, path and duration
 * in milliseconds.
 */
public class MusicData {
    public long track_Id;
    public String track_Title;
    public String track_displayName;
    public String track_data;
    public long track_duration;

    public String getTrack_Title() {
        return track_Title;
    }

    public String getTrack_displayName() {
        return track_displayName;
    }

    /** Plays this track on the given player from the start. */
    public void play(Context context, MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(track_data));
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
