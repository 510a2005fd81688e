/*
 * Makes one row of SongEditActivity's track list the single checked row and loads its track. The
 * adapter's inflater field holds the SparseBooleanArray of checked positions, and its source field
 * holds the SongEditActivity. The adapter's selectedPosition remembers the row last loaded, so
 * tapping that row again skips the reload.
 */
package app.music;

import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;

import app.templates.MixedItemAdapter;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;

import music.MusicTrackInfo;

public final class SongSelectClickListener implements View.OnClickListener {

    public final CheckableViewHolder holder;

    public final MixedItemAdapter state;

    public SongSelectClickListener(MixedItemAdapter songListAdapter, CheckableViewHolder holder) {
        this.state = songListAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        MixedItemAdapter songListAdapter = state;
        CheckableViewHolder viewHolder = holder;
        SparseBooleanArray checkedItems;
        try {
            checkedItems = (SparseBooleanArray) songListAdapter.inflater;
        } catch (Exception exception) {
            Log.e("ContentValues", "An error occurred", exception);
            return;
        }
        SongEditActivity songEditActivity = (SongEditActivity) songListAdapter.source;
        try {
            // Clearing before the put keeps at most one position checked, the tapped one.
            checkedItems.clear();
            ((SparseBooleanArray) songListAdapter.inflater).put(viewHolder.getAdapterPosition(), true);
            int selectionIndex = SongEditActivity.selectionIndex;
            songEditActivity.updatePlayer(-1);
            // getAdapterPosition returns -1 for a holder that is no longer bound; songList.get(-1)
            // then throws, the catch below logs it, and selectedPosition keeps its old value.
            int adapterPosition = viewHolder.getAdapterPosition();
            try {
                if (songListAdapter.selectedPosition != adapterPosition) {
                    songEditActivity.selectedSongPath = ((MusicTrackInfo) songEditActivity.songList.get(adapterPosition)).title;
                    SongEditActivity.loadTrack(songEditActivity);
                }
                songListAdapter.selectedPosition = adapterPosition;
            } catch (Exception exception) {
                Log.e("ContentValues", "An error occurred", exception);
            }
            // trackSelected is set even when the track load above failed, because that failure is
            // caught inside.
            songEditActivity.trackSelected = true;
        } catch (Exception exception3) {
            Log.e("ContentValues", "An error occurred", exception3);
            return;
        }
        try {
            // Redraws every row so each checkbox matches the new checked array; an exception here
            // is ignored.
            songListAdapter.notifyDataSetChanged();
        } catch (Exception exception2) { }
    }
}
