/*
 * Holds the four view references one MixedItemAdapter item uses. They are taken from the
 * AdServiceProvider binding in the adapter's data field, not looked up in the passed view. The
 * adapter's data must hold that binding when the holder is built, or the cast throws.
 */
package app.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.templates.MixedItemAdapter;
import app.views.AdServiceProvider;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public final ImageView imageView;
   public final RelativeLayout container;
   public final ImageView overlayImageView;
   public final RoundedFrameLayout roundedFrame;

   public ItemViewHolder(MixedItemAdapter adapter, View view) {
      super(view);
      AdServiceProvider binding = (AdServiceProvider)adapter.data;
      this.imageView = binding.image;
      this.container = binding.container;
      this.overlayImageView = binding.overlayImage;
      this.roundedFrame = binding.roundedFrame;
   }
}
