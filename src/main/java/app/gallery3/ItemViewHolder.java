/*
 * RecyclerView holder with four view fields that its constructor never sets; it only passes the
 * row view to RecyclerView.ViewHolder.
 */
package app.gallery3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView thumbnail;
    public TextView title;
    public TextView subtitle;

    public ItemViewHolder(View view) {
        super(view);
    }
}
