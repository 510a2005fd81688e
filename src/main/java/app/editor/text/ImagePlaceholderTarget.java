/*
 * Glide target that receives a loaded image, stores it as the shared bitmap in BitmapStore, and
 * starts PhotoEditorTask with code 5 on that bitmap. Modes 0, 1 and 2 behave the same: they expect
 * a BitmapDrawable and unwrap its bitmap. Any other mode expects a raw Bitmap. The mode must match
 * how the Glide request was built; otherwise the cast throws, is caught, and no task starts.
 */
package app.editor.text;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;

import store.BitmapStore;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class ImagePlaceholderTarget extends CustomTarget {

    public final int mode;

    public final PhotoEditorActivity activity;

    public ImagePlaceholderTarget(PhotoEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, Transition imageTransition) {
        switch (mode) {
            case 0: {
                Drawable ce = (Drawable) resource;
                try {
                    // The static field is written before the task starts, so later readers of
                    // BitmapStore see this image. The task also gets the same bitmap as its
                    // argument.
                    BitmapStore.bitmap = ((BitmapDrawable) ce).getBitmap();
                    new PhotoEditorTask(activity, 5).execute(new Bitmap[]{BitmapStore.bitmap});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 1: {
                Drawable ce = (Drawable) resource;
                try {
                    BitmapStore.bitmap = ((BitmapDrawable) ce).getBitmap();
                    new PhotoEditorTask(activity, 5).execute(new Bitmap[]{BitmapStore.bitmap});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 2: {
                Drawable ce = (Drawable) resource;
                try {
                    BitmapStore.bitmap = ((BitmapDrawable) ce).getBitmap();
                    new PhotoEditorTask(activity, 5).execute(new Bitmap[]{BitmapStore.bitmap});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            default: {
                Bitmap ce = (Bitmap) resource;
                try {
                    BitmapStore.bitmap = ce;
                    new PhotoEditorTask(activity, 5).execute(new Bitmap[]{BitmapStore.bitmap});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Does nothing in every mode, because the target holds no view or field of its own for the
     * image, so there is nothing to detach.
     */
    @Override
    public final void onLoadCleared(Drawable placeholderDrawable) {
        switch (mode) {
            case 0: {
                break;
            }

            case 1: {
                break;
            }

            case 2: {
                break;
            }

            default: {
                break;
            }
        }
    }
}
