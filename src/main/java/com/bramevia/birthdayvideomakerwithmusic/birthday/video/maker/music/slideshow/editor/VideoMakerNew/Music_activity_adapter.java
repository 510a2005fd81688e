/*
 * Backs a ListView with song titles. allSongs is the very list passed in, and songs holds the rows
 * shown, starting as a copy of it. filtere rebuilds songs from allSongs and redraws the list.
 * stopMusic stops the shared MediaPlayer if it is playing.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio.MusicData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device songs of Music_list_activity, one title a row. filtere keeps the songs whose title
 * contains the search text; stopMusic stops the preview playing in the shared player.
 */
public class Music_activity_adapter extends BaseAdapter {
    public final ArrayList<MusicData> allSongs;
    /**
     * getCount, getItem and getView read only this list, so filtering changes what they see.
     */
    public final List<MusicData> songs = new ArrayList<>();
    public final MediaPlayer mediaPlayer;
    public final Context context;

    public Music_activity_adapter(ArrayList<MusicData> musicData, MediaPlayer mediaPlayer, Context context) {
        this.allSongs = musicData;
        this.songs.addAll(musicData);
        this.mediaPlayer = mediaPlayer;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.songs.size();
    }

    @Override
    public Object getItem(int position) {
        return this.songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same song gets a new id after a filter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused and only their text is reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(this.songs.get(position).getTrack_Title());
        return convertView;
    }

    /** query is lower case already; an empty query shows every song again. */
    public List<MusicData> filtere(String query) {
        // Rebuilds from allSongs every time, so narrowing and then widening the query works. For
        // example, "hap" keeps "Happy Day" and drops "Birthday".
        this.songs.clear();
        for (MusicData song : this.allSongs) {
            String title = song.getTrack_Title();
            // Titles are lowercased in the device locale before matching. A song with a null title
            // shows only for an empty query.
            if (query.isEmpty() || (title != null && title.toLowerCase(Locale.getDefault()).contains(query))) {
                this.songs.add(song);
            }
        }
        // Tells the ListView that songs changed so it asks for counts and rows again.
        notifyDataSetChanged();
        // Returns the adapter's own list, not a copy, so later filtere calls change it.
        return this.songs;
    }

    public void stopMusic() {
        try {
            // isPlaying can throw IllegalStateException in some player states; the catch below
            // absorbs that.
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
