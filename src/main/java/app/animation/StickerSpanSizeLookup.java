/*
 * Gives each position a span count from its view type in the fragment's current adapter, so
 * fragment.adapter must be set before layout runs.
 */
package app.animation;

import androidx.recyclerview.widget.GridLayoutManager;
public final class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int mode;
    public final StickerListFragment fragment;

    public StickerSpanSizeLookup(StickerListFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (mode) {
            case 0: {
                int viewType = fragment.adapter.getItemViewType(position);
                // In the two-column grid, type 0 takes one column and type 1 takes both; any other
                // type gets -1.
                return viewType != 0 ? (viewType != 1 ? -1 : 2) : 1;
            }
            default: {
                int viewType2 = fragment.adapter.getItemViewType(position);
                // In the one-row layout, types 0 and 1 take one span; any other type gets -1.
                return (viewType2 == 0 || viewType2 == 1) ? 1 : -1;
            }
        }
    }
}
