package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.music;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.gallery.GalleryAdapter;
import garnelia.SearchTextWatcher;
import music.MusicTrackInfo;

/**
 * The second device-music picker and trimmer: the song trimmer (SongEditActivity) with a searchable
 * list of the device's songs, each of which can be heard before it is trimmed.
 */
public class GarneLiaActivity extends SongEditActivity {
    public static int selectedPosition;
    public static int errorCode;

    public WeakReference<GarneLiaActivity> selfRef;
    public WeakReference<Activity> activityRef;
    public WeakReference<Context> contextRef;
    /** Every song found; the list shows those whose name matches the search. */
    public ArrayList allTracks = new ArrayList();
    public GalleryAdapter adapter;
    /** Loads the song sent to it (StorageClickListener, message arg1 3). */
    public Handler loadHandler;
    public MusicTrackInfo selectedTrack;
    public MusicTrackInfo currentMusic;
    public String selectedPath;

    /** 0 = the selected row shows play, 1 = it is heard. */
    public int playState;
    public boolean playRequested;
    public String selectedSong;
    public MediaPlayer previewPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        selfRef = new WeakReference<>(this);
        activityRef = new WeakReference<>(this);
        contextRef = new WeakReference<>(this);
        super.onCreate(savedInstanceState);
        // The time boxes move the markers (kind 1).
        startText.addTextChangedListener(new SearchTextWatcher(this, 1));
        endText.addTextChangedListener(new SearchTextWatcher(this, 1));
    }

    /** Shows the songs read by the background task (MultiTask kind 2) in the searchable list. */
    public static void showSongList(GarneLiaActivity activity) {
        activity.allTracks = new ArrayList(activity.songList);
        activity.adapter = new GalleryAdapter(activity, new ArrayList<MusicTrackInfo>(activity.songList));
        activity.songRecyclerView.setAdapter(activity.adapter);
    }

    /** The selection of the list changed: the chosen song is read into the trimmer. */
    public static void onSelectionChanged(GarneLiaActivity activity) {
        if (activity.selectedSong != null) {
            activity.selectedSongPath = activity.selectedSong;
            SongEditActivity.loadTrack(activity);
        }
    }

    /** Lets the selected list song be heard. */
    public static void startPlayback(GarneLiaActivity activity) {
        activity.stopPlayer();
        try {
            activity.previewPlayer = new MediaPlayer();
            activity.previewPlayer.setDataSource(activity.selectedSong);
            activity.previewPlayer.prepare();
            activity.previewPlayer.start();
            activity.isPlaying = true;
        } catch (Exception e) {
            activity.isPlaying = false;
        }
    }

    public void stopPlayer() {
        if (previewPlayer != null) {
            previewPlayer.release();
            previewPlayer = null;
        }
        if (isPlaying) {
            pausePlayback();
        }
        isPlaying = false;
    }

    @Override
    public void onDestroy() {
        if (previewPlayer != null) {
            previewPlayer.release();
            previewPlayer = null;
        }
        super.onDestroy();
    }
}
