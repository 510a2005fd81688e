/*
 * Holds a gallery row's delete and share buttons, thumbnail and play badge; the constructor sets
 * none, so callers assign them.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {
   public ImageView deleteButton;
   public ImageView shareButton;
   public ImageView thumbnail;
   public ImageView playSymbol;


   public GalleryViewHolder(View view) {
      super(view);
   }
}
