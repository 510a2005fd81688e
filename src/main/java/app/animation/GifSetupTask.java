package app.animation;

import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;

import app.binding.EditorBindings;
import app.callbacks.StickerImageCallback;
import app.imagecache.CachePolicy;
import app.imageload.RequestOptionsBuilder;
import app.tasks.TaskRunnable;

/**
 * Mode 0 loads preferences off the UI thread, then starts the editor. Any other mode binds views
 * in onPreExecute, posts a TaskRunnable to the UI thread, and then loads the image passed in
 * "img_uri".
 */
public final class GifSetupTask extends AsyncTask {
    public final int mode;
    public final Gifs_editpage gifsActivity;

    public GifSetupTask(Gifs_editpage gifs_editpage, int i) {
        this.mode = i;
        this.gifsActivity = gifs_editpage;
    }

    private final void resetState() {
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                Gifs_editpage gifs = this.gifsActivity;
                try {
                    gifs.prefsEditor = PreferenceManager.getDefaultSharedPreferences(gifs);
                    gifs.prefsEditor.edit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            default: {
                try {
                    // Posts the work and returns null at once without waiting for it to run.
                    this.gifsActivity.runOnUiThread(new TaskRunnable(this, 1));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                try {
                    Gifs_editpage.startGifEditor(this.gifsActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // doInBackground returns null on this path, so resultStr is always null.
                String resultStr = (String) result;
                Gifs_editpage gifs = this.gifsActivity;
                super.onPostExecute(resultStr);
                try {
                    // A missing extras bundle or "img_uri" key throws here. The error is only
                    // logged and no image is loaded.
                    Uri imgUri = Uri.parse(gifs.getIntent().getExtras().getString("img_uri"));
                    // The loaded image is sized to 1000 × 1000 and passed to StickerImageCallback.
                    com.bumptech.glide.k_2 req = ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.f(gifs.getApplicationContext())
                            .j().d(CachePolicy.PRESET)).s()).F(imgUri)
                                    .a(new RequestOptionsBuilder().overrideSize(1000, 1000));
                    req.D(new StickerImageCallback(this, 10), req);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                break;
            default:
                Gifs_editpage gifs = this.gifsActivity;
                super.onPreExecute();
                try {
                    // Runs on the UI thread before doInBackground. The first exception stops every
                    // assignment after it, leaving the activity partly bound, and is only logged.
                    gifs.progressDialog.reset();
                    gifs.progressDialog.setMessage(gifs.getResources().getString(R.string.loadingdata));
                    String navigation = gifs.getIntent().getExtras().getString("navigation");
                    String zipName = gifs.getIntent().getExtras().getString("zipname");
                    gifs.categoryName = gifs.getIntent().getExtras().getString("categoryname");
                    int categoryPos = gifs.getIntent().getExtras().getInt("categorypos");
                    EditorBindings eb = gifs.bindings;
                    RelativeLayout topBarLayout = eb.topBarLayout;
                    // Some targets are static fields of Gifs_editpage, so they are shared by all
                    // instances and the last task to run sets them.
                    Gifs_editpage.previewScale = eb.previewScale;
                    gifs.stickerEditor = eb.stickerEditor;
                    gifs.textEditor = eb.textEditor;
                    Gifs_editpage.colorPalette = eb.colorPalette;
                    gifs.fontPicker = eb.fontPicker;
                    gifs.brushSlider = eb.brushSlider;
                    gifs.textStickerLayout = (RelativeLayout) gifs.findViewById(R.id.txt_stkr_rel);
                    Gifs_editpage.bottomBar = eb.bottomBar;
                    Gifs_editpage.closeButton = eb.closeButton;
                    Gifs_editpage.saveButton = eb.saveButton;
                    Gifs_editpage.textWatcher = eb.textWatcher;
                    Gifs_editpage.toolBarView = eb.toolBarView;
                    gifs.shareButton = eb.shareButton;
                    gifs.layerList = eb.layerList;
                    gifs.emojiPanel = eb.emojiPanel;
                    Gifs_editpage.filterPanel = eb.filterPanel;
                    Gifs_editpage.strokeColor = eb.strokeColor;
                    gifs.filterView = eb.filterView;
                    gifs.lastFrame = eb.lastFrame;
                    gifs.undoButton = eb.undoButton;
                    gifs.redoButton = eb.redoButton;
                    gifs.spinner = eb.spinner;
                    gifs.progressBar = eb.progressBar;
                    gifs.playButton = eb.playButton;
                    gifs.gridLayout = eb.gridLayout;
                    gifs.scrollView = eb.scrollView;
                    gifs.textRow = eb.textRow;
                    gifs.effectList = eb.effectList;
                    gifs.effectPanel = eb.effectPanel;
                    gifs.overlayView = eb.overlayView;
                    gifs.hintView = eb.hintView;
                    gifs.colorWheel = eb.colorWheel;
                    gifs.alphaBar = eb.alphaBar;
                    gifs.rotateBar = eb.rotateBar;
                    gifs.flipButton = eb.flipButton;
                    gifs.zoomBar = eb.zoomBar;
                    gifs.opacityBar = eb.opacityBar;
                    gifs.blendMode = eb.blendMode;
                    Gifs_editpage.shadowBar = eb.shadowBar;
                    Gifs_editpage.outlineBar = eb.outlineBar;
                    Gifs_editpage.cropView = eb.cropView;
                    gifs.toolbarHolder = eb.toolbarHolder;
                    gifs.toolsRow = eb.toolsRow;
                    Gifs_editpage.sliderTrack = eb.sliderTrack;
                    Gifs_editpage.thumbnailRow = eb.thumbnailRow;
                    gifs.labelView = eb.labelView;
                    gifs.strokeView = eb.strokeView;
                    Gifs_editpage.cropHandle = eb.cropHandle;
                    gifs.typefaceBar = eb.typefaceBar;
                    gifs.typeface = eb.typeface;
                    gifs.frameHolder = eb.frameHolder;
                    Gifs_editpage.alignButton = eb.alignButton;
                    Gifs_editpage.boldButton = eb.boldButton;
                    gifs.italicButton = eb.italicButton;
                    gifs.underlineButton = eb.underlineButton;
                    gifs.shadowButton = eb.shadowButton;
                    gifs.colorButton = eb.colorButton;
                    gifs.background = eb.background;
                    // Read from bindings at the start but stored only here, after all other
                    // fields.
                    gifs.topBarLayout = topBarLayout;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
