/*
 * Adapter for two font-style lists, chosen by mode. Mode 0 shows each font name drawn in its own
 * typeface; any other mode shows sample text with one shadow style. Both use item_font and draw a
 * black border around the row at selectedIndex, which FontViewHolder updates on tap. The
 * constructor sets only mode, so the caller must assign items, inflater and context before the
 * list is shown.
 */
package app.editor.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.List;

import androidx.core.content.ContextCompat;

import viewutil.ViewFinder;

import textstyle.ShadowStyle;

public final class FontAdapter extends RecyclerView.Adapter {

    /**
     * In mode 0 the entries are font names passed to ViewFinder.applyTypeface; in other modes they
     * are ShadowStyle objects.
     */
    public List items;

    public int selectedIndex;

    public Context context;

    public LayoutInflater inflater;

    /**
     * FontViewHolder passes it the tapped index. It may be null, in which case the callback is
     * skipped.
     */
    public TextEditFragment listener;

    public final int mode;

    public FontAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        switch(mode) {
            case 0: return items.size();
            default: return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0: {
                FontViewHolder holder = (FontViewHolder) viewHolder;
                Context context = this.context;
                try {
                    ViewFinder.applyTypeface(context, holder.name, (String) items.get(position));
                    // The empty catch swallows any failure here, such as a bad font name or a null
                    // context, and leaves that row unstyled.
                    holder.container.setBackground(ContextCompat.getDrawable(context, selectedIndex != position ? R.drawable.border_view : R.drawable.border_black_view));
                } catch (Exception e) {
                }
                break;
            }
            default: {
                FontViewHolder2 holder = (FontViewHolder2) viewHolder;

                try {
                    ShadowStyle sb = (ShadowStyle) items.get(position);
                    holder.textView.setShadowLayer(sb.radius, sb.dx, sb.dy, sb.color);
                    View wrapper = holder.wrapper;
                    int drawable = selectedIndex != position ? R.drawable.border_view : R.drawable.border_black_view;
                    wrapper.setBackground(ContextCompat.getDrawable(context, drawable));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0: return new FontViewHolder(this, inflater.inflate(R.layout.item_font, viewGroup, false));
            default: return new FontViewHolder2(this, inflater.inflate(R.layout.item_font, viewGroup, false));
        }
    }


    /**
     * Using the position as the view type gives every row its own type, so RecyclerView reuses a
     * holder only for the same position.
     */
    @Override
    public final int getItemViewType(int i) {
        switch (mode) {
            case 0:
                return i;
            default: return i;

        }
    }
}
