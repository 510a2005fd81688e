/*
 * Row holder whose only addition is a public CheckBox field; the constructor leaves it unset, so
 * callers assign it after inflation.
 */
package app.music;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;

    public CheckableViewHolder(View view) {
        super(view);
    }
}
