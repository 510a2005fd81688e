/*
 * View holder for one expandable group row of an EffectAdapter, which also acts as the click
 * listener for its sub-items. It keeps the sub-items container and a list of SubItemViewHolder,
 * starting with the single sub_item view at index 0. A click reads the sub-item index from the
 * view's tag, records the row as the adapter's lastPosition, and forwards the click to the
 * adapter's SubItemPanel callback before refreshing the whole list.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.ArrayList;

public final class ExpandableGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final ArrayList subItems = new ArrayList<>();
    public final LinearLayout container;

    public ExpandableGroupViewHolder(EffectAdapter effectAdapter, View view) {
        super(view);
        this.adapter = effectAdapter;
        this.container = (LinearLayout) view.findViewById(R.id.expandable_sub_items_container);
        this.subItems.add(new SubItemViewHolder(view.findViewById(R.id.sub_item), 0, this));
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onClick(View view) {
        EffectAdapter effectAdapter = this.adapter;
        try {
            if (effectAdapter.callback != null) {
                effectAdapter.lastPosition = getAdapterPosition();
                int intValue = ((Integer) view.getTag(R.dimen.disabled_alpha_material_dark)).intValue();
                // A sub-item whose position is -100 is ignored, although lastPosition has already
                // been updated.
                if (effectAdapter.getSubItem(effectAdapter.lastPosition, intValue).position != -100) {
                    SubItemPanel panel = effectAdapter.callback;
                    if (panel != null) {
                        panel.onItemClicked(effectAdapter, effectAdapter.mode, effectAdapter.lastPosition, intValue);
                        effectAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
