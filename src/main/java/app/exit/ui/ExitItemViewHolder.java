/*
 * View holder for one exit-screen list item. icon and label are not set by the constructor, so the
 * caller must assign them before binding.
 */
package app.exit.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExitItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public ExitItemViewHolder(View view) {
        super(view);
    }
}
