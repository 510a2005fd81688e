/*
 * Row holder for FontAdapter. It takes its label from the adapter's binding field, so it must be
 * built right after onCreateViewHolder sets that field.
 */
package app.fontpicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public FontViewHolder(FontAdapter adapter, View view) {
        super(view);
        this.label = (TextView) adapter.binding.second;
    }
}
