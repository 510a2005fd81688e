/*
 * Holds one folder row's root view, label and clickable area, which the adapter assigns after
 * construction.
 */
package app.gallery4;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public View clickableView;
    public View rootView;
    public TextView textView;

    public FolderViewHolder(View view) {
        super(view);
    }
}
