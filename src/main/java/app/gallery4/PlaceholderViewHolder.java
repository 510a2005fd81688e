/*
 * View holder built with no item view; its constructor is reachable only within this package.
 */
package app.gallery4;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    protected PlaceholderViewHolder() {
        super(null);
    }
}
