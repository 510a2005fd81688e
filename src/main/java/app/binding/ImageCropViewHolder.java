/*
 * Binds a crop screen that has an image view and a choose button but no variables. It maps both
 * views by ID and marks itself dirty when built; executing bindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class ImageCropViewHolder extends BindingViewHolder {
    /**
     * Maps view IDs to slots in the array that mapBindings fills. Slot 0 is the root, hence three
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageViewCropped, 1);
        sViewsWithIds.put(R.id.buttonChoose, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Dirty bits: -1 sets every bit. The constructor sets 1, executeBindings resets it to 0, and
     * hasPendingBindings reports any nonzero value.
     */
    public long mDirtyFlags = -1L;

    public ImageCropViewHolder(View view) {
        super( view);
        final Object[] bindings = new Object[3];
        // With isRoot true, the root view goes into index 0 and is read below as a RelativeLayout.
        ViewDataBinding.mapBindings(view, bindings, sViewsWithIds, true);
        Button buttonChoose = (Button) bindings[2];

        ImageView imageViewCropped = (ImageView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
