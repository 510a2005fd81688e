/*
 * Holds one list cell's image, container, overlay image and rounded frame. These come from the
 * binding object stored in the adapter's data field, not from lookups in the passed view. The
 * adapter's data must be an AdServiceProvider and its source a FrameListFragment, or the casts
 * throw ClassCastException.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

import app.views.AdServiceProvider;
import app.templates.MixedItemAdapter;

public final class FrameViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imgframe;
    public final RelativeLayout root;
    public final ImageView imgfav;
    public final RoundedFrameLayout rect;


    public FrameViewHolder(MixedItemAdapter adapter, View view) {
        super(view);


        AdServiceProvider albumCardBinding = (AdServiceProvider) adapter.data;
        this.imgframe = albumCardBinding.image;
        this.root = albumCardBinding.container;
        this.imgfav = albumCardBinding.overlayImage;
        this.rect = albumCardBinding.roundedFrame;

        int i = ((FrameListFragment) adapter.source).getResources().getDisplayMetrics().widthPixels;

    }
}
