/*
 * ViewHolder whose imageView stays null after construction; the adapter that creates it must
 * assign the view.
 */
package app.gallery3;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ThumbnailHolder(View v) {
        super(v);
    }
}
