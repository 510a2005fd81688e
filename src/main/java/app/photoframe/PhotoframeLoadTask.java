/*
 * Runs one of two editor jobs as an AsyncTask, chosen by mode. Mode 0 shows the loading dialog and
 * draws the editor container into a bitmap on the UI thread while the background thread waits. It
 * saves that bitmap through Photoframes_Editpage.saveBitmap into activity.videoUrl, then dismisses
 * the dialog and calls showAdThenNavigate. Any other mode shows the dialog and copies views from
 * the activity's binding into its instance fields and into static fields of Photoframes_Editpage.
 * Its background step posts a TaskRunnable to the UI thread, and it finally loads the image named
 * by the img_uri extra through Glide into a StickerImageCallback.
 */
package app.photoframe;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.binding.PhotoEditBinding;
import app.callbacks.StickerImageCallback;
import app.runner.TaskRunnable;
import app.touch.TouchTransformListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;

public final class PhotoframeLoadTask extends AsyncTask {

    // 0: render the frame to a bitmap and save it, anything else: bind the views and load the picked image
    public final int mode;
    /**
     * Editor whose loading dialog, binding, intent extras and fields the steps of both modes read
     * or write.
     */
    public final Photoframes_Editpage activity;

    public PhotoframeLoadTask(Photoframes_Editpage activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        // Both modes show the dialog before setting its message; only the non-zero mode also calls
        // the base onPreExecute.
        switch (mode) {
            case 0: {
                Photoframes_Editpage activity = this.activity;
                activity.loadingDialog.show();
                activity.loadingDialog.setMessage("...");
                return;
            }
            default: {
                Photoframes_Editpage activity = this.activity;
                super.onPreExecute();
                // A single try covers every binding step, so the first exception skips all later
                // assignments and is only logged, leaving those fields as they were.
                try {
                    activity.loadingDialog.show();
                    activity.loadingDialog.setMessage("...");
                    // The string read here is discarded, but when the intent carries no extras
                    // getExtras() returns null and this call throws before any view is stored.
                    activity.getIntent().getExtras().getString("navigation");
                    PhotoEditBinding binding = activity.binding;
                    RelativeLayout home_ad_layout = binding.adLayout;
                    // Static fields such as frameImage and stickerLayout belong to the
                    // Photoframes_Editpage class, not to this activity instance.
                    Photoframes_Editpage.frameImage = binding.frameIv;
                    activity.saveButton = binding.doneBgs;
                    activity.titleText = binding.title;
                    activity.backButton = binding.btnBack;
                    Photoframes_Editpage.stickerLayout = binding.imageLayout;
                    Photoframes_Editpage.textLayout = binding.textChanges;
                    Photoframes_Editpage.photoLayout = binding.mainRelative;
                    Photoframes_Editpage.frameHolder = binding.frameCard;
                    activity.editorContainer = binding.screencapLayout;
                    // toolsRecycler, stickerRecycler, textRecycler, filterRecycler, colorRecycler
                    // and fontRecycler all end up as the same textFontRecycler view.
                    activity.toolsRecycler = binding.textFontRecycler;
                    activity.adLayout = (RelativeLayout) activity.findViewById(R.id.ad_lay);
                    activity.bannerLayout = (FrameLayout) activity.findViewById(R.id.add_bannerlayout);
                    Photoframes_Editpage.stickerRecycler = activity.binding.textFontRecycler;
                    Photoframes_Editpage.textRecycler = activity.binding.textFontRecycler;
                    activity.galleryButton = activity.binding.ibStickers;
                    activity.frameTab = activity.binding.mainLayout2;
                    activity.stickerTab = activity.binding.mainLayout3;
                    activity.filterTab = activity.binding.mainLayout4;
                    activity.textTab = activity.binding.mainLayout9;
                    activity.cameraTab = binding.mainLayout10;
                    activity.frameIcon = activity.binding.imageView;
                    activity.stickerIcon = activity.binding.ibStickers;
                    activity.filterIcon = activity.binding.foreground;
                    activity.textIcon = activity.binding.textImage;
                    activity.cameraIcon = activity.binding.delClkText;
                    activity.filterRecycler = activity.binding.textFontRecycler;
                    Photoframes_Editpage.colorRecycler = activity.binding.textFontRecycler;
                    activity.shareButton = activity.binding.doneBgs;
                    Photoframes_Editpage.userPhoto = activity.binding.imageEdit;
                    Photoframes_Editpage.userPhoto.setOnTouchListener(new TouchTransformListener());
                    ImageView previewImage = activity.binding.imageView;
                    activity.fontRecycler = activity.binding.textFontRecycler;
                    Photoframes_Editpage.overlayImage = activity.binding.foreground;
                    activity.frameTabLabel = activity.binding.title;
                    activity.stickerTabLabel = activity.binding.title;
                    activity.textTabLabel = activity.binding.title;
                    Photoframes_Editpage.editText = activity.textInput;
                    Photoframes_Editpage.doneButton = activity.binding.doneBgs;
                    // This overwrites the bannerLayout looked up by id a few steps earlier, so the
                    // binding's addBannerLayout is the value that stays.
                    activity.bannerLayout = activity.binding.addBannerLayout;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its size on the UI thread, which owns the
     * view, and waits for it. Running out of memory gives null; a zero width or height throws.
     */
    public static Bitmap drawOnUiThread(Activity activity, final View view) throws Exception {
        FutureTask<Bitmap> drawTask = new FutureTask<Bitmap>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                try {
                    Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(drawn));
                    return drawn;
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                    return null;
                }
            }
        });
        // Called from a background thread, runOnUiThread posts the task and get() blocks until the
        // UI thread has run it; an exception thrown inside call() comes out of get() wrapped in
        // ExecutionException.
        activity.runOnUiThread(drawTask);
        return drawTask.get();
    }

