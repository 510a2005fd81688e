/*
 * Tells StickerFragment's grid how many spans each item takes, based on that item's view type in
 * the fragment's adapter.
 */
package app.editor.listeners;

import androidx.recyclerview.widget.GridLayoutManager;
public final class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int mode;
    public final StickerFragment fragment;

    public StickerSpanSizeLookup(StickerFragment stickerFragment, int i) {
        super();
        this.mode = i;
        this.fragment = stickerFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        int itemViewType;
        switch (this.mode) {
            // Mode 0, the two-column grid: type 0 fills one column, and type 1 spans both as a
            // full-width row.
            case 0:
                itemViewType = this.fragment.adapter.getItemViewType(i);
                if (itemViewType == 0) {
                    return 1;
                }
                if (itemViewType == 1) {
                    return 2;
                }
                return -1;
            // Other modes, the single-row grid: both types take one span; any other type returns
            // -1.
            default:
                itemViewType = this.fragment.adapter.getItemViewType(i);
                if (itemViewType == 0 || itemViewType == 1) {
                    return 1;
                }
                return -1;
        }
    }
}
