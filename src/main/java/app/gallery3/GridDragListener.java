package app.gallery3;

import android.util.Log;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.dynamicgrid.DynamicGridView;

/**
 * Drag listener of the arrange grid. The grid and its adapter move the photos themselves; this
 * only logs the drag.
 */
public final class GridDragListener implements DynamicGridView.OnDragListener {
    @Override
    public void onDragStarted(int position) {
        Log.d("ArrangePhotos", "drag started at position " + position);
    }

    @Override
    public void onDragPositionsChanged(int oldPosition, int newPosition) {
        Log.d("ArrangePhotos", "drag item position changed from " + oldPosition + " to " + newPosition);
    }
}
