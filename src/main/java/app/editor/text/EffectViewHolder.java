/*
 * View holder for a mode-1 EffectAdapter row. A tap marks the row as selected and reports its
 * adapter position to the adapter's listener. It then rebinds all rows so only the new selection
 * gets a colored border.
 */
package app.editor.text;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class EffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView icon;

    public final EffectAdapter adapter;

    public final RoundedFrameLayout frame;

    public EffectViewHolder(EffectAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = (ImageView) view.findViewById(R.id.ivItem);
        frame = (RoundedFrameLayout) view.findViewById(R.id.rfItem);
        view.setTag(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        EffectAdapter adp = adapter;
        try {
            // Set before the listener call, so the highlight moves even if the callback throws.
            // getAdapterPosition is -1 while a layout is pending; such a tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            adp.selectedIndex = position;
            ((PositionSelectedListener) adp.listener).onPositionSelected(position);
            adp.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
