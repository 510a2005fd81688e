/*
 * Row holder for SongAdapter that finds the item_song views once and attaches one
 * SongRowClickListener to each tappable view. Each listener keeps a reference back to this holder,
 * so a click can read the row's current adapter position and its adapter. The report icon gets
 * action 0, the done text action 1 and the row area action 2, which SongRowClickListener handles
 * in its default preview-toggle branch.
 */
package app.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final SongAdapter adapter;
    public final TextView doneText;
    public final ImageView thumbImage;
    public final ImageView playButton;
    public final ImageView pauseButton;
    public final TextView nameText;

    /**
     * The inflated view must contain every id looked up here; if the reportsong, music_done or
     * songclick view is missing, the listener setup below throws.
     */
    public SongViewHolder(SongAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.thumbImage = (ImageView) view.findViewById(R.id.songThumbImageView);
        LinearLayout songClick = (LinearLayout) view.findViewById(R.id.songclick);
        ImageView report_song = view.findViewById(R.id.reportsong);
        this.nameText = (TextView) view.findViewById(R.id.songNameTextView);
        this.doneText = (TextView) view.findViewById(R.id.music_done);
        this.playButton = (ImageView) view.findViewById(R.id.btnPlay);
        this.pauseButton = (ImageView) view.findViewById(R.id.btnPause);

        report_song.setOnClickListener(new SongRowClickListener(this, 0));
        this.doneText.setOnClickListener(new SongRowClickListener(this, 1));
        songClick.setOnClickListener(new SongRowClickListener(this, 2));
    }
}
