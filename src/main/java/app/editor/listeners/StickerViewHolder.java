/*
 * RecyclerView holder for one sticker cell, exposing its thumbnail, name, type, pro badge,
 * download icon and item layout; the constructor leaves every field null until it is assigned.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public ImageView downloadIcon;
    public ImageView proBadge;
    public TextView stickerName;
    public TextView stickerType;
    public ImageView thumbnail;
    public LinearLayout stickerviewitemlayout;

    public StickerViewHolder(View view) {
        super(view);
    }
}
