/*
 * Handles the result of an image-pick activity for the edit page and reports image loading
 * failures. On RESULT_OK it reads the picked image's URI string from the "img_uri1" extra and
 * loads it with Glide as a bitmap. The bitmap goes to a StickerImageCallback in mode 14. Any other
 * result code is ignored.
 */
package app.editor.listeners;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.app.Activity;
import android.app.Dialog;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

import app.callbacks.StickerImageCallback;
import app.imaging.ErrorCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ImagePickCallback implements ActivityResultCallback, ErrorCallback {
    public final Statusmaker_editpage editPage;

    public ImagePickCallback(Statusmaker_editpage statusmaker_editpage) {
        this.editPage = statusmaker_editpage;
    }

    @Override
    public void onFailure() {
        Statusmaker_editpage statusmaker_editpage = this.editPage;
        // Shows the message, then dismisses the page's progress dialog only if it exists and is
        // showing.
        statusmaker_editpage.showToast("Failed to load image..");
        Dialog dialog = statusmaker_editpage.progressDialog.dialog;
        if (dialog != null && dialog.isShowing()) {
            statusmaker_editpage.progressDialog.dismissDialog();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        Statusmaker_editpage statusmaker_editpage = this.editPage;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // A RESULT_OK result must carry an intent whose extras hold the URI under this key.
            String string = result.getData().getExtras().getString("img_uri1");
            // Skips the memory cache but keeps the source data in the disk cache. The override
            // asks Glide for a 1000 by 1000 target size, so a large photo is decoded smaller
            // before it reaches the callback.
            RequestBuilder s = Glide.with(statusmaker_editpage.getApplicationContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true).load(string).apply(new RequestOptions().override(1000, 1000));
            s.into(new StickerImageCallback(statusmaker_editpage, 14));
        }
    }
}
