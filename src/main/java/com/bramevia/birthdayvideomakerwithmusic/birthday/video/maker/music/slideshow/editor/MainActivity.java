/*
 * Builds a photo editor in which one cut-out person sits between two template image layers, with
 * text and picker stickers on separate sticker views. The views are held in static fields so the
 * static helpers here (fitCanvasSize, the result callbacks) can reach them without an instance. A
 * cut-out is always an EditableSticker whose name links two private files,
 * originalphoto/<name>.png and erasedphototrim/<name>.png. Effects, the hand eraser and flips each
 * rebuild or change that sticker while keeping its name, id and matrix. Saving goes through
 * saveScreenshotToFile and then showAdThenOpenSharing, which decides whether an interstitial comes
 * before Sharing_act.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.ActivityMainBinding;
import app.callbacks.AdEventDispatcher;
import app.callbacks.AdFieldSetter;
import app.callbacks.InterstitialAdCallback;
import app.editor.EffectAdapter;
import app.editor.OnItemSelectedListener;
import app.events.PreviewTask;
import app.fontpicker.ItemSelectListener;
import app.model.TemplateItem;
import app.sticker.EditableSticker;
import app.sticker.StickerItem;
import app.sticker.TextSticker;
import app.templates.TabPagerAdapter;
import app.templates.TabStyler;
import app.templates.TemplateListFragment2;
import app.ui.ActivityTask;
import app.ui.AppOpenAdManager;
import app.ui.BitmapTimerTask;
import app.ui.EditorAnimationListener;
import app.ui.PhotoPickerCallback;
import app.ui.WatermarkDialogListener;
import app.ui2.ResourceHolder;
import app.ui2.TaskHolder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser.AutoMainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * The magic background editor (navigation=tobgremove). The picked photo ("img_uri") is loaded by
 * ActivityTask, the person is cut out of it (showSegmentationDialog, export.ExportTask), and
 * the cut-out is laid between the template's background (_b, canvasOverlay) and foreground (_f,
 * canvasPreview) layers, in eraseStickerView, where it can be moved, zoomed, refined in
 * AutoMainActivity, and given effects, text and stickers. Save renders contentLayout into
 * Pictures/BirthdayVideoMaker/Creations and opens Sharing_act. Without premium the watermark stays
 * in the picture.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, OnItemSelectedListener, ItemSelectListener {
    /**
     * Sized by fitCanvasSize to the image's aspect ratio.
     */
    public static CardView canvasCard;
    /**
     * Visible only while options tab 3 is selected; selectOptionTab sets it GONE for the other
     * tabs.
     */
    public static RecyclerView effectsRecycler;
    // Text stickers.
    public static StickerView photoStickerView;
    // Stickers from the sticker picker.
    public static StickerView bgStickerView;
    // The cut-out person.
    public static StickerView eraseStickerView;
    public static RelativeLayout canvasLayout;
    public static RelativeLayout secondaryPanel;
    /**
     * Hidden, with bottomBar, while the template panel is open; done_bgs shows both again.
     */
    public static RelativeLayout mainPanel;
    // The template's background (_b) layer.
    public static ImageView canvasOverlay;
    // The template's foreground (_f) layer.
    public static ImageView canvasPreview;
    /**
     * Visible only for options tab 0. It is INVISIBLE rather than GONE otherwise, so it keeps its
     * space in the layout.
     */
    public static LinearLayout opacityLayout;
    public static LinearLayout bottomBar;
    public static LinearLayout toolbarPanel;
    public static int lastWidth;
    public static int lastHeight;
    /**
     * Set to 0 by openEraser just before the eraser starts, while pendingIndex is set to 2.
     */
    public static int activeStickerIndex;
    public static int pendingIndex;
    public static String videotype = "";
    public ActivityMainBinding binding;
    /**
     * The loader dialog. onCreate sets its text before ActivityTask starts.
     */
    public LoaderHelper adHelper;
    public SharedPreferences prefs;
    /**
     * Sent to Sharing_act as the "videoUrl" extra by openSharingScreen.
     */
    public String videoUrl;
    public AdView adLoader;
    public final MyApplication appInstance = MyApplication.getInstance();
    /**
     * openEraser launches AutoMainActivity through this, and the result comes back to EraseResult.
     */
    public final TaskHolder permissionHelper = TaskHolder.from(this);
    /**
     * Registered in a field initializer because an activity must register result launchers before
     * it is started. Calling registerForActivityResult later, for example from a click, would
     * throw.
     */
    public final ActivityResultLauncher<String> photoPicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new PhotoPickerResult(this));
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout effectsOverlay;
    public ImageButton backButton;
    public RelativeLayout contentLayout;
    public LinearLayout stickerPanel;
    public ImageView opacityButton;
    /**
     * The template panel. It slides up on mainlayout3, is hidden by done_bgs, and onBackPressed
     * checks it first.
     */
    public LinearLayout adjustPanel;
    // adjustPanel and hideIcon under the names the sticker callbacks use (ActionDispatcher 7).
    public LinearLayout stylePanel;
    public ImageView styleIcon;
    public LinearLayout colorPanel;
    /**
     * onBackPressed hands this view to onClick, so its view id decides what back does while the
     * template panel is open.
     */
    public ImageView hideIcon;
    public ImageView textIcon;
    public LinearLayout opacityPanel;
    public LinearLayout brightnessPanel;
    public LinearLayout flipPanel;
    public LinearLayout effectsPanel;
    public LinearLayout textPanel;
    public LinearLayout framePanel;
    public ImageView brightnessButton;
    public ImageView flipButton;
    public ImageView effectsButton;
    /**
     * labelTab1 to labelTab4 are tabs 0 to 3 in selectOptionTab, in that order.
     */
    public TextView labelTab1;
    public TextView labelTab2;
    public TextView labelTab3;
    public TextView labelTab4;
    public LinearLayout flipLayout;
    public LinearLayout effectsLayout;
    public LinearLayout textLayout;
    public LinearLayout stickerLayout;
    public LinearLayout textPanelLayout;
    public RelativeLayout effectsContainer;
    public RelativeLayout flipContainer;
    public RelativeLayout bottomPanel;
    public LinearLayout leftPanel;
    public RelativeLayout rightPanel;
    public RecyclerView stickerRecycler;
    public ImageButton undoButton;
    public SeekBarColorPicker colorPicker;
    public ImageView hideButton;
    public ImageView filterButton;
    public ImageView photoButton;
    public ImageView textButton;
    public TextView titleLabel;
    public SeekBar brightnessSeekBar;
    public LinearLayout brightnessLayout;
    public SeekBar opacitySeekBar;
    public FrameLayout adFrame;
    public RelativeLayout proBanner;
    public RelativeLayout segmentOverlay;
    public int widthCache;
    public int heightCache;
    public ImageView watermark;
    public ImageView watermarkClose;
    /**
     * Returned by BitmapTimerTask.start. dismissSegmentationDialog checks it for null, so calling
     * it before any segmentation does nothing.
     */
    public Dialog segmentationDialog;
    public CircleProgressBar progressView;
    /**
     * Reset to 0 by showSegmentationDialog each time a new cut-out starts.
     */
    public int progress;
    public Bitmap sourceBitmap;
    /**
     * The latest cut-out bitmap. It is set by applySegmentation, by EraseResult and, with the
     * effect already applied, by onItemSelected.
     */
    public Bitmap erasedBitmap;
    /**
     * The text sticker that colour, font and multi-colour changes go to. TextColorTarget and
     * onItemSelected2 do nothing to it while it is null.
     */
    public TextSticker editController;
    public TextSticker stickerController;
    // The text colour picker's target (TaggedDelegate 5): the text sticker being edited.
    public final TextColorTarget pager = new TextColorTarget();
    public ResourceHolder viewBinder;
    public EditText inputText;
    public Button actionButton;
    public CardView cardHolder;
    public CardView cardOverlay;
    public TextView headerText;
    public RewardedAd rewardedAd;
    public AdFieldSetter rewardedAdListener;
    /**
     * Read in onResume; once it is true, each resume hides the watermark and its controls.
     */
    public boolean rewardEarned;
    public NativeAd nativeAd;
    /**
     * Passed to every template page as "isDataLoaded".
     */
    public boolean dataLoaded;
    public String sourcePage;
    /**
     * Cleared and refilled by readTemplates, with one entry per element of the template array.
     * setupTabs makes one tab per entry.
     */
    public final ArrayList<TemplateItem> templateNames = new ArrayList<>();
    public Typeface tabTypeface;
    public TextView subtitleText;
    public TextView titleText;
    public EffectAdapter pagerAdapter;
    // One label per font of the text font list; each is drawn in its own font.
    public final String[] placeholderLabels = {"ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC"};
    public DisplayMetrics metrics;
    public DisplayMetrics displayMetrics;
    public int screenWidth;
    public int screenHeight;
    public Animation slideAnimation;
    public String pendingFileName;
    public int widthOffset;
    public int heightOffset;
    public int defaultColor = -16776961;
    public int defaultSize = 150;
    /**
     * Stays at the last valid pick when onItemSelected2 gets an out-of-range index. It is null
     * until the first valid pick.
     */
    public Typeface currentFont;

    /**
     * Shows the "loading" dialog while ActivityTask works.
     */
    public static final class LoaderHelper {
        public final Dialog dialog;
        public final TextView messageView;

        /**
         * Builds the dialog with a padded TextView as its whole content. The text is set
         * separately through setLoaderText, so showLoader can run before or after it.
         */
        public LoaderHelper(AppCompatActivity activity) {
            this.dialog = new Dialog(activity);
            this.messageView = new TextView(activity);
            this.messageView.setPadding(48, 48, 48, 48);
            this.dialog.setContentView(this.messageView);
            // Back and outside taps cannot close it; only dismissLoader does.
            this.dialog.setCancelable(false);
        }

        public final void showLoader() {
            this.dialog.show();
        }

        public final void setLoaderText(String text) {
            this.messageView.setText(text);
        }

        public final void dismissLoader() {
            // The check lets dismissLoader be called when the dialog was never shown or is already
            // closed.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
    }

    /**
     * Gives the text sticker being edited the colour picked on colorPicker and redraws it.
     */
    public final class TextColorTarget {
        /**
         * Changes only the sticker's colour and does not redraw; refresh has to follow for the
         * change to appear.
         */
        public final void setPage(int color) {
            if (editController != null) {
                editController.setTextColor(color);
            }
        }

        /**
         * Redraws the text sticker layer so a new colour becomes visible.
         */
        public final void refresh() {
            photoStickerView.invalidate();
        }
    }

    /**
     * Hands the photo picked for "change photo" to PhotoPickerCallback.
     */
    public static final class PhotoPickerResult implements ActivityResultCallback<android.net.Uri> {
        public final MainActivity activity;

        public PhotoPickerResult(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityResult(android.net.Uri uri) {
            // GetContent gives a null uri when the user backs out of the picker; it is passed on
            // unchanged.
            new PhotoPickerCallback(this.activity).onResult(uri);
        }
    }

    /**
     * Takes the cut-out refined in AutoMainActivity ("isEdit", "erasedphoto") back into
     * eraseStickerView in place of the cut-out it was made from.
     */
    public static final class EraseResult implements ActivityResultCallback<ActivityResult> {
        public final MainActivity activity;
        public final StickerItem sticker;

        public EraseResult(MainActivity activity, StickerItem sticker) {
            this.activity = activity;
            this.sticker = sticker;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            try {
                // The cut-out changes only when the eraser returns RESULT_OK with data and
                // "isEdit" true. A cancel or any other result leaves eraseStickerView as it was.
                if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getBooleanExtra("isEdit", false)) {
                    Bitmap erased = BitmapFactory.decodeFile(result.getData().getStringExtra("erasedphoto"));
                    this.activity.erasedBitmap = erased;
                    // Overwrites erasedphototrim/<name>.png, the file onItemSelected reads as its
                    // base, so later effects start from the refined cut-out.
                    String trimPath = saveBitmap(new File(this.activity.getFilesDir(), "erasedphototrim"), this.sticker.name + ".png", erased);
                    EditableSticker refined = new EditableSticker(erased);
                    refined.name = this.sticker.name;
                    refined.stickerId = this.sticker.stickerId;
                    refined.originalPath = this.sticker.originalPath;
                    refined.appliedPath = trimPath;
                    // Copying the matrix keeps the old cut-out's position, zoom, rotation and flip
                    // on the refined one.
                    refined.matrix.set(this.sticker.matrix);
                    // It takes the place of the cut-out the eraser opened on, selected or not.
                    eraseStickerView.currentSticker = this.sticker;
                    eraseStickerView.replaceSticker(refined);
                    eraseStickerView.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Writes bitmap as PNG (keeping its transparency) into dir/name and returns the path.
    public static String saveBitmap(File dir, String name, Bitmap bitmap) {
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name);
        try {
            // try-with-resources closes the stream even when compress throws. After a failure the
            // error is only logged, and the path is returned anyway.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    // Writes the rendered picture as JPEG 90 into Pictures/BirthdayVideoMaker/Creations under a
    // random Image-<0..9999>.jpg name and returns its path. A null bitmap writes nothing and
    // returns null.
    public static String saveScreenshotToFile(MainActivity activity, Bitmap bitmap) {
        // Returning null here means nothing is written and no media scan runs.
        if (bitmap == null) {
            return null;
        }
        File outDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "BirthdayVideoMaker" + File.separator + "Creations");
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        // Picks random names from Image-0.jpg to Image-9999.jpg until it finds one not already in
        // the folder, so an existing creation is never overwritten.
        File outFile = new File(outDir, "Image-" + new Random().nextInt(10000) + ".jpg");
        while (outFile.exists()) {
            outFile = new File(outDir, "Image-" + new Random().nextInt(10000) + ".jpg");
        }
        try {
            try (FileOutputStream out = new FileOutputStream(outFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the new file so gallery apps list it. The scan runs even
        // if the write above failed.
        MediaScannerConnection.scanFile(activity, new String[]{outFile.toString()}, null, null);
        return outFile.getAbsolutePath();
    }

    // Shows an interstitial before the sharing screen when ads are allowed; the sharing screen
    // then opens from AdEventDispatcher kind 9 when the ad closes. Otherwise it opens at once.
    public static void showAdThenOpenSharing(MainActivity activity) {
        MyApplication instance = MyApplication.getInstance();
        // Goes straight to openSharingScreen when com.bumptech.glide.e_2.e is set or the
        // application reports that ads cannot be shown.
        if (!com.bumptech.glide.e_2.e && instance.canShowAds()) {
            InterstitialAd ad = SplashScreenActivity.interstitialAd;
            if (ad != null) {
                // The callback is attached before any show, so closing the ad reaches
                // AdEventDispatcher kind 9.
                ad.setFullScreenContentCallback(new AdEventDispatcher(activity, 9));
            }
            // An ad is tried in two cases: before isLaunchDone with adCount 0, or after it with
            // adCount above 0. For example, isLaunchDone false with adCount 1 skips the ad and
            // opens sharing at once.
            if ((!SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount > 0)) {
                if (ad != null) {
                    ad.show(activity);
                    AppOpenAdManager.adShowing = true;
                    // Returning here stops the sharing screen from opening twice, since it opens
                    // from the ad callback instead.
                    return;
                }
                // With no ad ready, one is requested for a later save, and control falls through
                // to open sharing immediately.
                activity.loadInterstitialAd();
            }
        }
        activity.openSharingScreen();
    }

    // Sizes the canvas card to the image's aspect ratio inside the available panel, centred.
    public static void fitCanvasSize(int availableWidth, int availableHeight, int imageWidth, int imageHeight) {
        try {
            // The smaller ratio keeps the whole image inside the panel. For example, a 1080x1200
            // panel and a 1000x1500 image give ratios 1.08 and 0.8, so scale 0.8 and a 800x1200
            // card.
            float scale = Math.min((float) availableWidth / imageWidth, (float) availableHeight / imageHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (imageWidth * scale), (int) (imageHeight * scale));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            canvasCard.setLayoutParams(params);
            canvasCard.invalidate();
            // The background layer is shown together with the card so it appears at the card's new
            // size.
            canvasOverlay.setVisibility(View.VISIBLE);
            canvasCard.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stores the downloaded sticker catalogue as StickersDownloads/Nature.txt, which the sticker
    // picker reads.
    public static void handleResponse(MainActivity activity, String response) {
        try {
            // Each response replaces the earlier file, under the app's private files folder.
            File file = new File(activity.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "StickersDownloads" + File.separator + "Nature.txt");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // getBytes uses the default charset, which is UTF-8 on Android. The stream is closed
            // only when the write succeeds.
            out.write(response.getBytes());
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // A missing ad or view does nothing, leaving the view as it was.
        if (nativeAd == null || adView == null) {
            return;
        }
        View headlineView = adView.findViewById(R.id.ad_headline);
        View bodyView = adView.findViewById(R.id.ad_body);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        // Registering the asset views lets the ads SDK track taps and impressions on them.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        if (headlineView instanceof TextView) {
            ((TextView) headlineView).setText(nativeAd.getHeadline());
        }
        // Body and call-to-action are optional ad assets and may be null, so each is set only when
        // present. The headline is set without that check.
        if (bodyView instanceof TextView && nativeAd.getBody() != null) {
            ((TextView) bodyView).setText(nativeAd.getBody());
        }
        if (callToActionView instanceof Button && nativeAd.getCallToAction() != null) {
            ((Button) callToActionView).setText(nativeAd.getCallToAction());
        }
        // Bound last, after the asset views are registered and filled.
        adView.setNativeAd(nativeAd);
    }

    public final void loadInterstitialAd() {
        // The request is kept in SplashScreenActivity.interstitialCallback. The loaded ad goes to
        // InterstitialAdCallback kind 9 and is not shown here.
        SplashScreenActivity.interstitialCallback = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_id), SplashScreenActivity.interstitialCallback, new InterstitialAdCallback(9));
    }

    public final void openSharingScreen() {
        Intent intent = new Intent(this, Sharing_act.class);
        // Sharing_act receives navigation "frombgremovepage" together with videoUrl.
        intent.putExtra("navigation", "frombgremovepage");
        intent.putExtra("videoUrl", this.videoUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showMessage(String message) {
        showToast(message);
    }

    // A copy of bitmap with every pixel's alpha scaled by alpha/255.
    public final Bitmap setBitmapAlpha(Bitmap bitmap, int alpha) {
        // A new bitmap is drawn, so the source is left unchanged.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // alpha runs from 0 to 255. For example, 128 turns a fully opaque pixel into one with
        // alpha about 128, and 0 makes the copy fully transparent.
        paint.setAlpha(alpha);
        new Canvas(out).drawBitmap(bitmap, 0f, 0f, paint);
        return out;
    }

    // A copy of bitmap with brightness moved by value - 100 (seek bar centre 100 keeps it).
    public final Bitmap adjustBrightness(Bitmap bitmap, int value) {
        // For example, seek value 150 gives a shift of +50 and value 60 gives -40.
        float shift = value - 100;
        // The shift is added to red, green and blue alike, and the results are clamped to 0..255.
        // The alpha row is identity, so transparent parts of the cut-out stay transparent.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0});
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(out).drawBitmap(bitmap, 0f, 0f, paint);
        return out;
    }

    /**
     * Cuts the person out of bitmap: a progress dialog counts up on a timer (BitmapTimerTask,
     * TaskRunner 17), and at 100 export.ExportTask makes the cut-out off the UI thread and hands it
     * to applySegmentation.
     */
    public final void showSegmentationDialog(final Bitmap bitmap) {
        // A new progress bar with maximum 100 is made for each cut-out, and the count restarts at
        // 0.
        this.progressView = new CircleProgressBar(this);
        this.progressView.setMax(100);
        this.progress = 0;
        // The dialog BitmapTimerTask.start returns is kept so applySegmentation and
        // dismissSegmentationDialog can close it.
        this.segmentationDialog = BitmapTimerTask.start(this, bitmap, 0, this.progressView);
    }

    // The cut-out (saved as erasedphototrim/<name>.png, the photo as originalphoto/<name>.png)
    // replaces the cut-out in eraseStickerView. A null cut-out (the segmentation failed) asks for
    // another photo.
    public final void applySegmentation(Bitmap bitmap, Bitmap cutout) {
        // The dialog is closed before the toast, so the user can pick again at once.
        if (cutout == null) {
            dismissSegmentationDialog();
            showToast(getResources().getString(R.string.pleaseselfacepic));
            return;
        }
        try {
            this.erasedBitmap = cutout;
            // The id runs from 0 to 9999 and names both saved files, for example photo42.png in
            // originalphoto and in erasedphototrim. onItemSelected and the eraser find the pair
            // through that name. A repeated id overwrites the files of that name.
            int stickerId = new Random().nextInt(10000);
            String name = "photo" + stickerId;
            EditableSticker sticker = new EditableSticker(cutout);
            sticker.name = name;
            sticker.stickerId = stickerId;
            sticker.originalPath = saveBitmap(new File(getFilesDir(), "originalphoto"), name + ".png", bitmap);
            sticker.appliedPath = saveBitmap(new File(getFilesDir(), "erasedphototrim"), name + ".png", cutout);
            // Clearing first leaves exactly one cut-out in the view, so a new photo replaces the
            // previous person.
            eraseStickerView.clearStickers();
            eraseStickerView.addSticker(sticker, "sticker");
            eraseStickerView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the dialog whether or not building the sticker succeeded.
        dismissSegmentationDialog();
    }

    public final void dismissSegmentationDialog() {
        if (this.segmentationDialog != null && this.segmentationDialog.isShowing()) {
            this.segmentationDialog.dismiss();
        }
    }

    // The template list bundled with the app (read while the online list is not loaded).
    public final void loadTemplates() {
        // Both loaders read through readTemplates and differ only in the LaunchPage path they
        // pass.
        readTemplates(LaunchPage.copiedJsonPath);
    }

    // The template list downloaded with the content list.
    public final void loadSavedTemplates() {
        readTemplates(LaunchPage.jsonDataFilePath);
    }

    public final void readTemplates(String path) {
        try {
            StringBuilder text = new StringBuilder();
            // A missing file or bad JSON is only logged. If that happens before the array is
            // found, templateNames keeps its old entries; a failure partway through the loop
            // leaves a partial list.
            BufferedReader reader = new BufferedReader(new FileReader(new File(path)));
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
            reader.close();
            // The key is spelled "Templetes" in the data.
            JSONArray templates = new JSONObject(text.toString()).getJSONArray("Templetes");
            this.templateNames.clear();
            for (int i = 0; i < templates.length(); i++) {
                TemplateItem item = new TemplateItem();
                item.name = templates.getJSONObject(i).getString("name");
                // The title shown on the tab is the template's name.
                item.title = item.name;
                this.templateNames.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // One page of templates per category, each tab labelled with the category's title.
    public final void setupTabs() {
        try {
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 0, false);
            adapter.fragments = new ArrayList();
            adapter.titles = new ArrayList();
            for (int i = 0; i < this.templateNames.size(); i++) {
                TemplateListFragment2 fragment = new TemplateListFragment2();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                // Each page gets the whole list plus its own position, and picks its category from
                // them.
                bundle.putParcelableArrayList("tabNamesWeb", this.templateNames);
                bundle.putBoolean("isDataLoaded", this.dataLoaded);
                fragment.setArguments(bundle);
                adapter.addFragment(fragment, this.templateNames.get(i).title);
            }
            this.viewPager.setAdapter(adapter);
            this.tabLayout.setupWithViewPager(this.viewPager);
            // The tab count equals templateNames' size here, so get(i) matches tab i.
            for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
                TextView tabText = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabtext, null);
                tabText.setText(this.templateNames.get(i).title);
                tabText.setTextSize(15);
                tabText.setTypeface(Typeface.create(this.tabTypeface, Typeface.NORMAL));
                tabText.setBackgroundResource(R.drawable.tab_select_bg);
                // A custom view replaces the default tab title so the font, size and background
                // can be set.
                this.tabLayout.getTabAt(i).setCustomView(tabText);
            }
            this.tabLayout.addOnTabSelectedListener(new TabStyler(this, this.viewPager, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // An effect from the effects list, applied to the cut-out's saved picture so effects never
    // stack.
    @Override
    public void onItemSelected(int position) {
        try {
            StickerItem current = eraseStickerView.getCurrentSticker();
            // With nothing selected, the first cut-out is used. The toast appears only when the
            // view holds no stickers at all.
            if (current == null && !eraseStickerView.stickers.isEmpty()) {
                current = eraseStickerView.stickers.get(0);
            }
            if (current == null) {
                showToast(getResources().getString(R.string.pleaselpiconimage));
                return;
            }
            // Reads the saved cut-out instead of the bitmap on screen. For example, picking effect
            // 3 and then effect 5 shows effect 5 on the plain cut-out, not on top of effect 3.
            Bitmap base = BitmapFactory.decodeFile(new File(getFilesDir(), "erasedphototrim" + File.separator + current.name + ".png").getAbsolutePath());
            this.erasedBitmap = ColorEffects.coloreffects(position, base);
            EditableSticker sticker = new EditableSticker(this.erasedBitmap);
            sticker.name = current.name;
            sticker.stickerId = current.stickerId;
            sticker.originalPath = current.originalPath;
            // appliedPath still points to the plain file, so the eraser opens on the cut-out
            // without the effect.
            sticker.appliedPath = current.appliedPath;
            sticker.edited = true;
            // The copied matrix keeps the sticker where it was, including any flip.
            sticker.matrix.set(current.matrix);
            eraseStickerView.replaceSticker(sticker);
            eraseStickerView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A font from the text font list, for the text sticker being edited.
    @Override
    public void onItemSelected2(int i) {
        // Index i picks fonts/<name>.ttf from this list; its 14 entries line up with the 14
        // placeholderLabels.
        String[] fonts = {"f9", "f3", "f8", "f7", "f1", "f4", "f5", "f6", "f12", "f44", "f46", "f48", "nc5", "fn0"};
        try {
            // An index outside 0..13 leaves currentFont unchanged, so the previous font is applied
            // again.
            if (i >= 0 && i < fonts.length) {
                this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/" + fonts[i] + ".ttf");
            }
            if (this.editController != null) {
                this.editController.setTypeface(this.currentFont);
                // The text is re-laid out in the new font before the text layer is redrawn.
                this.editController.rebuildLayout();
                photoStickerView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sends the cut-out to AutoMainActivity to be refined by hand.
    public final void openEraser() {
        StickerItem sticker = eraseStickerView.getCurrentSticker();
        // Uses the same rule as effects: the selected cut-out, otherwise the first one.
        if (sticker == null && !eraseStickerView.stickers.isEmpty()) {
            sticker = eraseStickerView.stickers.get(0);
        }
        if (sticker == null) {
            showToast(getResources().getString(R.string.pleaselpiconimage));
            return;
        }
        pendingIndex = 2;
        activeStickerIndex = 0;
        Intent intent = new Intent(getApplicationContext(), AutoMainActivity.class);
        // The eraser gets the photo, the sticker id and the current cut-out file.
        intent.putExtra("originalImagePath", sticker.originalPath);
        intent.putExtra("stickerId", sticker.stickerId);
        intent.putExtra("stickerAppliedImagePath", sticker.appliedPath);
        // The sticker is captured now, so the refined result replaces this one even if the
        // selection changes while the eraser is open.
        this.permissionHelper.launch(intent, new EraseResult(this, sticker));
    }

    // Shows one tab of the photo options panel (opacity, brightness, flip, effects) and marks its
    // label.
    public final void selectOptionTab(int tab) {
        TextView[] labels = {this.labelTab1, this.labelTab2, this.labelTab3, this.labelTab4};
        for (int i = 0; i < labels.length; i++) {
            // The chosen tab's label takes windowBackground_1 and the other three take textcolor.
            labels[i].setTextColor(getResources().getColor(i == tab ? R.color.windowBackground_1 : R.color.textcolor));
        }
        // The three non-effects icons are set to their plain images on every call. Only the
        // effects tab has a selected icon set here.
        this.opacityButton.setBackgroundResource(R.drawable.opacity_image);
        this.brightnessButton.setBackgroundResource(R.drawable.bright_image);
        this.flipButton.setBackgroundResource(R.drawable.ic_flip);
        if (tab == 3) {
            this.effectsButton.setBackgroundResource(R.drawable.effects_image_sel);
        }
        // Exactly one of the four panels is visible for tab 0 to 3. Any other value hides all
        // four.
        opacityLayout.setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        this.brightnessLayout.setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        this.flipContainer.setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);
        this.effectsContainer.setVisibility(tab == 3 ? View.VISIBLE : View.INVISIBLE);
        effectsRecycler.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
    }

    // Mirrors the cut-out left to right.
    public final void flipCutout() {
        try {
            StickerItem current = eraseStickerView.getCurrentSticker();
            if (current == null && !eraseStickerView.stickers.isEmpty()) {
                current = eraseStickerView.stickers.get(0);
            }
            if (current == null) {
                showToast(getResources().getString(R.string.pleaselpiconimage));
                return;
            }
            // The flag is toggled on every tap, and two flips cancel because two -1 scales make 1.
            current.flippedHorizontally = !current.flippedHorizontally;
            Matrix flip = new Matrix();
            // Scales by -1 about the sticker's own centre. For example, at width 400, x 0 maps to
            // 400 and x 400 to 0, so the sticker keeps its bounds.
            flip.setScale(-1f, 1f, current.getWidth() / 2f, current.getHeight() / 2f);
            // preConcat applies the mirror in the sticker's own space before its move, zoom and
            // rotation, so it flips in place without jumping across the canvas.
            current.matrix.preConcat(flip);
            eraseStickerView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mainlayout3) {
            // Change the template: show the template tabs.
            mainPanel.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            // The panel is made visible right after the slide-up starts, so the animation plays on
            // a shown view.
            this.adjustPanel.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up));
            this.adjustPanel.setVisibility(View.VISIBLE);
            this.hideIcon.setVisibility(View.VISIBLE);
        } else if (id == R.id.done_bgs) {
            this.adjustPanel.setVisibility(View.GONE);
            this.hideIcon.setVisibility(View.GONE);
            mainPanel.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        } else if (id == R.id.mainlayout9) {
            // Another photo: it is cut out again when it arrives.
            this.photoPicker.launch("image/*");
        } else if (id == R.id.mainlayout2) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
            // The click's action runs in EditorAnimationListener kind 0, attached to the bounce
            // animation. Kinds 1 to 3 below follow the same pattern.
            animation.setAnimationListener(new EditorAnimationListener(this, 0));
            view.startAnimation(animation);
        } else if (id == R.id.mainlayout4 || id == R.id.image_edit || id == R.id.effects_done) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
            animation.setAnimationListener(new EditorAnimationListener(this, 1));
            view.startAnimation(animation);
        } else if (id == R.id.mainlayout10 || id == R.id.del_clk_text) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
            animation.setAnimationListener(new EditorAnimationListener(this, 2));
            view.startAnimation(animation);
        } else if (id == R.id.show_layout) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
            animation.setAnimationListener(new EditorAnimationListener(this, 3));
            view.startAnimation(animation);
        } else if (id == R.id.mainlayout_edit) {
            openEraser();
        } else if (id == R.id.lay1) {
            selectOptionTab(0);
        } else if (id == R.id.lay2) {
            selectOptionTab(1);
        } else if (id == R.id.lay3) {
            selectOptionTab(2);
            // Each tap on lay3 flips the cut-out again, besides showing the flip tab.
            flipCutout();
        } else if (id == R.id.lay4) {
            selectOptionTab(3);
        } else if (id == R.id.text_multi_col) {
            try {
                // The selection is cleared before the multi-colour change is applied and the layer
                // redrawn.
                photoStickerView.clearSelection();
                this.editController.applyMultiColor();
                photoStickerView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from ActivityMainBinding, and its root becomes the content view.
        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);
        this.adHelper = new LoaderHelper(this);
        this.segmentOverlay = this.binding.screencap1;
        this.watermark = (ImageView) findViewById(R.id.watermark);
        this.watermarkClose = (ImageView) findViewById(R.id.watermarkclose);
        // Premium pictures carry no watermark; otherwise it stays and its close button offers the
        // ways to remove it.
        if (com.bumptech.glide.e_2.e) {
            this.watermark.setVisibility(View.GONE);
            this.watermarkClose.setVisibility(View.GONE);
            findViewById(R.id.watermarklabel).setVisibility(View.GONE);
        } else {
            // The close button opens WatermarkDialogListener instead of removing the watermark
            // directly.
            this.watermarkClose.setOnClickListener(new WatermarkDialogListener(this));
        }
        this.binding.mainlayout9.setOnClickListener(this);
        // The loader text is set before ActivityTask 1 runs and does the rest of the loading.
        this.adHelper.setLoaderText(getResources().getString(R.string.loadingdata));
        new ActivityTask(this, 1).execute(new String[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A watched rewarded ad removes the watermark from this picture.
        if (this.rewardEarned && this.watermark != null) {
            this.watermark.setVisibility(View.GONE);
            this.watermarkClose.setVisibility(View.GONE);
            findViewById(R.id.watermarklabel).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // While the template panel is open, back acts like a tap on hideIcon instead of leaving
        // the editor.
        if (this.adjustPanel != null && this.adjustPanel.getVisibility() == View.VISIBLE) {
            onClick(this.hideIcon);
            return;
        }
        // Otherwise the editor closes with the same fade used to open the sharing screen.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