    @Override
    public final Object doInBackground(Object[] arguments) {
        switch (mode) {
            case 0: {
                Photoframes_Editpage activity = this.activity;
                Bitmap frameBitmap = null;
                try {
                    (activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity)).edit();
                    View view = activity.editorContainer;
                    // With no editor container the bitmap stays null and saveBitmap is still
                    // called with null.
                    if (view != null) {
                        frameBitmap = null;
                        // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 1350 editor needs
                        // 5,832,000 bytes. A zero width or height throws, which the outer catch
                        // turns into a return without saving.
                        frameBitmap = drawOnUiThread(activity, view);
                    }
                    System.gc();
                    // Whatever saveBitmap returns is kept on activity.videoUrl; both paths of this
                    // mode return null, so onPostExecute always gets null.
                    activity.videoUrl = Photoframes_Editpage.saveBitmap(activity, frameBitmap);
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            default:
                try {
                    // The non-zero mode does no work on this thread: it hands a TaskRunnable built
                    // with mode 24 to the UI thread and returns null without waiting for it.
                    this.activity.runOnUiThread(new TaskRunnable(this, 24));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                Photoframes_Editpage activity = this.activity;
                try {
                    // The loader is dismissed before showAdThenNavigate runs. A throw from either
                    // one skips the rest and is only logged.
                    activity.loadingDialog.dismissDialog();
                    Photoframes_Editpage.showAdThenNavigate(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                Photoframes_Editpage activity = this.activity;
                super.onPostExecute(result);
                try {
                    // Without extras or an img_uri entry, the lookup or Uri.parse throws, the
                    // catch logs it and no image is requested.
                    Uri uri = Uri.parse(activity.getIntent().getExtras().getString("img_uri"));
                    // The request decodes a Bitmap, caches only the original source data on disk,
                    // skips the memory cache and asks for a 1000 x 1000 target size instead of the
                    // size of a view.
                    RequestBuilder request = Glide.with(activity.getApplicationContext())
                            .asBitmap().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true).load(uri).apply(new RequestOptions().override(1000, 1000));
                    // The decoded bitmap is delivered to a StickerImageCallback built with this
                    // task and mode 7.
                    request.into(new StickerImageCallback(this, 7));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
