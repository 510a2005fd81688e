/*
 * Click handler for a song row that picks its behaviour from the action code given by
 * SongViewHolder. Code 0 opens a bottom sheet labelled with the song, 1 stores the song as the
 * chosen music and closes the hosting screen, and any other code toggles preview playback for that
 * row. Each path first reads the holder's current adapter position and stops on -1, RecyclerView's
 * value for a row with no bound position. It then reads the Musicuserinfo it needs from the
 * adapter and does nothing if that is null.
 */
package app.music;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.Musicuserinfo;

import java.io.File;
import java.util.List;

import app.ui.BottomSheetFragment;
import app.ui.NetworkUtils;
import music.MusicTrackInfo;

public final class SongRowClickListener implements View.OnClickListener {

    public final int action;
    public final SongViewHolder holder;

    public SongRowClickListener(SongViewHolder holder, int action) {

        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        SongViewHolder holder = this.holder;

        switch (this.action) {
            // default is written first, but Java still matches cases 0 and 1 before falling back
            // to it, so action 2 from the holder lands here.
            default:
                SongAdapter adapter = holder.adapter;
                try {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == -1) {
                        return;
                    }
                    Musicuserinfo activity = adapter.activity;
                    if (activity == null) {
                        return;
                    }

                    int i = adapter.playingPosition;
                    List songs = adapter.songs;
                    // Clicking the marked row pauses the player if it is running and clears the
                    // mark to -1; clicking another row loads that song and marks it, so with row 3
                    // marked a click on row 5 leaves playingPosition at 5.
                    if (adapterPosition == i) {

                        System.out.println("clikkkkkkkkk");
                        SongInfo songInfo = (SongInfo) songs.get(adapterPosition);
                        if (activity.mediaPlayer.isPlaying()) {
                            activity.mediaPlayer.pause();
                        }
                        adapter.playingPosition = -1;
                    } else {
                        System.out.println("clikkkkkkkkk123");
                        SongInfo songInfo2 = (SongInfo) songs.get(adapterPosition);

                        activity.loadSong(songInfo2);
                        adapter.playingPosition = adapterPosition;
                    }

                    // Rebinding every row makes each recompute its play and pause buttons against
                    // the new playingPosition.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 1:
                int adapterPosition2 = holder.getAdapterPosition();
                if (adapterPosition2 != -1) {

                    SongAdapter adapter2 = holder.adapter;
                    Musicuserinfo playHost = adapter2.playHost;
                    if (playHost != null) {
                        SongInfo songInfo4 = (SongInfo) adapter2.songs.get(adapterPosition2);
                        MyApplication.musicSelected = true;
                        // path must hold a decimal integer here, as Integer.parseInt requires.
                        NetworkUtils.selectedSongDuration = songInfo4.duration;
                        NetworkUtils.selectedSongNumber = Integer.parseInt(songInfo4.path);
                        // playHost supplies the song's file path, which is made absolute before
                        // being stored as the current music title.
                        String stringExtra = playHost.getSongFilePath(songInfo4);
                        File file = new File(stringExtra);
                        MusicTrackInfo musicTrackInfo = new MusicTrackInfo();
                        musicTrackInfo.title = file.getAbsolutePath();
                        System.out.println("asdfghjkl" + musicTrackInfo.title);

                        MyApplication.getInstance().currentMusic = musicTrackInfo;
                        // The selection is stored in static and application state before playHost
                        // is finished.
                        playHost.finish();
                        holder.getAdapterPosition();
                    }
                }

                return;
            case 0:

                int adapterPosition4 = holder.getAdapterPosition();
                if (adapterPosition4 != -1) {

                    SongAdapter adapter4 = holder.adapter;
                    Musicuserinfo songHost = adapter4.songHost;
                    if (songHost != null) {

                        SongInfo songInfo7 = (SongInfo) adapter4.songs.get(adapterPosition4);

                        BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
                        // The sheet label joins duration and path around " Songs ", and the
                        // fragment is shown through songHost's support fragment manager.
                        bottomSheetFragment.label = songInfo7.duration + " Songs " + songInfo7.path;

                        bottomSheetFragment.show(songHost.getSupportFragmentManager(), bottomSheetFragment.getTag());
                    }
                }
                return;
        }
    }
}
