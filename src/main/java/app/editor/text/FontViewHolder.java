/*
 * View holder for a mode-0 font row. A tap stores its position as the adapter's selectedIndex and
 * passes that index to the TextEditFragment through setFont when one is attached. It then rebinds
 * the list so the black border moves.
 */
package app.editor.text;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final FontAdapter adapter;

    public final TextView name;

    public final ConstraintLayout container;

    public FontViewHolder(FontAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        name = (TextView) view.findViewById(R.id.text_view_font_item);
        container = (ConstraintLayout) view.findViewById(R.id.constraint_layout_wrapper_font_item);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int selected;
        FontAdapter adp = adapter;
        try {
            // This is NO_POSITION while the adapter has pending updates; such taps are dropped, so
            // selectedIndex never becomes -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selected = adp.selectedIndex = position;
            TextEditFragment host = adp.listener;
            if(host != null)
                host.setFont(selected);
            adp.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }
}
