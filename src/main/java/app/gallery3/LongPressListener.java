package app.gallery3;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LongPressListener implements View.OnLongClickListener {
    public final ImageAdapter owner;
    public final PreviewHolder holder;

    public LongPressListener(ImageAdapter imageAdapter, PreviewHolder previewHolder) {
        this.owner = imageAdapter;
        this.holder = previewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecyclerView.ViewHolder previewHolder = this.holder;
        ImageAdapter imageAdapter = this.owner;
        imageAdapter.getClass();
        try {
            // The adapter position can be -1 after a removal, and the resulting exception is only
            // logged. Returning true consumes the long click, so lifting the finger does not also
            // pick the photo.
            imageAdapter.showPopup((String) imageAdapter.owner.images.get(previewHolder.getAdapterPosition()));
            return true;
        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
            return false;
        }
    }
}
