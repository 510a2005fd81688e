/*
 * Prepares Gifs_editpage for editing in one of two modes, chosen by the constructor's int. Mode 0
 * fetches the default shared preferences on the background thread, then calls
 * Gifs_editpage.startGifEditor. Any other mode runs the three AsyncTask steps in order.
 * onPreExecute shows the progress dialog and copies intent extras and binding views into the
 * activity. doInBackground only queues a TaskRunnable on the UI thread. onPostExecute has Glide
 * decode the picked image and deliver it to a StickerImageCallback. Each step reads or writes the
 * activity, including static fields on its class.
 */
package app.animation;

import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;

import app.binding.GifsEditPageBinding;
import app.callbacks.StickerImageCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.Bitmap;
import app.tasks.TaskRunnable;

/**
 * Mode 0 loads preferences off the UI thread, then runs the export. Any other mode binds views
 * in onPreExecute, posts a TaskRunnable to the UI thread, and then loads the image passed in
 * "img_uri".
 */
public final class GifSetupTask extends AsyncTask {
    /**
     * Every callback branches on this value: 0 takes the preferences path, and any other value
     * takes the view-binding and image path.
     */
    public final int mode;
    public final Gifs_editpage activity;

    public GifSetupTask(Gifs_editpage gifs_editpage, int i) {
        this.mode = i;
        this.activity = gifs_editpage;
    }

