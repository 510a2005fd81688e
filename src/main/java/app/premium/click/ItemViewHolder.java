/*
 * Holds one RecyclerView row's view plus public title, subtitle and thumbnail slots, which the
 * constructor leaves null for callers to fill.
 */
package app.premium.click;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView thumbnailView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
