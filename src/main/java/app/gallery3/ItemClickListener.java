/*
 * Handles taps on an arrange-grid cell, chosen by mode: GridAdapter.getView wires mode 0 to the
 * delete icon and mode 1 to the edit container, each with the cell's MediaItem. Delete posts
 * TaskRunner 18 half a second later. Edit sets activity.selectedIndex, probes and decodes the
 * image at the path tagged on the edit container, stores that path under "sendtoedit" in default
 * shared preferences, and launches PhotoEditorActivity through activity.viewBinder with a new
 * ArrangeResultHandler as the callback, which later uses selectedIndex.
 */
package app.gallery3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;

import app.callbacks.TaskRunner;
import app.gallery4.MediaItem;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final GridViewHolder holder;
    public final MediaItem item;

    public ItemClickListener(GridViewHolder holder, MediaItem item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MediaItem mediaItem = this.item;
                GridViewHolder holder = this.holder;
                holder.getClass();
                try {
                    new Handler().postDelayed(new TaskRunner(holder, 18, mediaItem), 500L);
                    return;
                } catch (Exception e) {
                    // If scheduling the delete throws, the arrange activity is closed.
                    holder.adapter.activity.finish();
                    return;
                }
            default:
                GridViewHolder holder2 = this.holder;
                GridAdapter adapter = holder2.adapter;
                ArrangePhotosActivity activity = adapter.activity;
                // indexOf gives -1 when the item is not in selectedPhotos; ArrangeResultHandler
                // then skips the write-back.
                activity.selectedIndex = activity.selectedPhotos.indexOf(this.item);
                String path = holder2.editContainer.getTag().toString();
                // Nothing happens when selectedPhotos is empty.
                if (activity.selectedPhotos.size() > 0) {
                    Uri fromFile = Uri.fromFile(new File(path));
                    try {
                        InputStream openInputStream = activity.getContentResolver().openInputStream(fromFile);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // A bounds-only decode fills outWidth and outHeight without pixels; the
                        // stream is consumed, so a second one is opened below.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(openInputStream, null, options);
                        openInputStream.close();
                        // Smallest scale step that brings the image to at most 800000 pixels
                        int i = 1;
                        // Example: 4000 by 3000 is 12,000,000 pixels; i = 2 and 3 give 3,000,000
                        // and 1,333,333, and i = 4 gives 750,000, so the loop stops at 4.
                        while (true) {
                            double pixels = options.outWidth * options.outHeight;
                            if (!(1.0d / Math.pow(i, 2.0d) * pixels > 800000.0d)) {
                                break;
                            }
                            i++;
                        }
                        InputStream openInputStream2 = activity.getContentResolver().openInputStream(fromFile);
                        if (i > 1) {
                            // The sample size is one step below the loop result: 4 becomes 3.
                            int sampleSize = i - 1;
                            BitmapFactory.Options options2 = new BitmapFactory.Options();
                            options2.inSampleSize = sampleSize;
                            Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream2, null, options2);
                            int height = decodeStream.getHeight();
                            int width = decodeStream.getWidth();
                            double heightValue = height;
                            // sqrt(800000 / aspect) is the height at which width times height is
                            // about 800000 with the same aspect; for 4:3 that is about 774 high by
                            // 1032 wide.
                            double sqrt = Math.sqrt(800000.0d / (width / heightValue));
                            Bitmap.createScaledBitmap(decodeStream, (int) ((sqrt / heightValue) * width), (int) sqrt, true);
                            decodeStream.recycle();
                            System.gc();
                        } else {
                            BitmapFactory.decodeStream(openInputStream2);
                        }
                        openInputStream2.close();
                    } catch (IOException e) {
                    }
                    // apply updates the in-memory preferences at once, so the path is there when
                    // the editor starts.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("sendtoedit", path).apply();
                    Intent intent = new Intent(activity.getApplicationContext(), PhotoEditorActivity.class);
                    intent.putExtra("MESSAGE", "done");
                    ArrangeResultHandler handler = new ArrangeResultHandler(activity);
                    activity.viewBinder.launch(intent, handler);
                    return;
                }
                return;
        }
    }
}
