/*
 * Binds one font row of a FontAdapter list and handles taps on it. A tap reports the row's
 * position to the adapter's TextEditFragment listener through setShadow, stores it as the
 * adapter's selected index and redraws the list.
 */
package app.editor.text;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class FontViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FontAdapter adapter;
    public final TextView textView;
    public final ConstraintLayout wrapper;

    public FontViewHolder2(FontAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.textView = (TextView) view.findViewById(R.id.text_view_font_item);
        this.wrapper = (ConstraintLayout) view.findViewById(R.id.constraint_layout_wrapper_font_item);
        // The whole row, not just the text view, receives taps.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        FontAdapter adapter = this.adapter;
        try {
            // The listener may be null. The selection still moves in that case.
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item is being
            // removed or rebound; such a tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            TextEditFragment listener = adapter.listener;
            if (listener != null) {
                listener.setShadow(position);
            }
            adapter.selectedIndex = position;
            // Rebinding every row lets both the previously selected row and the new one redraw
            // with their updated state.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
