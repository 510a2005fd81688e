/*
 * Runs the photo editing screen: it builds the tool strip, wires the editor view, sticker icons,
 * sliders and banner, then loads the starting image from a path in the default preferences when
 * the launching intent carries MESSAGE "done". Tool choices go through openToolAfterAd, which may
 * show an interstitial first and otherwise calls openTool, which opens the overlay or filter
 * screen for a result or returns lastImagePath. onActivityResult reads each new image path from
 * preferences and loads it with Glide. The int field state records the open panel, and
 * onBackPressed uses it to close that panel or finish. initViews must run before the rest.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.constraintlayout.widget.ConstraintSet;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.InterstitialAdCallback;
import app.callbacks.MediaScanListener;
import app.callbacks.SeekListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.Editor.PhotoEditorView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bumptech.glide.e_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import compat.ColorResolver;
import androidx.core.content.ContextCompat;

import app.dispatch4.GalleryPresenter;


import touch.TouchListener;

import app.editor.events.EditorEventHandler;

import app.intent.util.Birthday;
import app.intent.util.AppHelper;
import app.intent.util.BitmapUtil;
import app.intent.util.OverlayHelper;

import app.ui2.ResourceHolder;


import ui.KeyboardPopup;
import ui.LayoutChangeListener;



import mapping.FeatureTypeMapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import refresh.RefreshRunnable;

import stickers.ActionItem;

import store.BitmapStore;

import app.task.TaskRunnable;

import app.util.StringUtils;

import app.editor.text.AnimatedClickListener;
import app.editor.text.AnimationEndListener;
import app.editor.text.EditorClickListener;
import app.editor.text.EditorHolder;
import app.editor.text.EffectAdapter;
import app.editor.text.ImagePlaceholderTarget;
import app.editor.text.PhotoEditorTask;
import app.editor.text.TextEditFragment;
import app.editor.text.ToolAdapter;
import app.editor.text.ToolItem;
import app.editor.text.ToolHost;

import app.gallery2.TouchDispatchListener;

import app.ui.AppOpenAdManager;
import app.ui.BounceAnimationListener;
import app.ui.DeferredNavigation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * The lint suppression covers the static progressLayout field, which keeps a view from whichever
 * instance last ran initViews.
 */
@SuppressLint({"StaticFieldLeak"})
public class PhotoEditorActivity extends AppCompatActivity implements View.OnClickListener, ToolHost {
    // Static, so every instance shares it and each initViews call reassigns it; setLoadingVisible
    // always acts on the view stored last.
    public static RelativeLayout progressLayout;
    public Animation slide_down;
    public Animation bounce1;
    public Animation bounce2;
    // Sent back to the caller under the extra "path" when openTool gets type 3.
    public String lastImagePath;
    public ImageView addstickerIv;
    public ImageView iv_compare_adjust;
    public TextView addNewText;
    public RelativeLayout relativeLayoutText;
    public RelativeLayout relativeLayoutSaveSticker;
    public SharedPreferences.Editor preferencesEditor;
    public RelativeLayout relativeLayoutSaveText;
    // Holds the name of the last file written by saveEditFrameBitmap, for example Image-4821.jpg.
    public String imageFileName;
    public ZoomLayout zoomLayout;
    public LinearLayout sticketLinearWrapper;
    public DegreeSeekBar seekbarAdjust_hign;
    public SeekBar seekbarStickerAlpha;
    public TextView stickersetTransparency;
    public ConstraintLayout rootview;
    public ConstraintLayout constraintLayoutAdjust;
    public ConstraintLayout cl_finallay;
    public ConstraintLayout confirmadjust;
    public ConstraintLayout constraintLayoutSticker;
    public RecyclerView rv_adjust;
    public RecyclerView recycler_view_tools;
    public Guideline guideline;
    public KeyboardPopup keyboardPopup;
    public EffectAdapter adjustAdapter;
    public ResourceHolder filterController;
    public PhotoEditorView photoEditorView;
    public TextEditFragment textFragment;
    public Animation slide_up;
    // Filled in the constructor and attached to recycler_view_tools in onCreate; its host is this
    // activity.
    public final ToolAdapter toolsAdapter;
    // Starts at 1, and every panel-closing path here sets it back to 1. onBackPressed does nothing
    // while it is 0 and otherwise maps it through FeatureTypeMapper to choose the action.
    public int state;
    // Attached to iv_compare_adjust in initViews, which starts hidden.
    public final TouchListener compareTouchListener;
    public final MyApplication myApplication;

