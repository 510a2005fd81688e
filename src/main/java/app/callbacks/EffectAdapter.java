package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.effects.EffectCategory;

/**
 * The effect panel's adapter (SubItemPanel): SubItemAdapter over one panel's catalogue.
 */
public final class EffectAdapter extends SubItemAdapter {

    public EffectAdapter(RecyclerView recyclerView, int mode, EffectCategory data) {
        super(recyclerView, mode, data);
    }
}
