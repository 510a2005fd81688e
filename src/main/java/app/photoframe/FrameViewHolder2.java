/*
 * Holds a list row's thumbnail, container, rounded frame and badge views for MixedItemAdapter. The
 * views come from the adapter's data field cast to AdServiceProvider, not from a lookup in
 * itemView, so each holder built from one adapter gets that binding's views.
 */
package app.photoframe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.views.AdServiceProvider;
import app.templates.MixedItemAdapter;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class FrameViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final RelativeLayout container;
    public final RoundedFrameLayout frame;
    public final ImageView badge;

    public FrameViewHolder2(MixedItemAdapter adapter, View itemView) {
        super(itemView);
        AdServiceProvider binding = (AdServiceProvider) adapter.data;
        this.thumbnail = binding.image;
        this.container = binding.container;
        this.frame = binding.roundedFrame;
        this.badge = binding.overlayImage;
    }
}