    // Builds the tool adapter before any view exists: an empty item list, selected index 0, this
    // activity as host, then four ToolItems. The fields are final, so they must be set here and
    // cannot wait for onCreate.
    public PhotoEditorActivity() {
        ToolAdapter toolsAdapter2 = new ToolAdapter();
        ArrayList arrayList = new ArrayList();
        toolsAdapter2.items = arrayList;
        toolsAdapter2.selectedIndex = 0;
        try {
            toolsAdapter2.host = this;
            // Each ToolItem takes a label, an icon and an int code. The strip order is crop,
            // adjust, filter, overlay, with codes 5, 7, 3 and 4.
            arrayList.add(new ToolItem(R.string.crop, R.drawable.crop_image, 5));
            arrayList.add(new ToolItem(R.string.adjust, R.drawable.adjustmnt_image, 7));
            arrayList.add(new ToolItem(R.string.filter, R.drawable.filter_image, 3));
            arrayList.add(new ToolItem(R.string.overlay, R.drawable.overlay_image, 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.toolsAdapter = toolsAdapter2;
        this.state = 1;
        this.compareTouchListener = new TouchListener(this, 7);
        this.myApplication = MyApplication.getInstance();
    }

    // Hides the progress layout, then either shows the interstitial or opens the tool at once. The
    // ad path is taken only when e_2.e is false, the application allows ads, and the splash
    // counters match: launch not done with adCount 0, or launch done with adCount above 0. If the
    // counters match but no interstitial is loaded, a new load starts and the tool opens without
    // waiting.
    public static void openToolAfterAd(PhotoEditorActivity activity, int toolType, String fileName) {
        activity.setLoadingVisible(false);
        MyApplication instance = MyApplication.getInstance();
        if (!e_2.e && instance.canShowAds()) {
            InterstitialAd adManager = SplashScreenActivity.interstitialAd;
            if (adManager != null) {
                // The callback gets the activity, tool type and file name. It is attached whenever
                // an interstitial exists, even when the counter check below then fails.
                adManager.setFullScreenContentCallback(new DeferredNavigation(activity, toolType, fileName));
            }
            if ((!SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount > 0)) {
                InterstitialAd adManager2 = SplashScreenActivity.interstitialAd;
                if (adManager2 != null) {
                    // Returning here skips the direct openTool call below, so nothing opens from
                    // this method. AppOpenAdManager.adShowing is raised as soon as show is called.
                    adManager2.show(activity);
                    AppOpenAdManager.adShowing = true;
                    return;
                }
                // This only starts a load. Execution falls through to openTool, so the user does
                // not wait for the ad.
                activity.loadInterstitialAd();
            }
        }
        // Reached when ads are off, the counters do not match, or no interstitial was loaded.
        activity.openTool(toolType);
    }

    // Writes the bitmap as JPEG at quality 90 under filesDir/editframe and returns its absolute
    // path. The name comes from a random value in 0..9999; a name already in use is drawn
    // again. A write failure is only printed and the path is still
    // returned. The chosen name is also kept in imageFileName.
    public static String saveEditFrameBitmap(PhotoEditorActivity activity, Bitmap bitmap) {

        // The folder is filesDir followed by the separator and editframe. mkdirs below creates it
        // on first use.
        File file = new File(StringUtils.concat(new StringBuilder().append(activity.getFilesDir().getAbsolutePath()),
                File.separator, "editframe"));

        if (!file.exists()) {
            file.mkdirs();
        }
        // The number is not zero-padded: a draw of 37 gives Image-37.jpg.
        activity.imageFileName = "Image-" + new Random().nextInt(10000) + ".jpg";
        File file_ = new File(file, activity.imageFileName);
        while (file_.exists()) {
            activity.imageFileName = "Image-" + new Random().nextInt(10000) + ".jpg";
            file_ = new File(file, activity.imageFileName);
        }
        try {
            // try-with-resources closes the stream even if compress throws. The outer catch then
            // only prints the error.
            try (FileOutputStream _fileoutputstream = new FileOutputStream(file_)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, _fileoutputstream);
                _fileoutputstream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The scan runs whether or not the write succeeded, with MediaScanListener tag 7 as its
        // completion callback.
        MediaScannerConnection.scanFile(activity, new String[]{file_.toString()}, null,
                new MediaScanListener(7));
        return file_.getAbsolutePath();
    }

    // Saves the bitmap as JPEG at quality 90, like saveEditFrameBitmap, but into filesDir/Nature
    // photo editor/Creations. It leaves imageFileName untouched and scans with MediaScanListener
    // tag 8. mkdirs is called even when the folder exists, in which case it simply returns false.
    // The absolute path is returned even if the write threw.
    public static String saveCreationBitmap(PhotoEditorActivity activity, Bitmap bitmap) {
        String creationsPath = String.valueOf(activity.getFilesDir()) + File.separator + "Nature photo editor" + File.separator + "Creations";
        File file = new File(creationsPath);
        file.mkdirs();
        // The name is drawn again while a file with it already exists, so an earlier creation is
        // never overwritten.
        String fileName = "Image-" + new Random().nextInt(10000) + ".jpg";
        File file_ = new File(file, fileName);
        while (file_.exists()) {
            fileName = "Image-" + new Random().nextInt(10000) + ".jpg";
            file_ = new File(file, fileName);
        }
        try {
            try (FileOutputStream _fileoutputstream = new FileOutputStream(file_)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, _fileoutputstream);
                _fileoutputstream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(activity, new String[]{file_.toString()}, null, new MediaScanListener(8));
        return file_.getAbsolutePath();
    }

    // Looks up every view the other methods use and attaches their listeners. It must run after
    // setContentView. A single try wraps the whole body, so one exception leaves every later field
    // unset and is only printed.
    public final void initViews() {
        try {
            // Assigned to the static field, so the last instance to run initViews owns this view.
            progressLayout = (RelativeLayout) findViewById(R.id.activity_main_progress);
            this.sticketLinearWrapper = (LinearLayout) findViewById(R.id.linear_layout_wrapper_sticker_list);
            this.photoEditorView = (PhotoEditorView) findViewById(R.id.photo_editor_view);
            // INVISIBLE: hidden but still measured, unlike GONE used below.
            this.photoEditorView.setVisibility(View.INVISIBLE);
            this.recycler_view_tools = (RecyclerView) findViewById(R.id.recycler_view_tools);
            TextView okText = (TextView) findViewById(R.id.oktext);
            Guideline guidelinePaint = (Guideline) findViewById(R.id.guidelinePaint);
            this.guideline = (Guideline) findViewById(R.id.guideline);
            this.rv_adjust = (RecyclerView) findViewById(R.id.recycler_view_adjust);
            this.rootview = (ConstraintLayout) findViewById(R.id.constraint_layout_root_view);
            this.constraintLayoutAdjust = (ConstraintLayout) findViewById(R.id.constraint_layout_adjust);
            this.constraintLayoutSticker = (ConstraintLayout) findViewById(R.id.constraint_layout_sticker);
            ViewPager stickerViewpaper = (ViewPager) findViewById(R.id.stickerViewpaper);
            this.relativeLayoutSaveSticker = (RelativeLayout) findViewById(R.id.relativeLayoutSaveSticker);
            this.relativeLayoutSaveText = (RelativeLayout) findViewById(R.id.relativeLayoutSaveText);
            this.seekbarStickerAlpha = (SeekBar) findViewById(R.id.seekbarStickerAlpha);
            this.stickersetTransparency = (TextView) findViewById(R.id.opacitytxt);
            // The sticker opacity slider and its label start hidden.
            this.seekbarStickerAlpha.setVisibility(View.GONE);
            this.stickersetTransparency.setVisibility(View.GONE);
            this.zoomLayout = (ZoomLayout) findViewById(R.id.relative_layout_wrapper_photo);
            this.zoomLayout.setOnTouchListener(new TouchDispatchListener(6));
            LinearLayout imageViewSaveFinal = (LinearLayout) findViewById(R.id.imageViewSaveFinal);
            this.cl_finallay = (ConstraintLayout) findViewById(R.id.constraint_save_control);
            this.confirmadjust = (ConstraintLayout) findViewById(R.id.constraint_layout_confirm_adjust);
            // There are three separate bounce animations, each with its own AnimationEndListener
            // index 0, 1 or 2. onClick only starts bounce1 or bounce2 for the adjust and sticker
            // save buttons, so the work for those saves is left to listeners 1 and 2.
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
            this.bounce1 = AnimationUtils.loadAnimation(this, R.anim.bounce);
            this.bounce2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
            bounce.setAnimationListener(new AnimationEndListener(this, 0));
            this.bounce1.setAnimationListener(new AnimationEndListener(this, 1));
            this.bounce2.setAnimationListener(new AnimationEndListener(this, 2));
            imageViewSaveFinal.setOnClickListener(new AnimatedClickListener(imageViewSaveFinal, bounce));
            this.iv_compare_adjust = (ImageView) findViewById(R.id.image_view_compare_adjust);
            // Uses the touch listener built in the constructor. The button starts GONE.
            this.iv_compare_adjust.setOnTouchListener(this.compareTouchListener);
            this.iv_compare_adjust.setVisibility(View.GONE);
            findViewById(R.id.image_view_exit).setOnClickListener(new EditorClickListener(this, 0));
            this.seekbarStickerAlpha.setOnSeekBarChangeListener(new SeekListener(this, 3));
            this.addstickerIv = (ImageView) findViewById(R.id.imageViewAddSticker);
            this.addstickerIv.setVisibility(View.GONE);
            this.addstickerIv.setOnClickListener(new EditorClickListener(this, 1));
            this.addNewText = (TextView) findViewById(R.id.addNewText);
            this.relativeLayoutText = (RelativeLayout) findViewById(R.id.relativeLayoutText);
            this.addNewText.setOnClickListener(new EditorClickListener(this, 2));
            this.seekbarAdjust_hign = (DegreeSeekBar) findViewById(R.id.seekbarAdjust);
            // The colors are set before refresh so that the seekbar redraws with them.
            this.seekbarAdjust_hign.setCenterTextColor(getResources().getColor(R.color.mainColor));
            this.seekbarAdjust_hign.setTextColor(getResources().getColor(R.color.white));
            this.seekbarAdjust_hign.setPointColor(getResources().getColor(R.color.white));
            this.seekbarAdjust_hign.refresh();
            this.seekbarAdjust_hign.setScrollingListener(new GalleryPresenter(this, 22));
            // The second ActionItem argument is an int code, kept as given. Scale and rotate both
            // use 3 and a BitmapUtil tag 27 listener, flip and edit both use 1, and align uses 2
            // with BitmapUtil tag 26.
            ActionItem deleteIcon = new ActionItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_close), 0, "DELETE");
            deleteIcon.clickListener = new OverlayHelper(27);
            ActionItem scaleIcon = new ActionItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_scale), 3, "SCALE");
            scaleIcon.clickListener = new BitmapUtil(27);
            ActionItem flipIcon = new ActionItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_flip), 1, "FLIP");
            flipIcon.clickListener = new Birthday(27);
            ActionItem rotateIcon = new ActionItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_rotate), 3, "ROTATE");
            rotateIcon.clickListener = new BitmapUtil(27);
            ActionItem editIcon = new ActionItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_edit), 1, "EDIT");
            editIcon.clickListener = new AppHelper(27);
            ActionItem alignIcon = new ActionItem(ContextCompat.getDrawable(this, R.drawable.ic_outline_center), 2, "ALIGN");
            alignIcon.clickListener = new BitmapUtil(26);
            this.photoEditorView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon, editIcon, rotateIcon, alignIcon));
            this.photoEditorView.setBackgroundColor(Color.BLACK);
            // Left unlocked during setup. The text and sticker close paths and the text save lock
            // it again.
            this.photoEditorView.setLocked(false);
            PhotoEditorView photoEditorView = this.photoEditorView;
            // drawFlag is written directly, and postInvalidate queues a redraw so the change
            // appears.
            photoEditorView.drawFlag = true;
            photoEditorView.postInvalidate();
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stores the new AdRequest in the shared static SplashScreenActivity.interstitialCallback and
    // loads the unit from R.string.intertitial_id. InterstitialAdCallback tag 8 receives the
    // outcome, and the call returns before loading finishes.
    public final void loadInterstitialAd() {
        SplashScreenActivity.interstitialCallback = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_id), SplashScreenActivity.interstitialCallback, new InterstitialAdCallback(8));
    }

    // Adds a fresh AdView to add_bannerlayout and sizes it as an anchored adaptive banner for the
    // current orientation. Any failure, such as a missing layout, is printed and leaves the slot
    // empty.
    public final void loadBannerAd() {
        try {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.add_bannerlayout);
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            frameLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // The width in dp is widthPixels divided by density, then truncated. For example, 1080
            // px at density 2.75 gives 392.7, so 392.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (((float) displayMetrics.widthPixels) / displayMetrics.density)));
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The window ignores touches while the
    // progress layout is shown. progressLayout is static and set only in initViews, so calling
    // this earlier throws and the exception is just printed.
    public final void setLoadingVisible(boolean isVisible) {

        try {
            if (isVisible) {
                // Touch is blocked before the overlay appears, so taps cannot reach the views
                // beneath while work runs.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressLayout.setVisibility(View.VISIBLE);
            } else {
                // The hide branch restores touch. openToolAfterAd relies on this before it
                // navigates or shows an ad.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                progressLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens TextEditFragment as a dialog tagged TextFragment, seeded with the text Test and the
    // resolved white color, and keeps it in textFragment. show commits the fragment transaction
    // asynchronously, so the editorListener assigned just after it is in place before the dialog
    // is created.
    public final void showTextEditor() {
        try {
            int colorCode = ColorResolver.getColor(this, R.color.white);
            Bundle bundle = new Bundle();
            bundle.putString("extra_input_text", "Test");
            bundle.putInt("extra_color_code", colorCode);
            TextEditFragment addTextDialogFragment = new TextEditFragment();
            addTextDialogFragment.setArguments(bundle);
            addTextDialogFragment.show(getSupportFragmentManager(), "TextFragment");
            this.textFragment = addTextDialogFragment;
            this.textFragment.editorListener = new EditorEventHandler(this, 11);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Request codes 700 (overlay) and 900 (filter) must match the checks in onActivityResult. Type
    // 3 returns lastImagePath to the caller with RESULT_OK and closes this screen. Any other
    // type does nothing.
    public final void openTool(int toolType) {
        try {
            if (toolType == 1) {
                Intent intent = new Intent(this, OverlayActivity.class);
                intent.putExtra("openFrom", "openOverlay");
                startActivityForResult(intent, 700);
                // The transition is set right after the launch so it applies to this launch. The
                // overlay uses fade_in/fade_out and the filter uses fadein/fadeout.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else if (toolType == 2) {
                Intent intent = new Intent(this, FilterActivity.class);
                intent.putExtra("openFrom", "openFilter");
                startActivityForResult(intent, 900);
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            } else if (toolType == 3) {
                Intent intent = new Intent();
                intent.putExtra("path", this.lastImagePath);
                System.out.println("enter onactivity " + this.lastImagePath);
                setResult(RESULT_OK, intent);
                // setResult runs before finish, so the caller receives the path in its result.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Pins zoomLayout's left and right to the root and its bottom to the top of guideline. The
    // change is applied to a clone of the current constraints, so other views keep theirs. Every
    // panel-closing path here calls it: onBackPressed cases 1, 5 and 6, and the text save in
    // onClick.
    public final void resetZoomConstraints() {
        try {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.rootview);
            constraintSet.connect(this.zoomLayout.getId(), ConstraintSet.LEFT, this.rootview.getId(), ConstraintSet.LEFT);
            constraintSet.connect(this.zoomLayout.getId(), ConstraintSet.BOTTOM, this.guideline.getId(), ConstraintSet.TOP);
            constraintSet.connect(this.zoomLayout.getId(), ConstraintSet.RIGHT, this.rootview.getId(), ConstraintSet.RIGHT);
            // applyTo writes the new constraints into the children, and requestLayout below makes
            // them take effect on the next layout pass.
            constraintSet.applyTo(this.rootview);
            this.rootview.setConstraintSet(null);
            this.rootview.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the final save bar and hides the adjust confirm bar. It is called as each panel
    // closes, and by the close buttons before onBackPressed.
    public final void showSaveControls() {
        this.cl_finallay.setVisibility(View.VISIBLE);
        this.confirmadjust.setVisibility(View.GONE);
    }

    // Posts RefreshRunnable tag 2 to the editor view's queue 300 ms later, after the closing
    // panel's slide animations have started. A failure, such as photoEditorView being unset, is
    // only printed.
    public final void scheduleDelayedRefresh() {
        try {
            this.photoEditorView.postDelayed(new RefreshRunnable(this, 2), 300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results change nothing. The image path comes from preferences
        // written by the other screen, not from the intent: "filterbit" and "overlaybit" from the
        // default preferences, "croppagebit" from "sharedPrefFile". The ImagePlaceholderTarget tag
        // (0 filter, 1 overlay, 2 crop) tells the target which result loaded.
        if (resultCode == RESULT_OK) {
            // Handles the filter screen's result (request 900). It loads only when MESSAGE equals
            // done.
            if (requestCode == 900 && intent != null && intent.getStringExtra("MESSAGE").equals("done")) {
                try {
                    // Filter and overlay results are reloaded only while BitmapStore.bitmap is set;
                    // the crop result below has no such check.
                    if (BitmapStore.bitmap != null) {
                        String imagePath = PreferenceManager.getDefaultSharedPreferences(this).getString("filterbit", null);
                        // Glide loads asynchronously, so this method returns before the editor
                        // updates. The target receives the image later.
                        RequestBuilder builder = Glide.with(this).load(imagePath);
                        builder.into(new ImagePlaceholderTarget(this, 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 700 && intent != null && intent.getStringExtra("MESSAGE").equals("done")) {
                try {
                    if (BitmapStore.bitmap != null) {
                        String imagePath = PreferenceManager.getDefaultSharedPreferences(this).getString("overlaybit", null);
                        RequestBuilder builder = Glide.with(this).load(imagePath);
                        builder.into(new ImagePlaceholderTarget(this, 1));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (requestCode == 600) {
                if (intent != null && intent.getStringExtra("MESSAGE").equals("done")) {
                    try {
                        String imagePath = getSharedPreferences("sharedPrefFile", MODE_PRIVATE).getString("croppagebit", null);
                        RequestBuilder builder = Glide.with(this).load(imagePath);
                        builder.into(new ImagePlaceholderTarget(this, 2));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
    }

    // Back does nothing at all while state is 0. Otherwise FeatureTypeMapper.map(state) picks the
    // action: 0, 2, 3 and 4 finish the screen; 1 closes the text panel, 5 the sticker panel and 6
    // the adjust panel; any other value falls to the default back handling. Each panel close
    // returns to the tool strip with state 1 and a delayed refresh. An exception is printed and
    // the press is dropped.
    @Override
    public final void onBackPressed() {
        if (this.state != 0) {
            try {
                switch (FeatureTypeMapper.map(this.state)) {
                    case 0:
                        finish();
                        return;
                    case 1:
                        // Closing the text panel without saving clears every sticker and drops the
                        // current selection.
                        if (!this.photoEditorView.getStickers().isEmpty()) {
                            this.photoEditorView.getStickers().clear();
                            this.photoEditorView.setHandlingSticker(null);
                        }
                        slideDown(this.relativeLayoutSaveText);
                        this.relativeLayoutText.setVisibility(View.GONE);
                        this.photoEditorView.setHandlingSticker(null);
                        slideUp(this.recycler_view_tools);
                        // The editor is locked again once the text panel closes.
                        this.photoEditorView.setLocked(true);
                        showSaveControls();
                        resetZoomConstraints();
                        this.state = 1;
                        scheduleDelayedRefresh();
                        return;
                    case 2:
                        finish();
                        return;
                    case 3:
                        finish();
                        return;
                    case 4:
                        finish();
                        return;
                    case 5:
                        // With stickers present, both branches clear them, hide the sticker panel
                        // and opacity controls, and bring the tool strip back.
                        if (this.photoEditorView.getStickers().size() > 0) {
                            if (this.addstickerIv.getVisibility() == View.VISIBLE) {
                                this.photoEditorView.getStickers().clear();
                                this.constraintLayoutSticker.setVisibility(View.GONE);
                                this.stickersetTransparency.setVisibility(View.GONE);
                                this.seekbarStickerAlpha.setVisibility(View.GONE);
                                slideUp(this.recycler_view_tools);
                                slideDown(this.constraintLayoutSticker);
                                this.photoEditorView.setHandlingSticker(null);
                                this.sticketLinearWrapper.setVisibility(View.GONE);
                            } else {
                                this.photoEditorView.getStickers().clear();
                                this.constraintLayoutSticker.setVisibility(View.GONE);
                                this.stickersetTransparency.setVisibility(View.GONE);
                                this.seekbarStickerAlpha.setVisibility(View.GONE);
                                slideUp(this.recycler_view_tools);
                                slideDown(this.constraintLayoutSticker);
                                this.photoEditorView.setHandlingSticker(null);
                                this.sticketLinearWrapper.setVisibility(View.GONE);
                            }
                        } else {
                            // With no stickers, this branch also hides the add-sticker button and
                            // locks the editor.
                            this.sticketLinearWrapper.setVisibility(View.GONE);
                            slideUp(this.recycler_view_tools);
                            slideDown(this.constraintLayoutSticker);
                            this.addstickerIv.setVisibility(View.GONE);
                            this.photoEditorView.setHandlingSticker(null);
                            this.photoEditorView.setLocked(true);
                        }
                        this.state = 1;
                        this.sticketLinearWrapper.setVisibility(View.GONE);
                        this.state = 1;
                        showSaveControls();
                        this.relativeLayoutSaveSticker.setVisibility(View.GONE);
                        resetZoomConstraints();
                        scheduleDelayedRefresh();
                        return;
                    case 6:
                        // An empty filter string is set on the editor view held as third before
                        // the adjust panel slides away. A failure here is printed, and the rest of
                        // the close still runs.
                        try {
                            ((PhotoEditorView) this.filterController.third).setFilterEffect("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        this.iv_compare_adjust.setVisibility(View.GONE);
                        slideDown(this.constraintLayoutAdjust);
                        slideUp(this.recycler_view_tools);
                        showSaveControls();
                        resetZoomConstraints();
                        this.state = 1;
                        scheduleDelayedRefresh();
                        return;
                    default:
                        super.onBackPressed();
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Dispatches by view id. The three close buttons share one path: it shows the save controls,
    // then runs onBackPressed, so the result depends on state. The save buttons and undo/redo are
    // handled below.
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image_view_close_adjust || id == R.id.closeSticker || id == R.id.image_view_close_text) {
            try {
                showSaveControls();

                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.image_view_save_adjust) {
            // This only starts the bounce. The adjust save is left to bounce1's end listener.
            findViewById(R.id.image_view_save_adjust).startAnimation(this.bounce1);
        } else if (id == R.id.saveSticker) {
            findViewById(R.id.saveSticker).startAnimation(this.bounce2);
        } else if (id == R.id.image_view_save_text) {
            try {
                this.photoEditorView.setHandlingSticker(null);
                this.photoEditorView.setLocked(true);
                this.relativeLayoutSaveText.setVisibility(View.GONE);
                if (!this.photoEditorView.getStickers().isEmpty()) {
                    // PhotoEditorTask tag 2 runs only when at least one sticker exists. execute
                    // starts it in the background while the panel closes.
                    new PhotoEditorTask(this, 2).execute(new Void[0]);
                }
                resetZoomConstraints();
                slideDown(this.relativeLayoutText);
                slideUp(this.recycler_view_tools);
                showSaveControls();
                scheduleDelayedRefresh();
                this.state = 1;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (id == R.id.imageViewRedo) {
            PhotoEditorView editorView = this.photoEditorView;
            try {
                // Redo advances historyIndex only if a later entry exists. With 3 entries at index
                // 1 it moves to 2; at index 2 nothing happens.
                if (editorView.historyIndex + 1 < editorView.history.size()) {
                    editorView.setImageSourceUndoRedo(editorView.history.get(++editorView.historyIndex));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.imageViewUndo) {
            PhotoEditorView editorView = this.photoEditorView;
            try {
                // Undo stops at the first entry. Index 2 goes to 1, and index 0 stays at 0.
                if (editorView.historyIndex > 0) {
                    editorView.setImageSourceUndoRedo(editorView.history.get(--editorView.historyIndex));
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    // Inflates the layout, runs initViews and settles the banner. It then wires the animations,
    // both horizontal lists, the adjust adapter, the filter holder and the keyboard popup, and
    // finally loads the starting image. Nested try blocks mean a failure in one stage is printed
    // and skips the rest of that block.
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_photo_editor);
            try {
                initViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_lay);
            // The banner slot is hidden when there is no network, when the application disallows
            // ads, or when e_2.e is set. Otherwise the banner loads and the slot is shown.
            if (!MyApplication.isNetworkAvailable(getApplicationContext()) || !this.myApplication.canShowAds() || e_2.e) {
                adLayout.setVisibility(View.GONE);
            } else {
                loadBannerAd();
                adLayout.setVisibility(View.VISIBLE);
            }
            try {
                this.slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_down);
                this.slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.swing);
                // The keyboard does not resize or pan this window below API 26.
                if (Build.VERSION.SDK_INT < 26) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                }
                this.recycler_view_tools.setAdapter(this.toolsAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                this.recycler_view_tools.setLayoutManager(linearLayoutManager);
                this.rv_adjust.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                Context applicationContext = getApplicationContext();
                this.adjustAdapter = new EffectAdapter(applicationContext, this);
                this.rv_adjust.setAdapter(this.adjustAdapter);
                PhotoEditorView editorView = this.photoEditorView;
                editorView.getBrushDrawingView();
                // second is the GL view the adjust filters render on, third the editor view.
                this.filterController = new ResourceHolder(null, null, editorView.getGLSurfaceView(), editorView, 13, false);
                // The stored keyboard height in APP_EDITOR is reset to 0 on every create, before
                // the popup is built.
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit();
                editor.putInt("height_of_keyboard", 0);
                editor.apply();
                this.keyboardPopup = new KeyboardPopup(this);
                KeyboardPopup popup = this.keyboardPopup;
                EditorHolder editorHolder = new EditorHolder(this);
                popup.editors.add(editorHolder);
                Bundle extras = getIntent().getExtras();
                // The image loads only when the intent extras carry MESSAGE done. Its path comes
                // from sendtoedit in the default preferences.
                if (extras != null && extras.getString("MESSAGE").equals("done")) {
                    try {
                        String imagePath = PreferenceManager.getDefaultSharedPreferences(this).getString("sendtoedit", null);
                        // override(1000, 1000) asks Glide for a 1000 by 1000 target size so large
                        // photos decode smaller. Target tag 3 marks this as the starting image.
                        RequestBuilder builder = Glide.with(getApplicationContext()).asBitmap()
                                .load(imagePath).apply(new RequestOptions().override(1000, 1000));
                        builder.into(new ImagePlaceholderTarget(this, 3));
                    } catch (Exception e2) {
                        try {
                            e2.printStackTrace();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Dismisses the keyboard popup on every pause. onResume sets it up again.
    @Override
    public final void onPause() {
        super.onPause();
        KeyboardPopup popup = this.keyboardPopup;
        popup.resizeContainer.getViewTreeObserver().removeOnGlobalLayoutListener(new LayoutChangeListener(popup, 0));
        popup.dismiss();
    }

    // Points the popup's rootView at android.R.id.content. It then posts TaskRunnable tag 23 so
    // the setup runs on a later loop pass, once the content view is attached.
    @Override
    public final void onResume() {
        super.onResume();
        KeyboardPopup popup = this.keyboardPopup;
        View contentView = popup.activity.findViewById(android.R.id.content);
        popup.rootView = contentView;
        if (contentView != null) {
            contentView.post(new TaskRunnable(popup, 23));
        }
    }

    // Hides the view at once and plays slide_down on it. The same slide_down instance, loaded in
    // onCreate, is reused for every call, and its listener is replaced each time.
    public void slideDown(View view) {
        view.setVisibility(View.GONE);
        view.startAnimation(this.slide_down);
        this.slide_down.setAnimationListener(new BounceAnimationListener(6));
    }

    // Unlike slideDown, this reloads slide_up on each call so every view gets its own animation
    // instance. It then shows the view and plays the animation.
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        this.slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        view.startAnimation(this.slide_up);
        this.slide_up.setAnimationListener(new BounceAnimationListener(5));
    }
}
