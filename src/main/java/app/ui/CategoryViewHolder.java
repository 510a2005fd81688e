package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One category row: its thumbnail and name. GalleryAdapter assigns both after inflating.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnailImage;
    public TextView categoryNameText;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
