/*
 * View holder for one tool card. The card's frame, not the whole row, gets a ToolCardClickListener
 * bound to this holder.
 */
package app.editor.text;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class ToolViewHolder extends RecyclerView.ViewHolder {

    public final ToolAdapter adapter;

    public TextView name;

    public ImageView icon;

    public ToolViewHolder(ToolAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // A mismatched layout throws a ClassCastException, which is caught and leaves the later
        // fields unset and the card without a click listener.
        try {
            icon = (ImageView) view.findViewById(R.id.image_view_tool_icon);
            name = (TextView) view.findViewById(R.id.text_view_tool_name);
            RelativeLayout frameCard = (RelativeLayout) view.findViewById(R.id.frame_card);
            frameCard.setOnClickListener(new ToolCardClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
