/*
 * Holds a selected-image cell's root view and clickable area, which the adapter assigns after
 * creating the holder.
 */
package app.gallery4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectedItemViewHolder extends RecyclerView.ViewHolder {
    public View clickableView;
    public View rootView;

    public SelectedItemViewHolder(View view) {
        super(view);
    }
}
