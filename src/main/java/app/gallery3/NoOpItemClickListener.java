/*
 * Item click listener that ignores every tap, so list items accept clicks without any effect.
 */
package app.gallery3;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
    }
}
