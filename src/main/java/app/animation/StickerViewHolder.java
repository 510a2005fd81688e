/*
 * Holds one grid cell's views; the constructor only passes itemView up, so all six view fields
 * stay null until assigned elsewhere.
 */
package app.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public ImageView preview;
    public TextView title;
    public TextView subtitle;
    public ImageView badge;
    public ImageView icon;

    public StickerViewHolder(View itemView) {
        super(itemView);
    }
}
