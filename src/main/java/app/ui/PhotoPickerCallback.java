/*
 * Receives the result of a photo pick for MainActivity. On a Uri it loads the image as a bitmap,
 * by file path when one can be found and by the Uri otherwise, and passes it to a
 * StickerImageCallback. It then logs either the Uri or that nothing was selected. On error it
 * shows a toast and closes the segmentation dialog if it is open.
 */
package app.ui;

import android.app.Dialog;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import app.callbacks.StickerImageCallback;
import app.photoframe.ResultCallback;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class PhotoPickerCallback {
    public final MainActivity activity;

    public PhotoPickerCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onResult(Object obj) {
        String str;
        Uri uri = (Uri) obj;
        LinearLayout linearLayout = MainActivity.bottomBar;
        MainActivity mainActivity = this.activity;
        if (uri != null) {
            // "_data" is the MediaStore column that holds the file path; the image is loaded by
            // path, not by URI.
            // Without a path value, the image loader gets the Uri itself.
            str = ResultCallback.dataPath(mainActivity, uri);
            // Both the disk cache and the memory cache are bypassed, so each pick is decoded
            // fresh, and override asks for a decode sized for a 1000 by 1000 target rather than
            // full resolution.
            RequestBuilder requestBuilder = Glide.with(mainActivity.getApplicationContext())
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(str != null ? (Object) str : uri).apply(new RequestOptions().override(1000, 1000));
            // The decoded bitmap goes to a StickerImageCallback built with this activity and 2.
            requestBuilder.into(new StickerImageCallback(mainActivity, 2));
            // str is reused here for the log message once the path has been handed to the loader.
            str = "Selected URI: " + uri;
        } else {
            mainActivity.getClass();
            // A null Uri loads nothing and is only logged.
            str = "No media selected";
        }
        Log.d("PhotoPicker", str);
    }

    public void onError() {
        LinearLayout linearLayout = MainActivity.bottomBar;
        MainActivity mainActivity = this.activity;
        mainActivity.showToast("Failed to load image..");
        Dialog dialog = mainActivity.segmentationDialog;
        // The null check covers the case where the segmentation dialog was never created;
        // isShowing avoids dismissing a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            mainActivity.segmentationDialog.dismiss();
        }
    }
}
