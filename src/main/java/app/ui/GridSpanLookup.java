/*
 * Tells a GridLayoutManager how many columns each item spans, based on the item's view type. Kinds
 * 0 and 1 read the view type from a StickerListFragment's grid adapter, and any other kind reads
 * it from a New_Gallery's gallery adapter.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final Object source;

    public GridSpanLookup(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    // Maps the adapter's view type to the number of grid columns the item spans
    @Override
    public final int getSpanSize(int i) {
        int itemViewType;
        switch (this.kind) {
            case 0:
                StickerListFragment stickerListFragment = (StickerListFragment) this.source;
                int viewType = stickerListFragment.gridAdapter.getItemViewType(i);
                // View type 0 takes 1 column and type 1 takes 3, so with a 3-column grid a type-1
                // item fills a whole row; any other type yields -1.
                return viewType != 0 ? viewType != 1 ? -1 : 3 : 1;
            case 1:
                StickerListFragment stickerListFragment2 = (StickerListFragment) this.source;
                itemViewType = stickerListFragment2.gridAdapter.getItemViewType(i);
                return itemViewType != 0 ? itemViewType != 1 ? -1 : 3 : 1;
            default:
                itemViewType = ((New_Gallery) this.source).galleryAdapter.getItemViewType(i);
                // In the gallery both known view types take a single column; other types yield -1.
                return (itemViewType == 0 || itemViewType == 1) ? 1 : -1;
        }
    }
}
