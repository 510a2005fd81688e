/*
 * Runs the two halves of a SaveTask's single-image step, chosen by mode. Mode 0, only when
 * selectionMode is "single", turns one image into a 640 by 640 filtered bitmap with an overlay,
 * adds it to the application's selectedImages and opens VideoMakerActivity with videotype Single;
 * it then posts mode 1 to the task's handler. Mode 1 dismisses the task's progress dialog, again
 * only in single mode. Both halves read all their inputs from the shared SaveTask.
 */
package app.gallery3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import filters.BitmapFilter;
import imaging.BitmapLoader;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
import app.slideshow.CachedBitmap;

import java.util.List;

public final class SaveOverlayRunnable implements Runnable {
    public final int mode;
    public final SaveTask task;

    public SaveOverlayRunnable(SaveTask saveTask, int mode) {
        this.mode = mode;
        this.task = saveTask;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        final SaveTask saveTask = this.task;
        switch (currentMode) {
            case 0:
                // saveTask.mode picks which imageList entry is loaded.
                int index = saveTask.mode;
                List<String> list = saveTask.imageList;
                GalleryActivity galleryActivity = saveTask.activity;
                try {
                    if ("single".equals(saveTask.selectionMode)) {
                        Bitmap bitmap = BitmapLoader.loadBitmap(list.get(index));
                        // A null load skips to posting mode 1, so the dialog still closes.
                        if (bitmap != null) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Bitmap squared;
                            if (width == 640 && height == 640) {
                                squared = bitmap;
                            } else {
                                // Scale to cover a 640x640 square, centred
                                float srcWidth = width;
                                float srcHeight = height;
                                // The larger scale makes the image cover the square: 1280 by 960
                                // gives 0.5 and 0.667, so 0.667 scales it to about 853 by 640,
                                // left = -106.7, top = 0, and the sides are cropped evenly.
                                float max = Math.max(640.0f / srcWidth, 640.0f / srcHeight);
                                float scaledWidth = max * srcWidth;
                                float scaledHeight = max * srcHeight;
                                float left = (640.0f - scaledWidth) / 2.0f;
                                float top = (640.0f - scaledHeight) / 2.0f;
                                RectF rectF = new RectF(left, top, scaledWidth + left, scaledHeight + top);
                                squared = Bitmap.createBitmap(640, 640, bitmap.getConfig());
                                new Canvas(squared).drawBitmap(bitmap, null, rectF, null);
                            }
                            try {
                                // A mutable copy lets Canvas draw into it; if copying in the same
                                // config throws, an RGB_565 copy is tried.
                                squared = squared.copy(squared.getConfig(), true);
                            } catch (Exception e) {
                                Log.e("Saveoverlay", "An error occurred", e);
                                squared = squared.copy(Bitmap.Config.RGB_565, true);
                            }
                            try {
                                // The overlay is built from the original, unsquared bitmap and
                                // drawn at the origin; any failure here, OutOfMemoryError
                                // included, is logged and the square is kept as it stands.
                                BitmapFilter.apply(squared);
                                new Canvas(squared).drawBitmap(BitmapLoader.createOverlay(bitmap), 0.0f, 0.0f, (Paint) null);
                            } catch (OutOfMemoryError | Exception e) {
                                Log.e("Saveoverlay", "An error occurred", e);
                            }
                            Paint paint = new Paint();
                            paint.setColor(-1996488705);
                            paint.setStrokeWidth(120.0f);
                            paint.setTextSize(120.0f);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                            CachedBitmap cachedBitmap = new CachedBitmap();
                            cachedBitmap.bitmap = squared;
                            // The cached entry is counted as used once as it joins the
                            // application's selectedImages.
                            saveTask.application.selectedImages.add(cachedBitmap);
                            cachedBitmap.useCount++;
                            Intent intent = new Intent(galleryActivity, VideoMakerActivity.class);
                            intent.putExtra("videotype", "Single");
                            // Started through the task view's context; galleryActivity only
                            // supplies the Intent's package.
                            saveTask.view.getContext().startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Saveoverlay", "An error occurred", e);
                }
                // Posted after any caught exception too, so mode 1 follows mode 0 and the dialog
                // closes.
                saveTask.handler.post(new SaveOverlayRunnable(saveTask, 1));
                return;
            default:
                if ("single".equals(saveTask.selectionMode)) {
                    try {
                        saveTask.adHelper.dismissProgressDialog();
                    } catch (Exception e) {
                        Log.e("Saveoverlay", "An error occurred", e);
                    }
                }
                return;
        }
    }
}
