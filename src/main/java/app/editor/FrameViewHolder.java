/*
 * Holds the image and rounded frame views for one EffectAdapter row.
 */
package app.editor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.EffectItemBinding;

import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final RoundedFrameLayout frameLayout;

    public FrameViewHolder(EffectAdapter adapter, View view) {
        super(view);
        // Both views are read from the adapter's current binding instead of being looked up in
        // view, so they belong to view only if that binding inflated it.
        EffectItemBinding itemBinding = adapter.binding;
        this.imageView = itemBinding.image;
        this.frameLayout = itemBinding.frame;
    }
}
