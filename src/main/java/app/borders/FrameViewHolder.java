/*
 * Holds the views of one border-frame grid cell, each found by id once when the holder is built,
 * so binding code can reach them directly.
 */
package app.borders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageView likedIcon;
    public final ImageView proIcon;
    public final TextView downloadsText;
    public final TextView likesText;
    public final LinearLayout likesAndDownloadsLayout;
    public final RoundedFrameLayout selectionFrame;

    public FrameViewHolder(View view){
        super(view);
        this.thumbnail    = view.findViewById(R.id.imageview);
        this.likedIcon    = view.findViewById(R.id.liked);
        this.proIcon     = view.findViewById(R.id.proic);
        this.downloadsText     = view.findViewById(R.id.downloads);
        this.likesText     = view.findViewById(R.id.likes);
        this.likesAndDownloadsLayout     = view.findViewById(R.id.likesanddownloadslayout);
        // Rounded frame whose border color ThumbnailAdapter switches between the main color and
        // transparent to mark the selected cell.
        this.selectionFrame = view.findViewById(R.id.imageview_sel);
    }
}