    private final void resetState() {
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                Gifs_editpage gifs = this.activity;
                try {
                    // Any exception is printed and the task still returns null, so onPostExecute
                    // calls startGifEditor whether or not prefsEditor was assigned.
                    gifs.prefsEditor = PreferenceManager.getDefaultSharedPreferences(gifs);
                    gifs.prefsEditor.edit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            default: {
                try {
                    // Nothing runs on the background thread here: the runnable is queued on the UI
                    // thread with mode 1, and null is returned without waiting for it.
                    this.activity.runOnUiThread(new TaskRunnable(this, 1));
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
                    Gifs_editpage.startGifEditor(this.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                // doInBackground returns null in this branch, so resultStr is always null, and
                // casting null cannot fail.
                String resultStr = (String) result;
                Gifs_editpage gifs = this.activity;
                super.onPostExecute(resultStr);
                try {
                    // If the intent has no extras, getExtras() returns null, and the
                    // NullPointerException is caught and printed, so no image is loaded and the
                    // callback never fires.
                    Uri imgUri = Uri.parse(gifs.getIntent().getExtras().getString("img_uri"));
                    // DiskCacheStrategy.DATA keeps only the unmodified source on disk, and
                    // skipMemoryCache stops reuse of an earlier in-memory bitmap, so each run
                    // decodes again. override(1000, 1000) asks for a bitmap sized to a 1000 by
                    // 1000 box instead of the full original.
                    RequestBuilder<Bitmap> req = Glide.with(gifs.getApplicationContext())
                            .asBitmap().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true).load(imgUri)
                                    .apply(new RequestOptions().override(1000, 1000));
                    req.into(new StickerImageCallback(this, 10));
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
                Gifs_editpage gifs = this.activity;
                super.onPreExecute();
                try {
                    // The dialog is shown before any extras are read, so it is on screen during
                    // the binding below; setting the message afterwards updates the visible
                    // dialog.
                    gifs.progressDialog.show();
                    gifs.progressDialog.setMessage(gifs.getResources().getString(R.string.loadingdata));
                    String navigation = gifs.getIntent().getExtras().getString("navigation");
                    String zipName = gifs.getIntent().getExtras().getString("zipname");
                    // A missing extras bundle throws on these lookups, and because every binding
                    // shares one try block, none of the view fields below are assigned in that
                    // case.
                    gifs.categoryName = gifs.getIntent().getExtras().getString("categoryname");
                    int categoryPos = gifs.getIntent().getExtras().getInt("categorypos");
                    GifsEditPageBinding eb = gifs.binding;
                    // The ad layout is read first but assigned to topBarLayout only at the end, so
                    // a throw in between leaves topBarLayout at its previous value.
                    RelativeLayout topBarLayout = eb.adLayout;
                    // Assignments through the class name go to static fields, so they hold the
                    // views of whichever Gifs_editpage instance ran this task last, and they
                    // outlive that instance.
                    Gifs_editpage.previewScale = eb.addBannerLayout;
                    gifs.stickerEditor = eb.bgsView;
                    gifs.textEditor = eb.backButton;
                    Gifs_editpage.colorPalette = eb.delClkImage;
                    gifs.fontPicker = eb.doneBgsImage;
                    gifs.brushSlider = eb.effectColorRecycler;
                    // This view is found by id on the activity rather than taken from the binding,
                    // so it is null if the inflated layout has no view with that id.
                    gifs.textStickerLayout = (RelativeLayout) gifs.findViewById(R.id.txt_stkr_rel);
                    Gifs_editpage.bottomBar = eb.effectsDoneLayout;
                    Gifs_editpage.closeButton = eb.effectsLayout;
                    Gifs_editpage.saveButton = eb.fontRecyclerLayout;
                    Gifs_editpage.textWatcher = eb.foregroundImage;
                    Gifs_editpage.toolBarView = eb.frameCard;
                    gifs.shareButton = eb.frameImage;
                    gifs.layerList = eb.ibStickersImage;
                    gifs.emojiPanel = eb.image1View;
                    Gifs_editpage.filterPanel = eb.image2View;
                    Gifs_editpage.strokeColor = eb.image3View;
                    gifs.filterView = eb.image4View;
                    gifs.lastFrame = eb.imageEditView;
                    gifs.undoButton = eb.imageLayout;
                    gifs.redoButton = eb.imageOptionsLayout;
                    gifs.spinner = eb.lay1Layout;
                    gifs.progressBar = eb.lay2Layout;
                    gifs.playButton = eb.lay3Layout;
                    gifs.gridLayout = eb.lay4Layout;
                    gifs.scrollView = eb.mainRelativeLayout;
                    gifs.textRow = eb.mainLayout10;
                    gifs.effectList = eb.mainLayout2;
                    gifs.effectPanel = eb.mainLayout3;
                    gifs.overlayView = eb.mainLayout4;
                    gifs.hintView = eb.mainLayout9;
                    gifs.colorWheel = eb.mainLayoutEdit;
                    gifs.alphaBar = eb.norBgsLayout;
                    gifs.rotateBar = eb.opacitySeekBar;
                    gifs.flipButton = eb.previewTextColorPicker;
                    gifs.zoomBar = eb.rbLayout;
                    gifs.opacityBar = eb.satSeekBar;
                    gifs.blendMode = eb.screencapLayout;
                    Gifs_editpage.shadowBar = eb.seekLayout;
                    Gifs_editpage.outlineBar = eb.seekOptionsLayout;
                    Gifs_editpage.cropView = eb.seekbar4Layout;
                    gifs.toolbarHolder = eb.seekbar5Layout;
                    gifs.toolsRow = eb.showLayout;
                    Gifs_editpage.sliderTrack = eb.stickerView;
                    Gifs_editpage.thumbnailRow = eb.stickerView1;
                    gifs.labelView = eb.stickerView2;
                    gifs.strokeView = eb.tabLayoutBg;
                    Gifs_editpage.cropHandle = eb.textImage;
                    gifs.typefaceBar = eb.text1View;
                    gifs.typeface = eb.text2View;
                    gifs.frameHolder = eb.text3View;
                    Gifs_editpage.alignButton = eb.text4View;
                    Gifs_editpage.boldButton = eb.textChangesLayout;
                    gifs.italicButton = eb.textColorLayout;
                    gifs.underlineButton = eb.textFontRecycler;
                    gifs.shadowButton = eb.tittleView;
                    gifs.colorButton = eb.viewPager;
                    gifs.background = eb.rootView;
                    gifs.topBarLayout = topBarLayout;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
