/*
 * RecyclerView adapter over the SongInfo objects in songs. Each is bound into a SongViewHolder,
 * and pause and done controls appear only on the row whose index equals playingPosition while
 * isPlaying is true. The row click listeners read three Musicuserinfo references, songHost,
 * activity and playHost, to report, preview and choose a song; when one is null, that listener
 * does nothing. SongRowClickListener sets playingPosition to -1 to mean no row is marked.
 */
package app.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.Musicuserinfo;
import com.bumptech.glide.Glide;

import java.util.List;

public final class SongAdapter extends RecyclerView.Adapter {
    public List songs;
    public Musicuserinfo songHost;
    public boolean isPlaying;
    public int playingPosition;

    public Musicuserinfo activity;

    public Musicuserinfo playHost;

    @Override
    public final int getItemCount() {
        // songs must be set before the list asks for its size; a null list throws here.
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        try {
            SongInfo songInfo = (SongInfo) this.songs.get(position);
            // The label joins the duration and path fields around a fixed phrase, and Glide loads
            // the thumbnail from the title field, showing load_large until it arrives.
            songViewHolder.nameText.setText(songInfo.duration + " Birthday Song " + songInfo.path);
            Glide.with(songViewHolder.itemView.getContext()).load(songInfo.title).placeholder(R.drawable.load_large).into(songViewHolder.thumbImage);

            System.out.println(songInfo.category + "songg entr011 " + songInfo.url);

            int i = this.playingPosition;
            ImageView imageView = songViewHolder.pauseButton;
            ImageView imageView2 = songViewHolder.playButton;
            try {
                // Rows are recycled, so both branches set all three views; otherwise a reused row
                // would keep the previous row's button state.
                if (position == i && this.isPlaying) {
                    imageView2.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    songViewHolder.doneText.setVisibility(View.VISIBLE);
                } else {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    songViewHolder.doneText.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself; the holder's constructor wires the click listeners.
        return new SongViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_song, viewGroup, false));
    }
}
