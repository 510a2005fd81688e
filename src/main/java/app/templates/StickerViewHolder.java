/*
 * Holds the views of one grid cell; the constructor only passes the item view up, so every field
 * stays null until someone assigns it.
 */
package app.templates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView proBadge;
    public ImageView downloadIcon;
    public TextView likesText;
    public ImageView thumbnail;
    public TextView titleText;

    public StickerViewHolder(View view) {
        super(view);
    }
}
