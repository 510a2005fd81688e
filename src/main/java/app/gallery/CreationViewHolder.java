/*
 * Holds one saved-creation row's delete and share buttons, thumbnail and play badge;
 * GalleryAdapter assigns them after construction.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class CreationViewHolder extends RecyclerView.ViewHolder {
   public ImageView deleteButton;
   public ImageView shareButton;
   public ImageView thumbnail;
   public ImageView playSymbol;


   public CreationViewHolder(View view) {
      super(view);
   }
}
