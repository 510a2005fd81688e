/*
 * Grid cell holder for MediaAdapter. It takes the image view from the adapter's item binding and
 * sizes the card as a square whose side is a third of the screen width.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EffectItemBinding;
import app.gallery.MediaAdapter;

public final class StickerGridHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;

    public StickerGridHolder(MediaAdapter mediaAdapter, View view) {
        super(view);
        // The casts of data and host assume the adapter was built by a StickerListFragment around
        // an EffectItemBinding; anything else throws ClassCastException.
        EffectItemBinding binding = (EffectItemBinding) mediaAdapter.data;
        this.thumbnail = binding.image;
        View cardView = binding.cardView;
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        StickerListFragment stickerListFragment = (StickerListFragment) mediaAdapter.host;
        // Each cell takes a third of the screen width
        layoutParams.width = (int) (((float) stickerListFragment.metrics.widthPixels) / 3.0f);
        // Height equals width, so a 1080-pixel-wide screen gives 360 by 360 cells, with fractions
        // dropped by the int cast.
        cardView.getLayoutParams().height = (int) (((float) stickerListFragment.metrics.widthPixels) / 3.0f);
    }
}
