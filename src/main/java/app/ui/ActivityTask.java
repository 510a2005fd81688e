/*
 * Runs one of two background jobs for the main editor screen, chosen by mode. With mode 0 it shows
 * a loading indicator, renders contentLayout into a bitmap on the worker thread, stores the result
 * of saveScreenshotToFile in videoUrl, then hides the loader and continues through
 * showAdThenOpenSharing. Any other mode shows the same loader and copies the editor's views from
 * the activity's binding into its fields, several of them static on MainActivity. It then posts a
 * TaskRunnable to the UI thread and finally loads the img_uri image from the launching intent with
 * Glide into a StickerImageCallback. The usual AsyncTask order holds: onPreExecute runs on the UI
 * thread, then doInBackground on a worker thread, then onPostExecute on the UI thread.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.StickerImageCallback;
import app.photoframe.PhotoframeLoadTask;
import app.runner.TaskRunnable;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Both fields are final, so all three callbacks of one task take the same branch; an AsyncTask
 * instance can be executed only once, so each run needs a new ActivityTask.
 */
public final class ActivityTask extends AsyncTask {
    /**
     * 0 selects the screenshot-and-share path; every other value selects the setup-and-load path.
     */
    public final int mode;
    public final MainActivity mainActivity;

    public ActivityTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.mainActivity = mainActivity;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // doInBackground returns null on every path, so onPostExecute always receives null.
        switch (this.mode) {
            case 0:
                Bitmap bitmap = null;
                try {
                    // The default preferences are loaded into the activity's prefs field here, on
                    // the worker thread, before the screenshot is taken.
                    mainActivity.prefs = PreferenceManager.getDefaultSharedPreferences(mainActivity);
                    // contentLayout is assigned only by the setup branch of onPreExecute in a task
                    // with a non-zero mode. If it was never set, bitmap stays null and null is
                    // passed on to saveScreenshotToFile.
                    View view = mainActivity.contentLayout;
                    if (view != null) {
                        // Render the content view into a bitmap; an out-of-memory failure leaves it
                        // null. A width or height of 0 throws; the outer catch logs it and
                        // videoUrl is left unassigned.
                        bitmap = PhotoframeLoadTask.drawOnUiThread(mainActivity, view);
                    }
                    // Asks the runtime for a garbage collection after the large bitmap allocation
                    // and before the file is written; the runtime may ignore the hint.
                    System.gc();
                    // Whatever saveScreenshotToFile returns is kept in videoUrl for the sharing
                    // step that onPostExecute leads to.
                    mainActivity.videoUrl = MainActivity.saveScreenshotToFile(mainActivity, bitmap);
                    return null;
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                    return null;
                }
            default:
                try {
                    // Hands work code 16 to TaskRunnable on the UI thread. Calling runOnUiThread
                    // from this worker thread only queues the runnable, so doInBackground returns
                    // without waiting for it.
                    mainActivity.runOnUiThread(new TaskRunnable(this, 16));
                    return null;
                } catch (Exception e2) {
                    Log.e("Exception", e2.getMessage());
                    return null;
                }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                try {
                    // Hides the loader shown in onPreExecute before handing off. A failure in
                    // either call is only logged.
                    mainActivity.adHelper.dismissLoader();
                    MainActivity.showAdThenOpenSharing(mainActivity);
                    return;
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                    return;
                }
            default:
                // obj is the null returned by doInBackground, so the String cast cannot fail.
                super.onPostExecute((String) obj);
                try {
                    // If the intent has no extras or no img_uri string, this chain throws; the
                    // catch logs the error and no image is requested.
                    Uri parse = Uri.parse(mainActivity.getIntent().getExtras().getString("img_uri"));
                    RequestBuilder builder = Glide.with(mainActivity.getApplicationContext())
                            .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(parse).apply(new RequestOptions().override(1000, 1000));
                    // Glide delivers the bitmap later, on its own schedule, to
                    // StickerImageCallback with code 4; the callback also holds this task.
                    builder.into(new StickerImageCallback(this, 4));
                    return;
                } catch (Exception e2) {
                    Log.e("Exception", e2.getMessage());
                    return;
                }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                // Mode 0 only shows the loader here. It reads contentLayout later in
                // doInBackground but never assigns it.
                mainActivity.adHelper.showLoader();
                mainActivity.adHelper.setLoaderText(mainActivity.getResources().getString(R.string.loadingdata));
                return;
            default:
                super.onPreExecute();
                // All bindings below share one try block, so the first exception leaves every
                // later field unassigned.
                try {
                    mainActivity.adHelper.showLoader();
                    mainActivity.adHelper.setLoaderText(mainActivity.getResources().getString(R.string.loadingdata));
                    mainActivity.getIntent().getExtras().getString("navigation");
                    // canvasCard, effectsRecycler, the three sticker views, canvasLayout,
                    // secondaryPanel, mainPanel, canvasOverlay, canvasPreview and opacityLayout
                    // are static on MainActivity. They are shared by every instance, and each
                    // setup run overwrites them.
                    MainActivity.canvasCard = mainActivity.binding.frameCard;
                    mainActivity.tabLayout = mainActivity.binding.tablayoutBg;
                    mainActivity.viewPager = mainActivity.binding.viewPager;
                    MainActivity.effectsRecycler = mainActivity.binding.effectColorRecycler;
                    mainActivity.effectsOverlay = mainActivity.binding.effectsLay;
                    mainActivity.backButton = mainActivity.binding.btnBack;
                    MainActivity.photoStickerView = mainActivity.binding.stickerView;
                    MainActivity.bgStickerView = mainActivity.binding.stickerView1;
                    MainActivity.eraseStickerView = mainActivity.binding.stickerView2;
                    MainActivity.canvasLayout = mainActivity.binding.mainRelative;
                    MainActivity.secondaryPanel = mainActivity.binding.imageLayout;
                    // This is the view that the mode 0 path renders into the screenshot bitmap.
                    mainActivity.contentLayout = mainActivity.binding.screencap;
                    RelativeLayout screencap1 = mainActivity.binding.screencap1;
                    mainActivity.stickerPanel = mainActivity.binding.mainlayoutEdit;
                    TextView ersetxt = mainActivity.binding.ersetxt;
                    mainActivity.opacityButton = mainActivity.binding.image1;
                    mainActivity.adjustPanel = mainActivity.binding.bgsView;
                    mainActivity.colorPanel = mainActivity.binding.norBgsLyt;
                    LinearLayout ko = mainActivity.binding.ko;
                    mainActivity.hideIcon = mainActivity.binding.doneBgs;
                    // stylePanel and styleIcon copy adjustPanel and hideIcon, so these two lines
                    // must stay after the assignments they read.
                    mainActivity.stylePanel = mainActivity.adjustPanel;
                    mainActivity.styleIcon = mainActivity.hideIcon;
                    mainActivity.textIcon = mainActivity.binding.effectsDone;
                    mainActivity.opacityPanel = mainActivity.binding.mainlayout3;
                    mainActivity.brightnessPanel = mainActivity.binding.mainlayout9;
                    mainActivity.flipPanel = mainActivity.binding.mainlayout2;
                    mainActivity.effectsPanel = mainActivity.binding.mainlayout4;
                    mainActivity.textPanel = mainActivity.binding.mainlayout10;
                    ImageView imageView = mainActivity.binding.image1;
                    mainActivity.brightnessButton = mainActivity.binding.image2;
                    mainActivity.flipButton = mainActivity.binding.image3;
                    mainActivity.effectsButton = mainActivity.binding.image4;
                    mainActivity.labelTab1 = mainActivity.binding.text1;
                    mainActivity.labelTab2 = mainActivity.binding.text2;
                    mainActivity.labelTab3 = mainActivity.binding.text3;
                    mainActivity.labelTab4 = mainActivity.binding.text4;
                    mainActivity.flipLayout = mainActivity.binding.lay1;
                    mainActivity.effectsLayout = mainActivity.binding.lay2;
                    mainActivity.textLayout = mainActivity.binding.lay3;
                    mainActivity.stickerLayout = mainActivity.binding.lay4;
                    mainActivity.textPanelLayout = mainActivity.binding.imageOptions;
                    mainActivity.effectsContainer = mainActivity.binding.seekOptions;
                    mainActivity.flipContainer = mainActivity.binding.flipContainer;
                    mainActivity.bottomPanel = mainActivity.binding.textChanges;
                    mainActivity.leftPanel = mainActivity.binding.textColorLayout;
                    mainActivity.rightPanel = mainActivity.binding.fontRecyclerLayout;
                    mainActivity.stickerRecycler = mainActivity.binding.textFontRecycler;
                    mainActivity.undoButton = mainActivity.binding.textMultiCol;
                    mainActivity.colorPicker = mainActivity.binding.previewTextcolor;
                    MainActivity.mainPanel = mainActivity.binding.rbLayout;
                    mainActivity.hideButton = mainActivity.binding.delClkText;
                    MainActivity.canvasOverlay = mainActivity.binding.iv;
                    ImageView frameIv = mainActivity.binding.frameIv;
                    mainActivity.toolbarPanel = mainActivity.binding.rootLayout;
                    MainActivity.canvasPreview = mainActivity.binding.foreground;
                    mainActivity.filterButton = mainActivity.binding.ibStickers;
                    mainActivity.photoButton = mainActivity.binding.imageEdit;
                    mainActivity.textButton = mainActivity.binding.text;
                    mainActivity.titleLabel = mainActivity.binding.tittle;
                    MainActivity.opacityLayout = mainActivity.binding.seekbar4;
                    mainActivity.brightnessSeekBar = mainActivity.binding.opacitySeek;
                    mainActivity.brightnessLayout = mainActivity.binding.seekbar5;
                    mainActivity.opacitySeekBar = mainActivity.binding.satSeek;
                    mainActivity.bottomBar = mainActivity.binding.showLayout;
                    mainActivity.adFrame = mainActivity.binding.addBannerLayout;
                    // proBanner and adFrame are looked up by id in the activity's current content
                    // view. For adFrame, this lookup is the value kept after the binding
                    // assignment above.
                    mainActivity.proBanner = (RelativeLayout) mainActivity.findViewById(R.id.ad_lay);
                    mainActivity.adFrame = (FrameLayout) mainActivity.findViewById(R.id.add_bannerlayout);
                    return;
                } catch (Exception e) {
                    Log.e("error", e.getMessage());
                    return;
                }
        }
    }
}
