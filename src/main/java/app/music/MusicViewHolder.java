/*
 * Holds the child views of one music grid item. All of them are found by id once in the
 * constructor, so later binding code reads final fields instead of searching the view tree.
 */
package app.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class MusicViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public final TextView downloadsText;

    public final ImageView likedIcon;

    public final TextView likesText;

    public final LinearLayout likesLayout;

    public final RelativeLayout musicLayout;

    /**
     * Found under R.id.imageview_sel, an id separate from the imageView field's R.id.imageview.
     */
    public final RoundedFrameLayout selectionFrame;

    public final ImageView profilePic;

    public final TextView profileName;

    public final RelativeLayout profileImageLayout;
    public final ImageView infoIcon;

    /**
     * Each lookup runs on the item view passed to super. An id missing from that layout leaves its
     * field null, and an id on a view of another type throws ClassCastException here.
     */
    public MusicViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.imageview);
        this.infoIcon = (ImageView) view.findViewById(R.id.musicinfo);
        this.profileImageLayout = (RelativeLayout) view.findViewById(R.id.profileimg);
        this.musicLayout = (RelativeLayout) view.findViewById(R.id.musicview);
        this.profilePic = (ImageView) view.findViewById(R.id.profilepic);
        this.profileName = (TextView) view.findViewById(R.id.profilename);
        this.likedIcon = (ImageView) view.findViewById(R.id.liked);
        this.downloadsText = (TextView) view.findViewById(R.id.downloads);
        this.likesText = (TextView) view.findViewById(R.id.likes);
        this.likesLayout = (LinearLayout) view.findViewById(R.id.likesanddownloadslayout);
        this.selectionFrame = (RoundedFrameLayout) view.findViewById(R.id.imageview_sel);
    }
}
