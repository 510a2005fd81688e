/*
 * Runs one photo-editor job off the main thread, chosen by a mode code fixed at construction, and
 * applies its result to the PhotoEditorActivity. AsyncTask calls onPreExecute, doInBackground and
 * onPostExecute in that order. The first shows the loading view, the second produces or saves a
 * bitmap, and the third installs the bitmap or opens the next screen. Modes 0, 3 and 4 save the
 * current bitmap under a preference key. Mode 1 reads back the GL-rendered image, mode 2 snapshots
 * the editor view held by filterController, and any other mode scales a bitmap passed to execute.
 */
package app.editor.text;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import store.BitmapStore;
import app.photoframe.PhotoframeLoadTask;
import app.photoframe.ResultCallback;
import app.ui2.ResourceHolder;
import org.wysaid.view.ImageGLSurfaceView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.Editor.PhotoEditorView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.MainActivity;

public final class PhotoEditorTask extends AsyncTask {
    /**
     * Selects the branch in all three callbacks, which must agree on the same value.
     */
    public final int mode;
    public final PhotoEditorActivity activity;

    public PhotoEditorTask(PhotoEditorActivity activity, int type) {
        super();
        this.mode = type;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] objectArr) {
        PhotoEditorActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    // Modes 0, 3 and 4 differ only in the preference key that receives the string
                    // returned by saveEditFrameBitmap. apply writes it asynchronously, and the
                    // task returns null.
                    activity.preferencesEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    activity.preferencesEditor.putString("filterbit", PhotoEditorActivity.saveEditFrameBitmap(activity, activity.photoEditorView.getCurrentBitmap())).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 1: {
                // One-element arrays let the lambda and the callback write values that this method
                // reads after the wait.
                Bitmap[] result = {null};
                try {
                    PhotoEditorView editorView = activity.photoEditorView;
                    ResultCallback photoEditorViewListener = new ResultCallback(result, 12);
                    boolean[] pending = {false};
                    try {
                        // The read-back event is queued on the GL
                        // thread only while the surface is shown.
                        if (editorView.glSurfaceView.getVisibility() == View.VISIBLE) {
                            ImageGLSurfaceView gLSurfaceView = editorView.glSurfaceView;
                            // pending is raised before the request is queued, so the wait loop
                            // below cannot exit before the callback has had a chance to run.
                            pending[0] = true;
                            gLSurfaceView.getResultBitmap(bmp -> {
                                try {
                                    photoEditorViewListener.setBitmapResult(bmp);
                                } finally {
                                    // pending is cleared in finally so the loop ends even when
                                    // delivering the bitmap throws.
                                    pending[0] = false;
                                }
                            });
                        }
                    } catch (Exception ex) {
                        pending[0] = false;
                        ex.printStackTrace();
                    }
                    // Wait until the GL thread has delivered the rendered bitmap
                    while (result[0] == null && pending[0]) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException ie) {
                            // An interrupt is logged and polling continues.
                            ie.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return result[0];
            }
            case 2: {
                Bitmap[] captured = {null};
                // The first pass draws and stores the snapshot and the second pass returns it. A
                // null from prepareBitmap returns null at once instead of retrying.
                while (true) {
                    if (captured[0] != null) {
                        return captured[0];
                    }
                    try {
                        ResourceHolder filterController = activity.filterController;
                        try {
                            // The view to draw is taken from the third slot of the activity's
                            // ResourceHolder, not from photoEditorView.
                            PhotoEditorView editorView = (PhotoEditorView) filterController.third;
                            Bitmap snapshot = null;
                            try {
                                // A view with zero width or height makes the draw throw. The
                                // catch then leaves snapshot null when it is passed to
                                // prepareBitmap.
                                snapshot = PhotoframeLoadTask.drawOnUiThread(activity, editorView);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // A non-null result is returned by the outer loop on its next pass.
                            captured[0] = BitmapStore.prepareBitmap(snapshot);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (captured[0] == null) {
                            return null;
                        }
                    } catch (Exception ex) {
                    }
                }
            }
            case 3:
                try {
                    activity.preferencesEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    activity.preferencesEditor.putString("cropbit", PhotoEditorActivity.saveEditFrameBitmap(activity, activity.photoEditorView.getCurrentBitmap())).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            case 4:
                try {
                    activity.preferencesEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    activity.preferencesEditor.putString("editbit", PhotoEditorActivity.saveEditFrameBitmap(activity, activity.photoEditorView.getCurrentBitmap())).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            default: {
                // The default mode reads its input from the execute arguments, with bitmaps[0] as
                // the source image.
                Bitmap[] bitmaps = (Bitmap[]) objectArr;
                Bitmap bitmap = null;
                try {
                    Bitmap source = bitmaps[0];
                    float width = source.getWidth();
                    float height = source.getHeight();
                    // Before API 27 the longer side is capped at 1280 px and the aspect ratio is
                    // kept. A 2560x1440 source gives scale max(2, 1.125) = 2 and becomes 1280x720;
                    // a 1000x800 source has a scale below 1 and is left as is.
                    if (Build.VERSION.SDK_INT < 27) {
                        float maxSide = 1280f;
                        float scale = Math.max(width / maxSide, height / maxSide);
                        if (scale > 1f) {
                            source = Bitmap.createScaledBitmap(source, (int) (width / scale), (int) (height / scale), false);
                        }
                    } else {
                        // From API 27 on, the bitmap is rescaled to its own size.
                        source = Bitmap.createScaledBitmap(source, (int) width, (int) height, false);
                    }
                    bitmap = source;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return bitmap;
            }
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        PhotoEditorActivity a = this.activity;
        switch (this.mode) {
            case 0:
                // doInBackground returns null in mode 0, so the string passed here is null; the
                // saved value is stored under the preference key filterbit.
                PhotoEditorActivity.openToolAfterAd(a, 2, (String) o);
                return;
            case 1:
                try {
                    // A null read-back leaves the current image and filter as they are, but the
                    // loading view is still hidden.
                    if (o != null) {
                        a.photoEditorView.setImageSource((Bitmap) o);
                        a.photoEditorView.setFilterEffect("");
                    }
                    a.setLoadingVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                Bitmap bitmap1 = (Bitmap) o;
                if (bitmap1 != null) {
                    a.photoEditorView.setImageSource(bitmap1);
                    // The snapshot becomes the new source, and the sticker list is cleared after
                    // it.
                    a.photoEditorView.getStickers().clear();
                }
                // Restores the alpha that onPreExecute set to 0, whether or not a snapshot was
                // taken.
                a.photoEditorView.getGLSurfaceView().setAlpha(1f);
                a.setLoadingVisible(false);
                a.scheduleDelayedRefresh();
                return;
            case 3:
                try {
                    BitmapStore.bitmap = a.photoEditorView.getCurrentBitmap();
                    // Request code 600 is what PhotoEditorActivity receives in onActivityResult
                    // when the crop screen returns. The bitmap travels through
                    // BitmapStore.bitmap, not the Intent.
                    a.startActivityForResult(new Intent(a, MainActivity.class), 600);
                    a.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                // As in mode 0, the string passed here is null; the saved value is stored under
                // editbit.
                PhotoEditorActivity.openToolAfterAd(a, 1, (String) o);
                return;
            default:
                Bitmap scaled = (Bitmap) o;
                try {
                    a.photoEditorView.setImageSource(scaled);
                    a.setLoadingVisible(false);
                    a.scheduleDelayedRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        PhotoEditorActivity a = this.activity;
        switch (this.mode) {
            case 0:
            case 1:
            case 3:
            case 4:
                a.setLoadingVisible(true);
                return;
            case 2:
                // Mode 2 hides the GL surface while the snapshot is drawn, and onPostExecute sets
                // the alpha back to 1.
                a.photoEditorView.getGLSurfaceView().setAlpha(0f);
                a.setLoadingVisible(true);
                return;
            default:
                a.setLoadingVisible(true);
        }
    }
}
