/*
 * ViewHolder for ImageAdapter cells; onCreateViewHolder fills in imageView, which the constructor
 * leaves null.
 */
package app.gallery3;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public PreviewHolder(View itemView) {
        super(itemView);
    }
}
