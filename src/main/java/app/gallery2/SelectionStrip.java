package app.gallery2;

import android.view.View;
import android.view.ViewGroup;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.PhotoSelectionActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.customgallery.ReorderLinearLayout;

import reorder.MoveListener;

/**
 * The selected-photo strip of the photo selection screen: the reorder layout in the screen's
 * root, whose drags reorder PhotoSelectionActivity.selectedPhotos (ReorderLinearLayout.moveItem).
 */
public final class SelectionStrip implements DragStateListener, MoveListener {
    public final PhotoSelectionActivity activity;
    public final ViewGroup root;
    public final GalleryListener host;
    public final ReorderLinearLayout container;

    public SelectionStrip(PhotoSelectionActivity activity, ViewGroup root, GalleryListener host) {
        this.activity = activity;
        this.root = root;
        this.host = host;
        this.container = findStrip(root);
        if (container != null) {
            container.setDragStateListener(this);
            container.setMoveListener(this);
        }
    }

    private static ReorderLinearLayout findStrip(View view) {
        if (view instanceof ReorderLinearLayout) {
            return (ReorderLinearLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ReorderLinearLayout found = findStrip(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onDragStarted(int position) {
        // The strip itself lifts the item (ReorderItemAnimator); nothing else on the screen changes.
    }

    @Override
    public void onDragBoundsChanged(float left, float top, float right, float bottom) {
        // The drag image is drawn by the strip; nothing else on the screen follows it.
    }
}
