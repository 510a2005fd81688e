/*
 * Click listener that removes the selected image at its stored position through
 * GalleryPanel.removeImage. The adapter's source must be a GalleryPanel, and the position is fixed
 * when the listener is built, so it must still index the intended entry when the click arrives.
 */
package app.gallery3;

import android.util.Log;
import android.view.View;

import app.gallery2.MultiViewAdapter;

public final class PositionClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final int position;

    public PositionClickListener(MultiViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            GalleryPanel.removeImage((GalleryPanel) adapter.source, position);
        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
    }
}
