/*
 * Grid cell holder for MultiViewAdapter, working like StickerGridHolder. It takes the image view
 * from the adapter's item binding and makes the card a square whose side is a third of the screen
 * width.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EffectItemBinding;
import app.gallery2.MultiViewAdapter;

public final class StickerListHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;

    public StickerListHolder(MultiViewAdapter multiViewAdapter, View view) {
        super(view);
        // Assumes items is an EffectItemBinding and source is a StickerListFragment; other types
        // throw ClassCastException.
        EffectItemBinding binding = (EffectItemBinding) multiViewAdapter.items;
        View cardView = binding.cardView;
        this.thumbnail = binding.image;
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        StickerListFragment stickerListFragment = (StickerListFragment) multiViewAdapter.source;
        // Each cell takes a third of the screen width
        layoutParams.width = (int) (((float) stickerListFragment.metrics.widthPixels) / 3.0f);
        // Height equals width, so a 1080-pixel-wide screen gives 360 by 360 cells.
        cardView.getLayoutParams().height = (int) (((float) stickerListFragment.metrics.widthPixels) / 3.0f);
    }
}
