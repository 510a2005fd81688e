/*
 * Holds a grid cell's root view, which the adapter assigns after construction.
 */
package app.gallery4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridItemViewHolder extends RecyclerView.ViewHolder {
    public View rootView;

    public GridItemViewHolder(View view) {
        super(view);
    }
}
