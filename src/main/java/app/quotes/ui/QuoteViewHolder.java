/*
 * Holds the views of one quote row for a RecyclerView: the quote text, the share and copy buttons,
 * the favourite checkbox and the container. Each view is looked up once in the constructor, so
 * binding code and listeners such as CopyQuoteClickListener can reuse it.
 */
package app.quotes.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class QuoteViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;
    public final ImageButton shareButton;
    public final ImageButton copyButton;
    public final CheckBox favoriteCheckBox;
    public final RelativeLayout container;

    public QuoteViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the widget type in the layout. A different widget throws
        // ClassCastException, and a missing id leaves the field null.
        View itemText = itemView.findViewById(R.id.item);
        this.text = (TextView) itemText;
        View shareImage = itemView.findViewById(R.id.shareimage);
        this.shareButton = (ImageButton) shareImage;
        View copyToClip = itemView.findViewById(R.id.copytoclip);
        this.copyButton = (ImageButton) copyToClip;
        View favoriteItem = itemView.findViewById(R.id.favorite_item);
        this.favoriteCheckBox = (CheckBox) favoriteItem;
        View rel = itemView.findViewById(R.id.rel);
        this.container = (RelativeLayout) rel;
    }
}
