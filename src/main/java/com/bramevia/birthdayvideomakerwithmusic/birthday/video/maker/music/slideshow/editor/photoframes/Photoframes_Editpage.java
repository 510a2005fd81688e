/*
 * Runs the photo-frame editing screen. onCreate binds the layout, puts many views into static
 * fields, starts loader tasks and a rewarded ad, and wires the watermark buttons. Frame categories
 * come from a JSON file whose "Photoframes" array fills tabItems; setupPagerAdapter turns each
 * entry into a PhotoframesFragment, and setupTabs gives each tab a styled label. onClick routes
 * button taps by view id to open or close the frame list, the text panel and the main menu,
 * clearing selection on the two StickerViews as it goes. onBackPressed closes open panels before
 * offering a discard dialog with a native ad, saveBitmap writes the finished image as a JPEG, and
 * showAdThenNavigate may show an interstitial before continueAfterAd opens the sharing screen.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.AdEventDispatcher;
import app.callbacks.AdFieldSetter;
import app.callbacks.DiscardDialogClickListener;
import app.callbacks.InterstitialAdCallback;
import app.callbacks.MediaLoadTask;
import app.callbacks.MediaScanListener;
import app.callbacks.MultiCallback;
import app.binding.PhotoEditBinding;
import app.events.PreviewTask;
import app.fontpicker.ItemSelectListener;
import app.holder.TypedHolder;
import app.photoframe.BackNavigationListener;
import app.photoframe.FrameListFragment;
import app.photoframe.PhotoframeAnimationListener;
import app.photoframe.PhotoframeLoadTask;
import app.photoframe.PhotoframesFragment;
import app.photoframe.ResultCallback;
import app.photoframe.RewardAdClickListener;
import app.photoframe.WatermarkButtonListener;
import app.templates.TabPagerAdapter;
import app.templates.TabStyler;
import app.ui.AppOpenAdManager;
import app.ui.NativeAdHolder;
import app.ui.NetworkUtils;
import app.ui2.ResourceHolder;
import app.ui2.TaskHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SeekBarColorPicker;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;


import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import app.ui.LoadingDialog;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;




import app.model.TabItem;

import app.sticker.TextSticker;
/**
 * Implements View.OnClickListener so that onClick handles the editor's buttons by id, and
 * ItemSelectListener so that onItemSelected2 receives the index picked in the font list.
 */
public class Photoframes_Editpage extends AppCompatActivity implements View.OnClickListener,ItemSelectListener
{
    /**
     * Fourteen entries, all the same text. Being final only fixes the reference; the array's
     * contents can still be changed.
     */
    public final String[] tabs_names = {"ABC","ABC","ABC","ABC","ABC","ABC","ABC","ABC","ABC","ABC","ABC","ABC","ABC","ABC"};
    /**
     * These static views are read by the static methods, such as fitCanvasSize, so they must be
     * bound before those methods run.
     */
    public static RelativeLayout contentLayout, frameContainer;
    /**
     * fitCanvasSize makes frameImage visible once it has sized the frame container.
     */
    public static ImageView frameImage,iconImage;
    public static int canvasWidth, canvasHeight;
    /**
     * Each fitCanvasSize call replaces this with a new box of the computed size, centred in its
     * parent.
     */
    public static RelativeLayout.LayoutParams frameParams;
    /**
     * Bound in onCreate to the same frameCard view as canvasView; fitCanvasSize makes it visible
     * after sizing.
     */
    public static CardView resultCard;
    /**
     * onBackPressed compares this with "sharepage" to choose which discard-dialog setup to use.
     * The two setups differ in their listener variants and in when the ad area is hidden.
     */
    public String currentPage;
    /**
     * Bound to binding.stickerView in onCreate. With bottomSticker it forms the two sticker layers
     * that clearStickerViews, onPause and the tool buttons clear before any tool change.
     */
    public static StickerView topSticker;
    /**
     * Bound to binding.stickerView1, the second layer, which onCreate also publishes as
     * textStickerView and frameStickerView.
     */
    public static StickerView bottomSticker;
    public static RelativeLayout secondaryLayout;
    /**
     * The main edit menu. The tool handlers hide it while the frame list is open, and tapping the
     * category panel plays bounceAnim on it.
     */
    public static LinearLayout optionsLayout;
    public LinearLayout toolbarLayout;
    /**
     * The slide_down animation loaded in onCreate. onBackPressed plays it on panelLayout as it
     * closes the text panel.
     */
    public Animation panelAnim;
    /**
     * Reads b_pic_fr while the main menu shows and changepf while the frame list is open.
     */
    public static TextView headerText;
    /**
     * Position of the tab whose name matches FrameListFragment.appFolderName. It stays 0 when
     * nothing matches, and the last match wins when several do.
     */
    public int selectedTabIndex;
    public TextView subtitleText, footerText;
    /**
     * Root object parsed by loadFrames or loadSavedFrames. A parse failure leaves whatever value
     * it held before.
     */
    public JSONObject jsonRoot;
    public LinearLayout tabContainer;
    public RelativeLayout subPanelLayout;
    public RelativeLayout panelLayout;
    public FrameLayout bannerLayout;
    public ImageView moreButton;
    public ImageView optionsButton;
    public ImageView previewImage;
    public ImageView indicatorImage;
    public int selectedIndex;
    public int lastTab;
    public FrameLayout adPlaceholder;
    public static LinearLayout categoryPanel;
    public static LinearLayout extraPanel;
    /**
     * Chooses the loader that mainlayout3 runs: true uses loadSavedFrames, which reads
     * Studiodata/Jsondata.txt, and false uses loadFrames, which reads LaunchPage.copiedJsonPath.
     * The value is also copied into each fragment's arguments.
     */
    public boolean isDataLoaded;
    /**
     * One entry per category, in the JSON array's order. Each loader call replaces the list, and
     * setupPagerAdapter and setupTabs create one fragment and one tab label per entry.
     */
    public ArrayList<TabItem> tabItems;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Holds only the tab label inflated last, since setupTabs overwrites it on every pass of its
     * loop.
     */
    public TextView tabTextView;
    public TextView selectedTabText, unselectedTabText;
    /**
     * Bound to done_bgs. It shows while the frame list is open, and tapping it closes the list
     * through onClick.
     */
    public ImageView closeIcon;
    public ImageButton fontButton, colorButton;
    /**
     * Set by onItemSelected2 from an asset font and then applied to activeSticker.
     */
    public Typeface currentFont;
    public SharedPreferences prefs;
    public static Bitmap cachedBitmap;
    /**
     * Both are hidden in onResume when com.bumptech.glide.e_2.e is true or while isAdShowing is
     * set. Their click listeners are attached in onCreate.
     */
    public ImageView watermarkImage, watermarkClose;
    public LoadingDialog loadingDialog;
    public RewardedAd rewardedAd;
    /**
     * Set in onCreate to an AdFieldSetter built with this activity and 9, and passed to
     * RewardedAd.load as the load callback.
     */
    public RewardedAdLoadCallback rewardListener;
    /**
     * continueAfterAd resets this to false. While it is true, onResume hides the watermark views
     * and lowers AppOpenAdManager.adShowing.
     */
    public boolean isAdShowing = false;
    /**
     * bounce animation loaded in onCreate with PhotoframeAnimationListener variant 1 attached.
     * Tapping show_layout plays it on optionsLayout.
     */
    public Animation bounceAnim;
    /**
     * Created during construction from this instance, before onCreate has bound any views.
     */
    public final TaskHolder taskHolder = TaskHolder.from(this);
    /**
     * Read in onBackPressed, where canShowAds decides whether the discard dialog fetches or shows
     * a native ad.
     */
    public final MyApplication appInstance = MyApplication.getInstance();
    public Bitmap sourceBitmap;
    /**
     * onItemSelected2 does nothing while this is null, even though the font is applied to
     * activeSticker.
     */
    public TextSticker textSticker;
    public int defaultSize = 150;
    public int defaultColor = Color.BLUE;
    public RecyclerView recyclerView;
    /**
     * Created in onCreate; nearly every bound view comes from it, and its rootLayout becomes the
     * content view.
     */
    public PhotoEditBinding binding;
    // Members the editor's tasks, listeners and dispatchers read and write.
    public View toolbarPanel;
    /**
     * Same frameCard view as resultCard.
     */
    public static View canvasView;
    public static View placeholderLayer;
    public static View spinnerView;
    public TextSticker currentTextSticker;
    public View optionsPanel;
    public View secondaryPanel;
    public View editPanel;
    public View editToolbar;
    public static View mainMenu;
    public static View mainMenuBar;
    public static StickerView stickerLayer;
    public AdView adView;
    public View adContainer;
    public View adLabel;
    public View nextButton;
    public View prevButton;
    public View clearButton;
    public View gridButton;
    public View hideButton;
    public View addButton;
    public View removeButton;
    public View rotateButton;
    public View flipButton;
    public View cropButton;
    public String outputFolder;
    public int selectedColor;
    public int selectedOpacity;
    public int defaultOpacity;
    public static Matrix frameView;
    public static Matrix frameOverlay;
    public static View touchArea;
    public Animation slideAnimation;
    public RecyclerView toolRecycler;
    public String[] fontList;
    public DisplayMetrics displayMetrics;
    public int screenHeight;
    public Typeface typeface;
    public static TextView headerLabel;
    public static View slideLayout;
    public String sourcePage;
    public int selectedTab;
    public TextSticker selectedTextSticker;
    public static StickerView textStickerView;
    public View textEditPanel;
    public View textCloseButton;
    public View stylePanel;
    public static View optionsBar;
    public View colorDoneButton;
    public static StickerView frameStickerView;
    public static StickerView photoStickerView;
    public Bitmap currentBitmap;
    public static Bitmap displayBitmap;
    public static ImageView previewView;
    public static StickerView stickerView;
    public RewardedAdLoadCallback rewardedAdLoadCallback;
    public TextView closeText;
    public CardView permanentWatermarkCard;
    public CardView rewardWatermarkCard;
    public Bitmap stickerBitmap;
    public boolean rewardEarned;
    public View closeButton;
    public RelativeLayout adLayout;
    public TextSticker stickerController;
    public View rightPanel;
    public View leftPanel;
    public TextSticker editController;
    public static View adjustPanel;
    public View hideIcon;
    public static View mainPanel;
    public final Matrix zoomController = new Matrix();
    public ImageView saveButton;
    public static TextView titleText;
    public ImageButton backButton;
    public static RelativeLayout stickerLayout;
    public static RelativeLayout textLayout;
    public static RelativeLayout photoLayout;
    public static CardView frameHolder;
    public RelativeLayout editorContainer;
    public RecyclerView toolsRecycler;
    public static RecyclerView stickerRecycler;
    public static RecyclerView textRecycler;
    public ImageView galleryButton;
    public LinearLayout frameTab;
    public LinearLayout stickerTab;
    public LinearLayout filterTab;
    public LinearLayout textTab;
    public LinearLayout cameraTab;
    public ImageView frameIcon;
    public ImageView stickerIcon;
    public ImageView filterIcon;
    public ImageView textIcon;
    public ImageView cameraIcon;
    public RecyclerView filterRecycler;
    public static RecyclerView colorRecycler;
    public ImageView shareButton;
    public static ImageView userPhoto;
    public RecyclerView fontRecycler;
    public static ImageView overlayImage;
    public TextView frameTabLabel;
    public TextView stickerTabLabel;
    public TextView textTabLabel;
    public static EditText editText;
    public static View doneButton;
    /**
     * The sticker that a font pick and the multi-colour button change. A null value makes those
     * steps throw, and the exception is caught and printed.
     */
    public TextSticker activeSticker;
    public RelativeLayout colorPanelLayout;
    /**
     * Points to the cameratemp folder in the app's private files directory. onCreate deletes any
     * temp_photo.jpg.jpg left inside it.
     */
    public File cameraTempDir;
    public AdView adSettings;
    public  String fontFileName;
    public Typeface tabTypeface;
    public LinearLayout colorPanel, stickerPanel, opacityPanel, fontPanel, textPanel;
    public DisplayMetrics metrics;
    public CardView shareCard, infoCard;
    public TextView titleLabel;
    public SeekBarColorPicker colorPicker;
    public EditText textInput;
    /**
     * Passed to Sharing_act under the "videoUrl" extra by continueAfterAd.
     */
    public String videoUrl;
    public LinearLayout bottomPanel;
    public final ActivityResultLauncher<String> resultSink = registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiCallback(this, 29));
    public Button actionButton;
    public DisplayMetrics unusedMetrics;
    /**
     * Set by saveBitmap to the random file name it finally chose, such as Image-4821.jpg.
     */
    public String imageFileName;
    public NativeAd nativeAd;
    public int pendingCount;
    public ResourceHolder resourceHolder;
    /**
     * A StartActivityForResult launcher whose results go to ResultCallback variant 2, which wraps
     * PhotoframeAnimationListener variant 2 for this activity.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(new PhotoframeAnimationListener(this, 2), 2));

    /**
     * Drops both the selection and the currentSticker reference on each sticker layer. Each layer
     * is null-checked on its own, because the static fields are bound only in onCreate, and any
     * exception is printed rather than thrown.
     */
    public static void clearStickerViews() {
        try {
            if (topSticker != null) {
                topSticker.clearSelection();
                topSticker.currentSticker = null;
            }
            if (bottomSticker != null){
                bottomSticker.clearSelection();
                bottomSticker.currentSticker = null;
            }
        } catch (Exception s) {
            s.printStackTrace();
        }
    }

    /**
     * Only starts a load, using the intertitial_id unit, with InterstitialAdCallback variant 7 as
     * the callback. Showing the ad is left to showAdThenNavigate.
     */
    public final void loadInterstitialAd() {
        AdRequest.Builder onClick = new AdRequest.Builder();
        // The built request is stored in a static field of SplashScreenActivity, replacing any
        // request held there before.
        SplashScreenActivity.interstitialCallback = onClick.build();
        InterstitialAd.load(this, this.getString(R.string.intertitial_id), SplashScreenActivity.interstitialCallback, new InterstitialAdCallback( 7));
    }

    /**
     * Either shows the shared interstitial or goes straight to continueAfterAd. The whole ad path
     * is skipped when com.bumptech.glide.e_2.e is true or the app's canShowAds returns false.
     */
    public static void showAdThenNavigate(Photoframes_Editpage editpage) {
        MyApplication instance = MyApplication.getInstance();
        if (!com.bumptech.glide.e_2.e && instance.canShowAds()) {
            InterstitialAd ad = SplashScreenActivity.interstitialAd;
            if (ad != null) {
                // The full-screen callback goes onto the current ad before the show rule is
                // checked, so it is attached even when this call decides not to show.
                ad.setFullScreenContentCallback(new AdEventDispatcher(editpage, 16));
            }
            // Shows only when the launch is not done and adCount is 0, or the launch is done and
            // adCount is above 0. For example, isLaunchDone true with adCount 0 fails both tests,
            // so no ad is shown, none is loaded, and navigation follows at once.
            if ((!SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount > 0)) {
                InterstitialAd interstitialAdInstance = SplashScreenActivity.interstitialAd;
                if (interstitialAdInstance != null) {
                    interstitialAdInstance.show(editpage);
                    // Raises AppOpenAdManager's static adShowing flag; onResume lowers it again
                    // when it finds isAdShowing set.
                    AppOpenAdManager.adShowing = true;
                    // On this path continueAfterAd is not called here.
                    return;
                }
                // The rule allowed an ad but none was ready, so a new load starts and navigation
                // goes ahead without an ad.
                editpage.loadInterstitialAd();
            }
        }
        // Reached on every path except the one where an interstitial was shown.
        editpage.continueAfterAd();
    }

    /**
     * Opens Sharing_act with navigation "fromphotoframes" and the current videoUrl. This activity
     * is not finished, so going back returns to the editor.
     */
    public final void continueAfterAd() {
        isAdShowing = false;
        Intent i = new Intent(this, Sharing_act.class);
        i.putExtra("navigation", "fromphotoframes");
        i.putExtra("videoUrl", this.videoUrl);
        startActivity(i);
        // Called right after startActivity so the fade pair replaces the default transition for
        // this switch.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 under the public Pictures folder and returns its
     * absolute path. A failed write is only printed, so the path comes back whether or not the
     * file was written.
     */
    public static String saveBitmap(Photoframes_Editpage photoframes_edit, Bitmap sbit) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        // File collapses the doubled and trailing slashes, so the folder is
        // Pictures/BirthdayVideoMaker/Creations.
        File outDir = new File(file, "/BirthdayVideoMaker//Creations/");
        if (!outDir.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // stream fails inside the try below.
            outDir.mkdirs();
        }
        // nextInt(10000) returns 0 to 9999, so names run from Image-0.jpg to Image-9999.jpg.
        photoframes_edit.imageFileName = "Image-" + new Random().nextInt(10000) + ".jpg";
        File outFile = new File(outDir, photoframes_edit.imageFileName);
        // A name already in use is drawn again, so an earlier creation is kept.
        while (outFile.exists()) {
            photoframes_edit.imageFileName = "Image-" + new Random().nextInt(10000) + ".jpg";
            outFile = new File(outDir, photoframes_edit.imageFileName);
        }
        try {
            // try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream out = new FileOutputStream(outFile)) {
                sbit.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            }
        } catch (Exception s) {
            s.printStackTrace();
        }
        // Passing null for the MIME types lets the scanner infer the type from the .jpg extension.
        // MediaScanListener variant 3 receives the completion callback.
        MediaScannerConnection.scanFile(photoframes_edit, new String[]{outFile.toString()}, null, new MediaScanListener(3));
        return outFile.getAbsolutePath();
    }

    /**
     * Reads the JSON at LaunchPage.copiedJsonPath and rebuilds tabItems from the "name" of each
     * "Photoframes" entry. Each stage has its own catch, so a failure at one stage is printed and
     * the stages after it still run.
     */
    public final void loadFrames() {
        try {
            File copiedFile = new File(LaunchPage.copiedJsonPath);
            StringBuilder jsonBuilder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(copiedFile))) {
                // Reads line by line until readLine returns null at end of file, adding a newline
                // after each line so the text keeps its line breaks.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    jsonBuilder.append(line).append('\n');
                }
                reader.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // An unreadable file leaves this empty, and parsing an empty string throws a
            // JSONException, so jsonRoot keeps its previous value.
            String jsonContent = jsonBuilder.toString();
            try {
                jsonRoot = new JSONObject(jsonContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // Throws before tabItems is replaced when the key is absent, so the earlier list
                // survives. A null jsonRoot throws a NullPointerException here instead, which the
                // outer catch prints.
                JSONArray photoFrames = jsonRoot.getJSONArray("Photoframes");
                // A fresh list on every call, so repeated loads never append duplicates. If an
                // entry later in the array lacks "name", the list keeps only the entries read
                // before it.
                tabItems = new ArrayList<>();
                for (int i = 0; i < photoFrames.length(); i++) {
                    JSONObject categoryObj = photoFrames.getJSONObject(i);
                    String name = categoryObj.getString("name");
                    TabItem tabItem = new TabItem();
                    // Only the category name is copied; any other keys of the category object are
                    // not read here.
                    tabItem.name = name;
                    tabItems.add(tabItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the same "Photoframes" structure as loadFrames, but from Studiodata/Jsondata.txt in
     * the app's private files directory.
     */
    public final void loadSavedFrames() {
        try {
            String dirPath = getFilesDir().getAbsolutePath();
            // Also stores this path in the static LaunchPage.jsonDataFilePath, so any code reading
            // that field after this call sees this location.
            LaunchPage.jsonDataFilePath = dirPath + File.separator + "Studiodata" + File.separator + "Jsondata.txt";
            File jsonFile = new File(LaunchPage.jsonDataFilePath);
            StringBuilder jsonBuilder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new FileReader(jsonFile))) {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    jsonBuilder.append(line).append('\n');
                }
                reader.close();
            } catch (Exception ignored) {
            }
            String jsonContent = jsonBuilder.toString();
            try {
                jsonRoot = new JSONObject(jsonContent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONArray photoFrames = jsonRoot.getJSONArray("Photoframes");
                // Replaced only after getJSONArray succeeds, so a missing key leaves the earlier
                // categories in place.
                tabItems = new ArrayList<>();

                for (int i = 0; i < photoFrames.length(); i++) {
                    JSONObject item = photoFrames.getJSONObject(i);
                    String name = item.getString("name");
                    TabItem tabItem = new TabItem();
                    tabItem.name = name;
                    tabItems.add(tabItem);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Stores the sticker list as StickersDownloads/Nature.txt, which the sticker picker reads; the
    // GIF and status editors store theirs here too.
    public static void handleResponse(Context imageedit, String image) {
        // Declared outside the try so that the finally block can close it, and it stays null if
        // the stream never opened.
        FileOutputStream output = null;
        try {
            // The path sits in the app's private files directory, under a "Birthday Video Maker"
            // folder, so no storage permission is needed.
            String path = imageedit.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "StickersDownloads" + File.separator + "Nature.txt";
            File file = new File(path);
            // The path always has a parent here, so getParentFile is not null. mkdirs creates
            // every missing folder and changes nothing when they already exist.
            file.getParentFile().mkdirs();
            // An existing file is deleted first, so the write below starts from an empty file.
            if (file.exists()) {
                file.delete();
            }
            output = new FileOutputStream(file);
            // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
            output.write(image.getBytes());
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Null means the stream never opened, so there is nothing to close.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    // Sizes the frame container to the image's aspect ratio within the available space.
    public static void fitCanvasSize(int availableWidth, int availableHeight, int imageWidth, int imageHeight) {
        // Every branch below ends with the width and height of a box that keeps the image's
        // proportions and fits inside the available area.
        try {
            // Whether the image is taller in shape than the space, which it then fills in height.
            boolean taller = (long) imageWidth * availableHeight < (long) imageHeight * availableWidth;
            // Here the image is smaller than the space on both sides, so it is scaled up until it
            // touches the space's edges.
            if (imageWidth < availableWidth && imageHeight < availableHeight) {
                // A portrait space: the image fills its height or its width, depending on its own
                // shape.
                if (availableWidth < availableHeight) {
                    if (taller) {
                        // An image taller in shape than the space fills the height. For example,
                        // image 500x900 in 1080x1920 gives a width of 500/900*1920 = 1066, so the
                        // box is 1066x1920.
                        availableWidth = (int) ((float) imageWidth / imageHeight * availableHeight);
                    } else {
                        // Any other image fills the width. For example,
                        // image 800x600 in 1080x1920 gives a height of 600/800*1080 = 810, so the
                        // box is 1080x810.
                        availableHeight = (int) ((float) imageHeight / imageWidth * availableWidth);
                    }
                } else if (availableWidth <= availableHeight && imageWidth == imageHeight) {
                    // To get here the space is not portrait, so this runs only when the space is
                    // square and the image is square. For example, image 400x400 in 1000x1000
                    // gives a 1000x1000 box.
                    availableHeight = availableWidth;
                } else if (taller) {
                    // A landscape or square space with an image taller in shape: the image fills
                    // the height. For example, image 300x400 in 1920x1080 gives a width of
                    // 300/400*1080 = 810, so the box is 810x1080.
                    availableWidth = (int) ((float) imageWidth / imageHeight * availableHeight);
                } else {
                    // Otherwise the image fills the width. For example, image 800x400 in 1920x1080
                    // gives a height of 400/800*1920 = 960, so the box is 1920x960.
                    availableHeight = (int) ((float) imageHeight / imageWidth * availableWidth);
                }
            } else if (imageWidth == availableWidth || imageHeight == availableHeight) {
                // The image matches the space on at least one side. When both sides match, neither
                // dimension changes and the space is used as it is.
                if (imageWidth != availableWidth || imageHeight != availableHeight) {
                    if (imageWidth != availableWidth) {
                        if (imageWidth > availableWidth) {
                            // The heights match and the image is wider, so it is scaled down to
                            // the width. For example, image 1200x1080 in 1000x1080 gives a height
                            // of 1080/1200*1000 = 900, so the box is 1000x900.
                            availableHeight = (int) ((float) imageHeight / imageWidth * availableWidth);
                        } else {
                            // The heights match and the image is narrower, so the box takes the
                            // image's own width, keeping the full height.
                            availableWidth = imageWidth;
                        }
                    } else if (imageHeight > availableHeight) {
                        // The widths match and the image is taller, so it is scaled down to the
                        // height. For example, image 1000x1200 in 1000x1080 gives a width of
                        // 1000/1200*1080 = 900, so the box is 900x1080.
                        availableWidth = (int) ((float) imageWidth / imageHeight * availableHeight);
                    } else {
                        // The widths match and the image is shorter, so the box takes the image's
                        // own height.
                        availableHeight = imageHeight;
                    }
                }
            } else if (taller) {
                // Neither side matches and the image is not smaller on both, which includes one
                // side larger and one smaller. For example, image 1000x3000 in 1080x1920 is
                // taller, so the width is 1000/3000*1920 = 640 and the box is 640x1920.
                availableWidth = (int) ((float) imageWidth / imageHeight * availableHeight);
            } else {
                // For example, image 2000x3000 in 1080x1920 is not taller in shape, since
                // 2000*1920 = 3840000 is not below 3000*1080 = 3240000. The height becomes
                // 3000/2000*1080 = 1620, so the box is 1080x1620.
                availableHeight = (int) ((float) imageHeight / imageWidth * availableWidth);
            }

            // The int casts above drop any fraction, so 1066.67 becomes 1066.
            frameParams = new RelativeLayout.LayoutParams(availableWidth, availableHeight);
            // The sized box sits in the middle of
            // the parent.
            frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // setLayoutParams already requests a new layout pass; invalidate additionally asks for
            // a redraw.
            frameContainer.setLayoutParams(frameParams);
            frameContainer.invalidate();
            frameImage.setVisibility(View.VISIBLE);
            resultCard.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            // An exception, such as from an unbound static view, is printed. By then frameParams
            // may already hold the new box even though the container was not updated.
            ex.printStackTrace();
        }
    }

    /**
     * The order matters: setupWithViewPager first links the TabLayout to the pager, so that
     * setting the adapter in setupPagerAdapter creates one tab per fragment. The loop then gives
     * each of those tabs a custom label.
     */
    public static void setupTabs(Photoframes_Editpage ed) {
        try {
            ed.tabLayout.setupWithViewPager(ed.viewPager);
            ed.setupPagerAdapter(ed.viewPager);
            int i;
            if (ed.isDataLoaded) {
                if (NetworkUtils.isNetworkAvailable(ed.getApplicationContext())) {
                    // getTabAt(i) must exist for every entry, which holds while the adapter has
                    // one fragment per tabItems entry. A null tab throws, the exception is caught,
                    // and the remaining labels and the listener are skipped.
                    for (i = 0; i < ed.tabItems.size(); i++) {
                        if (i == 0) {
                            // Each label is inflated from tabtext and styled as white 15sp text on
                            // tab_select_view, using tabTypeface at normal weight.
                            ed.tabTextView = (TextView) LayoutInflater.from(ed.getApplicationContext()).inflate(R.layout.tabtext, null);
                            ed.tabTextView.setText(ed.tabItems.get(0).name);
                            ed.tabTextView.setTypeface(Typeface.create(ed.tabTypeface, Typeface.NORMAL));
                            ed.tabTextView.setTextColor(Color.parseColor("#ffffff"));
                            ed.tabTextView.setTextSize(15.0f);
                            ed.tabTextView.setBackgroundResource(R.drawable.tab_select_view);
                            ed.tabLayout.getTabAt(i).setCustomView(ed.tabTextView);
                        }
                        else {
                            ed.tabTextView = (TextView) LayoutInflater.from(ed.getApplicationContext()).inflate(R.layout.tabtext, null);
                            ed.tabTextView.setText(ed.tabItems.get(i).name);
                            ed.tabTextView.setTypeface(Typeface.create(ed.tabTypeface, Typeface.NORMAL));
                            ed.tabTextView.setTextColor(Color.parseColor("#ffffff"));
                            ed.tabTextView.setTextSize(15.0f);
                            ed.tabTextView.setBackgroundResource(R.drawable.tab_select_view);
                            ed.tabLayout.getTabAt(i).setCustomView(ed.tabTextView);
                        }
                    }
                } else {
                    for (i = 0; i < ed.tabItems.size(); i++) {
                        if (i == 0) {
                            ed.tabTextView = (TextView) LayoutInflater.from(ed.getApplicationContext()).inflate(R.layout.tabtext, null);
                            ed.tabTextView.setText(ed.tabItems.get(0).name);
                            ed.tabTextView.setTypeface(Typeface.create(ed.tabTypeface, Typeface.NORMAL));
                            ed.tabTextView.setTextColor(Color.parseColor("#ffffff"));
                            ed.tabTextView.setTextSize(15.0f);
                            ed.tabTextView.setBackgroundResource(R.drawable.tab_select_view);
                            // Clearing the custom view first detaches any earlier label before the
                            // new one is set.
                            ed.tabLayout.getTabAt(i).setCustomView(null);
                            ed.tabLayout.getTabAt(i).setCustomView(ed.tabTextView);
                        } else {
                            ed.tabTextView = (TextView) LayoutInflater.from(ed.getApplicationContext()).inflate(R.layout.tabtext, null);
                            ed.tabTextView.setText(ed.tabItems.get(i).name);
                            ed.tabTextView.setTypeface(Typeface.create(ed.tabTypeface, Typeface.NORMAL));
                            ed.tabTextView.setTextColor(Color.parseColor("#ffffff"));
                            ed.tabTextView.setTextSize(15.0f);
                            ed.tabTextView.setBackgroundResource(R.drawable.tab_select_view);
                            ed.tabLayout.getTabAt(i).setCustomView(null);
                            ed.tabLayout.getTabAt(i).setCustomView(ed.tabTextView);
                        }
                    }
                }
            } else {
                for (i = 0; i < ed.tabItems.size(); i++) {
                    if (i == 0) {
                        ed.tabTextView = (TextView) LayoutInflater.from(ed.getApplicationContext()).inflate(R.layout.tabtext, null);
                        ed.tabTextView.setText(ed.tabItems.get(0).name);
                        ed.tabTextView.setTypeface(Typeface.create(ed.tabTypeface, Typeface.NORMAL));
                        ed.tabTextView.setTextColor(Color.parseColor("#ffffff"));
                        ed.tabTextView.setTextSize(15.0f);
                        ed.tabTextView.setBackgroundResource(R.drawable.tab_select_view);
                        ed.tabLayout.getTabAt(i).setCustomView(null);
                        ed.tabLayout.getTabAt(i).setCustomView(ed.tabTextView);
                    } else {
                        ed.tabTextView = (TextView) LayoutInflater.from(ed.getApplicationContext()).inflate(R.layout.tabtext, null);
                        ed.tabTextView.setText(ed.tabItems.get(i).name);
                        ed.tabTextView.setTypeface(Typeface.create(ed.tabTypeface, Typeface.NORMAL));
                        ed.tabTextView.setTextColor(Color.parseColor("#ffffff"));
                        ed.tabTextView.setTextSize(15.0f);
                        ed.tabTextView.setBackgroundResource(R.drawable.tab_select_view);
                        ed.tabLayout.getTabAt(i).setCustomView(null);
                        ed.tabLayout.getTabAt(i).setCustomView(ed.tabTextView);
                    }
                }
            }
            // Added only after every tab has its label. addOnTabSelectedListener keeps earlier
            // listeners, so each setupTabs call adds one more TabStyler.
            ed.tabLayout.addOnTabSelectedListener(new TabStyler(ed, ed.viewPager,6));
        } catch (Exception s) {
            s.printStackTrace();
        }
    }

    /**
     * Registers each asset view with the NativeAdView, fills in the text assets, and hides views
     * whose asset the ad lacks. setNativeAd comes last, after every view is in place.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
            // Registering the MediaView lets the SDK draw the ad's main image or video into it.
            adView.setMediaView(mediaView);

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));


            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // A missing body becomes INVISIBLE rather than GONE, so the layout keeps its space.
            // The call to action, price, store and rating are handled the same way.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        } catch (Exception s) {
            s.printStackTrace();
            // A failure in this first block returns early, so the icon, price, store and rating
            // are left untouched and setNativeAd is never called.
            return;
        }


        NativeAd.Image icon = nativeAd.getIcon();

        try {
            // Unlike the other assets, a missing icon is set to GONE, which frees its space in the
            // layout.
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());

                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // Called after all asset views are registered, so the SDK can track impressions and
            // clicks on the filled view.
            adView.setNativeAd(nativeAd);
        } catch (Exception ex4) {
            ex4.printStackTrace();
        }
    }

    /**
     * Requests one native ad from the exitnative unit into the given placeholder. Any exception is
     * dropped without a trace.
     */
    public final void loadNativeAd(FrameLayout placeholder) {
        try {
            String adUnitId = getString(R.string.exitnative);
            AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
            // The placeholder is passed to a TypedHolder built with this activity and 18, which
            // forNativeAd registers as the listener for the loaded ad.
            TypedHolder holder = new TypedHolder( this, 18 , placeholder);
            builder.forNativeAd(holder);
            AdLoader fetcher = builder.build();
            // setRequestConfiguration replaces the app-wide MobileAds configuration, so the
            // test-device list applies to every later request, not only to this loader.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
            AdRequest request = new AdRequest.Builder().build();
            fetcher.loadAd(request);
        } catch (Exception ex) {
        }
    }

    public final void showMessage(String text) {
        try {
            // The root passed to inflate is looked up in this activity's current layout; when it
            // is not found the layout is inflated without a parent.
            View layout = getLayoutInflater().inflate(R.layout.cust_toast,(ViewGroup)findViewById(R.id.toast_layout_root));
            ((TextView)layout.findViewById(R.id.text)).setText(text);
            Toast toast = new Toast(this);
            // Bottom gravity with a y offset of 400 pixels places the message well above the
            // bottom edge.
            toast.setGravity(Gravity.BOTTOM,0,400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onItemSelected2(int i) {
        // The guard checks textSticker, while the font is applied to activeSticker below; a null
        // activeSticker throws, and the exception is caught and printed.
        if (textSticker != null) {
            try {
                // Maps list indices 0 to 13 to asset font files. Any other index leaves
                // currentFont as it was, and that font is still applied below. createFromAsset
                // throws for a missing file, which the catch below handles.
                switch (i) {
                    case 0:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f9.ttf");
                        break;
                    case 1:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
                        break;
                    case 2:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f8.ttf");
                        break;
                    case 3:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f7.ttf");
                        break;
                    case 4:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
                        break;
                    case 5:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
                        break;
                    case 6:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");
                        break;
                    case 7:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f6.ttf");
                        break;
                    case 8:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f12.ttf");
                        break;
                    case 9:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f44.ttf");
                        break;
                    case 10:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f46.ttf");
                        break;
                    case 11:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/f48.ttf");
                        break;
                    case 12:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/nc5.ttf");
                        break;
                    case 13:
                        this.currentFont = Typeface.createFromAsset(getAssets(), "fonts/fn0.ttf");
                        break;
                }
                // Both layers lose their selection before the font is applied. If either layer is
                // null, the throw skips the font change entirely.
                topSticker.clearSelection();
                bottomSticker.clearSelection();
                activeSticker.setTypeface(this.currentFont);
            } catch (Exception ex7) {
                ex7.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, so the activity is initialised before any view work
        // begins.
        super.onCreate(savedInstanceState);
        try {
            binding = PhotoEditBinding.inflate(getLayoutInflater());
            // The binding's root becomes the screen, so every binding field below refers to a view
            // that is on screen.
            setContentView(binding.rootLayout);
            // The panels and sticker layers the editor's listeners show, hide and clear.
            bottomPanel = binding.bgsView;
            panelLayout = binding.rbLayout;
            subPanelLayout = binding.fontRecyclerLayout;
            tabContainer = binding.norBgsLayout;
            categoryPanel = binding.showLayout;
            secondaryLayout = binding.mainRelative;
            optionsLayout = binding.mainLayoutEdit;
            topSticker = binding.stickerView;
            bottomSticker = binding.stickerView1;
            // stickerView and photoStickerView share topSticker's view, and textStickerView and
            // frameStickerView share bottomSticker's view, so clearing through any of these names
            // clears the same two layers.
            stickerView = binding.stickerView;
            textStickerView = binding.stickerView1;
            photoStickerView = binding.stickerView;
            frameStickerView = binding.stickerView1;
            previewView = binding.imageEdit;
            canvasView = binding.frameCard;
            viewPager = binding.viewPager;
            tabLayout = binding.tabLayoutBg;
            // fitCanvasSize resizes this container, so the static field must be set before the
            // first sizing call.
            frameContainer = binding.screencapLayout;
            resultCard = binding.frameCard;
            headerText = binding.title;
            // The bottom menu, the icons the text (mainlayout2) and sticker (mainlayout4) tools
            // bounce, the frame list's close icon and the hint the tools hide.
            contentLayout = findViewById(R.id.btmview);
            optionsButton = binding.textImage;
            moreButton = binding.ibStickers;
            closeIcon = binding.doneBgs;
            indicatorImage = binding.imageView;
            // The panels a touched sticker closes (TaggedDelegate 12): the text panel's lists, the
            // text panel with its bar, and the menu it brings back.
            optionsPanel = subPanelLayout;
            secondaryPanel = tabContainer;
            editPanel = panelLayout;
            editToolbar = bottomPanel;
            mainMenu = optionsLayout;
            mainMenuBar = contentLayout;
            // What the text tool's done button (ActionClickListener 10) shows and puts away: the
            // text panel's close button and lists, the frame list with its close icon, the menu
            // and the title.
            hideButton = binding.delClkText;
            rightPanel = subPanelLayout;
            leftPanel = tabContainer;
            adjustPanel = categoryPanel;
            hideIcon = closeIcon;
            mainPanel = contentLayout;
            titleLabel = headerText;

            watermarkClose = findViewById(R.id.watermarkclose);
            watermarkImage = findViewById(R.id.watermark);
            // Created here but not shown; other code in the editor decides when to show it.
            loadingDialog = new LoadingDialog(this, 0);
            try {
                // PhotoframeLoadTask variant 1 runs with an empty argument list. A failure to
                // start it is caught separately, so the rest of onCreate still runs.
                new PhotoframeLoadTask(this,1).execute(new String[0]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            cameraTempDir = new File(getFilesDir().getAbsolutePath() + File.separator + "cameratemp");
            // Any temp_photo.jpg.jpg left in cameratemp is deleted each time the screen is
            // created.
            File tempPhoto = new File(cameraTempDir, "temp_photo.jpg.jpg");
            if (tempPhoto.exists()) {
                tempPhoto.delete();
            }

            bounceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
            bounceAnim.setAnimationListener(new PhotoframeAnimationListener(this, 1));
            panelAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
            // The reward ad starts loading as the screen opens. AdFieldSetter variant 9 receives
            // the result through rewardListener.
            rewardListener = new AdFieldSetter(this, 9);
            String id = getString(R.string.admob_reward_video);
            AdRequest.Builder bl = new AdRequest.Builder();
            RewardedAd.load(this, id, bl.build(), rewardListener);
            // The close icon gets RewardAdClickListener and the watermark image gets
            // WatermarkButtonListener, both built with this activity.
            watermarkClose.setOnClickListener(new RewardAdClickListener(this));
            watermarkImage.setOnClickListener(new WatermarkButtonListener(this));
                try {
                    // The media task runs only while NetworkUtils.responseLoaded is false.
                    if (!NetworkUtils.responseLoaded) {
                        new MediaLoadTask( this,6).execute(new String[0]);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When com.bumptech.glide.e_2.e is true, the watermark views, their label and bannerLayout
        // are hidden, and a one-time full-screen dialog may appear.
        if (com.bumptech.glide.e_2.e) {
            watermarkImage.setVisibility(View.GONE);
            watermarkClose.setVisibility(View.GONE);
            findViewById(R.id.watermarklabel).setVisibility(View.GONE);
            bannerLayout.setVisibility(View.GONE);
            // MyPrefs is private to the app. This local prefs hides the field of the same name,
            // which stays untouched.
            SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

            boolean hasShown = prefs.getBoolean("isDialogShown", false);

            // The flag is written only when btnDonepro is clicked, so until then every resume
            // builds and shows the dialog again.
            if (!hasShown) {
                Dialog dialog = new Dialog(this);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_fullscreen, null);
                dialog.setContentView(dialogView);
                // Not cancelable, so neither the back key nor a touch outside closes it; only the
                // button does.
                dialog.setCancelable(false);


                RelativeLayout btnReview = dialog.findViewById(R.id.btnDonepro);
                btnReview.setOnClickListener(v -> {
                    // save flag so dialog never shows again
                    prefs.edit().putBoolean("isDialogShown", true).apply();

                    dialog.dismiss();
                });

                // A transparent window background and MATCH_PARENT in both directions let the
                // dialog layout cover the whole screen.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                }
                // Plays the falling animation from raw resources once, inside the dialog.
                LottieAnimationView lottieAnimationView = dialogView.findViewById(R.id.lottieAnimationView);
                lottieAnimationView.setAnimation(R.raw.falling);
                lottieAnimationView.playAnimation();
                dialog.show();
            }
        }
        // When the flag is false, the watermark shows unless an ad is marked as showing, in which
        // case it is hidden and AppOpenAdManager.adShowing is reset.
        if (!com.bumptech.glide.e_2.e) {
            if (!isAdShowing) {
                watermarkImage.setVisibility(View.VISIBLE);
                watermarkClose.setVisibility(View.VISIBLE);
                findViewById(R.id.watermarklabel).setVisibility(View.VISIBLE);
            } else {
                AppOpenAdManager.adShowing = false;
                watermarkImage.setVisibility(View.GONE);
                watermarkClose.setVisibility(View.GONE);
                findViewById(R.id.watermarklabel).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onPause() {
        // Each time the screen pauses, including when the image picker or another activity opens,
        // both layers lose their selection and current sticker.
        super.onPause();
        try {
            if (bottomSticker != null){
                bottomSticker.clearSelection();
                bottomSticker.currentSticker = null;
            }
            if (topSticker != null){
                topSticker.clearSelection();
                topSticker.currentSticker = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        try {
            if (fragment instanceof PhotoframesFragment) {
                PhotoframesFragment photoframesFragment = (PhotoframesFragment) fragment;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch below matches one view id, and an id with no branch is ignored.
        int id = v.getId();
        if (id == R.id.done_bgs) {
            try {
                // Closes the frame list. contentLayout slides up as it reappears, and the category
                // panel slides down only if it was visible.
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                contentLayout.startAnimation(anim);
                contentLayout.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.VISIBLE);
                headerText.setText(getResources().getString(R.string.b_pic_fr));
                if (categoryPanel.getVisibility() == View.VISIBLE) {
                    Animation panelAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);
                    categoryPanel.startAnimation(panelAnim);
                    categoryPanel.setVisibility(View.GONE);
                    closeIcon.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (id == R.id.mainlayout4) {
                // The sticker tool: clears both layers, brings back the menu, hides the hint and
                // closes the frame list without animation, then bounces the sticker button.
                try {
                    if (bottomSticker != null){
                        bottomSticker.clearSelection();
                        bottomSticker.currentSticker = null;
                    }
                    if (topSticker != null){
                        topSticker.clearSelection();
                        topSticker.currentSticker = null;
                    }
                    contentLayout.setVisibility(View.VISIBLE);
                    indicatorImage.setVisibility(View.GONE);
                    optionsLayout.setVisibility(View.VISIBLE);
                    headerText.setText(getResources().getString(R.string.b_pic_fr));
                    if (categoryPanel.getVisibility() == View.VISIBLE) {

                        categoryPanel.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                    }

                    if (topSticker != null){
                        topSticker.clearSelection();
                        topSticker.currentSticker = null;
                    }
                    if (bottomSticker != null){
                        bottomSticker.clearSelection();
                        bottomSticker.currentSticker = null;
                    }
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.button_anim);
                    moreButton.startAnimation(anim);
                    // Attached right after startAnimation; the animation only begins on the next
                    // drawn frame, so its callbacks still reach PhotoframeAnimationListener
                    // variant 2.
                    anim.setAnimationListener(new PhotoframeAnimationListener(this, 2));
                    // An open text panel is closed along with its two inner lists.
                    if ( panelLayout.getVisibility() == View.VISIBLE) {
                        tabContainer.setVisibility(View.INVISIBLE);
                        subPanelLayout.setVisibility(View.INVISIBLE);
                        panelLayout.setVisibility(View.INVISIBLE);
                    }
                    clearStickerViews();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


        }
        else if (id == R.id.mainlayout2) {

                // The text tool: after clearing both layers it bounces the text button, with
                // PhotoframeAnimationListener variant 0 receiving the animation callbacks.
                try {
                    if (bottomSticker != null){
                        bottomSticker.clearSelection();
                        bottomSticker.currentSticker = null;
                    }
                    if (topSticker != null){
                        topSticker.clearSelection();
                        topSticker.currentSticker = null;
                    }
                    if (bottomSticker != null){
                        bottomSticker.clearSelection();
                        bottomSticker.currentSticker = null;
                    }
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.button_anim);
                    optionsButton.startAnimation(anim);
                    anim.setAnimationListener(new PhotoframeAnimationListener(this, 0));
                    clearStickerViews();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


        }
        else if (id == R.id.mainlayout9) {

            try {
                // The gallery button closes the text panel, restores the menu, then opens the
                // system picker for any image type.
                contentLayout.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.VISIBLE);
                headerText.setText(getResources().getString(R.string.b_pic_fr));

                tabContainer.setVisibility(View.INVISIBLE);
                subPanelLayout.setVisibility(View.INVISIBLE);
                panelLayout.setVisibility(View.INVISIBLE);
                indicatorImage.setVisibility(View.GONE);
                resultSink.launch("image/*");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else if (id == R.id.del_clk_text) {
                    // Closes the text panel and restores the menu. This branch has no try block,
                    // so an exception here is not caught.
                    contentLayout.setVisibility(View.VISIBLE);
                    optionsLayout.setVisibility(View.VISIBLE);
                    headerText.setText(getResources().getString(R.string.b_pic_fr));

                    tabContainer.setVisibility(View.INVISIBLE);
                    subPanelLayout.setVisibility(View.INVISIBLE);
                    panelLayout.setVisibility(View.INVISIBLE);
                    indicatorImage.setVisibility(View.GONE);
        }
        else if (id == R.id.mainlayout3) {

                    // Opens, or on a second tap closes, the frame list after reloading the
                    // categories and moving the pager to the current folder's tab.
                    if (bottomSticker != null){
                        bottomSticker.clearSelection();
                        bottomSticker.currentSticker = null;
                    }
                    if (topSticker != null){
                        topSticker.clearSelection();
                        topSticker.currentSticker = null;
                    }
                    optionsLayout.setVisibility(View.GONE);
                    try {
                        // Reset first, so when no name matches, the pager opens the first tab.
                        selectedTabIndex = 0;
                        if (isDataLoaded) {
                            loadSavedFrames();
                            // The last match wins. For example, names Love, Kids, Love with
                            // appFolderName Love give index 2.
                            for (int i = 0; i < tabItems.size(); i++) {
                                if (tabItems.get(i).name.equals(FrameListFragment.appFolderName)) {
                                    selectedTabIndex = i;
                                }
                            }
                        } else {
                            loadFrames();
                            for (int i = 0; i < tabItems.size(); i++) {
                                if (tabItems.get(i).name.equals(FrameListFragment.appFolderName)) {
                                    selectedTabIndex = i;
                                }
                            }
                        }
                        // Moves the pager to the matched tab, then updateSelection slides every
                        // tab in from the left.
                        viewPager.setCurrentItem(selectedTabIndex);
                        updateSelection();
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                        // After a failure, the same reload, match and pager move run once more,
                        // and a second failure is only printed.
                        try {
                            if (isDataLoaded) {
                                loadSavedFrames();
                                for (int i = 0; i < tabItems.size(); i++) {
                                    if (tabItems.get(i).name.equals(FrameListFragment.appFolderName)) {
                                        selectedTabIndex = i;
                                    }
                                }
                            } else {
                                loadFrames();
                                for (int i = 0; i < tabItems.size(); i++) {
                                    if (tabItems.get(i).name.equals(FrameListFragment.appFolderName)) {
                                        selectedTabIndex = i;
                                    }
                                }
                            }
                            viewPager.setCurrentItem(selectedTabIndex);
                            updateSelection();
                        } catch (Exception ex22) {
                            ex22.printStackTrace();
                        }
                    }
                    // The menu stays hidden afterwards, whether the panel below opens or closes.
                    contentLayout.setVisibility(View.GONE);
                    optionsLayout.setVisibility(View.GONE);
                    headerText.setText(getResources().getString(R.string.changepf));
                    indicatorImage.setVisibility(View.GONE);

                    // Toggles the panel. Closing it this way leaves the menu hidden and the title
                    // reading changepf.
                    if (categoryPanel.getVisibility() == View.GONE) {
                        Animation categoryAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
                        categoryPanel.startAnimation(categoryAnim);
                        categoryPanel.setVisibility(View.VISIBLE);
                        optionsLayout.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.VISIBLE);
                    } else if (categoryPanel.getVisibility() == View.VISIBLE) {
                        categoryPanel.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                    }
                    if ( panelLayout.getVisibility() == View.VISIBLE) {
                        tabContainer.setVisibility(View.INVISIBLE);
                        subPanelLayout.setVisibility(View.INVISIBLE);
                        panelLayout.setVisibility(View.INVISIBLE);
                    }


        }
        else if (id == R.id.show_layout) {
            // Tapping the category panel bounces the edit menu.
            optionsLayout.startAnimation(bounceAnim);

        }
        else
            if (id == R.id.back) {
                onBackPressed();

        }
        else if (id == R.id.text_multi_col) {

                // Applies multi-colour text to activeSticker after clearing both layers'
                // selection. Either layer being null throws, and the exception is caught and
                // printed.
                try {
                    Photoframes_Editpage.topSticker.clearSelection();
                    Photoframes_Editpage.bottomSticker.clearSelection();
                    activeSticker.applyMultiColor();
                    new Random();
                    // Both layers are invalidated so they redraw with the new colours.
                    Photoframes_Editpage.topSticker.invalidate();
                    Photoframes_Editpage.bottomSticker.invalidate();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

        }
    }



    @Override
    public final void onBackPressed() {
        try {
            // Back closes only the innermost open level: the frame list first, then the text
            // panel, and only after both the discard dialog.
            if (categoryPanel.getVisibility() == View.VISIBLE) {
                categoryPanel.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
                headerText.setText(getResources().getString(R.string.b_pic_fr));
            } else if (panelLayout.getVisibility() == View.VISIBLE) {
                tabContainer.setVisibility(View.INVISIBLE);
                subPanelLayout.setVisibility(View.INVISIBLE);
                indicatorImage.setVisibility(View.GONE);
                // panelAnim starts before the panel becomes INVISIBLE, so the slide-down still
                // plays.
                panelLayout.startAnimation(panelAnim);
                panelLayout.setVisibility(View.INVISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.VISIBLE);
                headerText.setText(getResources().getString(R.string.b_pic_fr));
            } else {

                System.out.println("dta " + currentPage);
                String toolbarTitle = currentPage;
                // This is an exact comparison with "sharepage". A null currentPage takes the other
                // branch.
                if ("sharepage".equals(toolbarTitle)) {
                    try {
                        // The sharepage variant builds a full-screen discard dialog whose ad area
                        // is hidden when there is no network, ads are not allowed, or
                        // com.bumptech.glide.e_2.e is true.
                        Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        int i = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        // The same FLAG_FULLSCREEN value serves as both the flags and the mask, so
                        // only that flag is changed.
                        dialog.getWindow().setFlags(flags, i);
                        View view = getLayoutInflater().inflate(R.layout.dialog_discard, null);
                        dialog.setContentView(view);

                        CardView positiveButtonLayout = (CardView) view.findViewById(R.id.positive_button);
                        CardView negativeButtonLayout = (CardView) view.findViewById(R.id.negative_button);

                        // Not cancelable, so only the two buttons close the dialog.
                        dialog.setCancelable(false);

                        // The window background is made transparent and its width set to the
                        // screen width.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        dialog.getWindow().setAttributes(layoutParams);


                        View adLoadmain = view.findViewById(R.id.adload);
                        View adMain = view.findViewById(R.id.ad_lay1);
                        FrameLayout adPlaceholder = view.findViewById(R.id.fl_adplaceholder);

                        ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting() || !appInstance.canShowAds() || com.bumptech.glide.e_2.e) {
                            adMain.setVisibility(View.GONE);
                        } else {
                            adMain.setVisibility(View.VISIBLE);
                        }

                        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting() && appInstance.canShowAds() && !com.bumptech.glide.e_2.e) {
                            // If preloaded native ads exist, one is picked at random and shown
                            // when loaded; otherwise a fresh ad is requested into the placeholder.
                            ArrayList<NativeAdHolder> nativeAds = SplashScreenActivity.nativeAdSlots;
                            if (nativeAds != null && nativeAds.size() > 0) {
                                // nextInt(size) returns 0 to size-1, and the size is above zero
                                // from the check just before, since nextInt(0) throws. For
                                // example, 3 slots give index 0, 1 or 2.
                                NativeAdHolder holder = (NativeAdHolder) SplashScreenActivity.nativeAdSlots.get(new Random().nextInt(SplashScreenActivity.nativeAdSlots.size()));
                                if (holder.loaded) {
                                    adLoadmain.setVisibility(View.GONE);
                                    showNativeAd(adPlaceholder, holder.nativeAd);

                                } else {
                                    if (activeNetwork.isConnectedOrConnecting()) {
                                        loadNativeAd(adPlaceholder);
                                    }

                                }
                            } else {
                                if (activeNetwork.isConnectedOrConnecting()) {
                                    loadNativeAd(adPlaceholder);
                                }

                            }

                        } else {

                            // Without network or permission for ads, both the placeholder and the
                            // loading view are hidden.
                            adPlaceholder.setVisibility(View.GONE);
                            adLoadmain.setVisibility(View.GONE);
                        }
                        // Confirming uses BackNavigationListener variant 0 and cancelling uses
                        // DiscardDialogClickListener variant 7; the other setup below uses
                        // variants 1 and 8.
                        positiveButtonLayout.setOnClickListener(new BackNavigationListener(this, 0));
                        negativeButtonLayout.setOnClickListener(new DiscardDialogClickListener(dialog, 7));
                        dialog.show();
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }

                }
                else {


                    try {
                        // The non-sharepage setup builds the same dialog, but its first check
                        // hides the ad area only when there is no network.
                        Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        int i = WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        dialog.getWindow().setFlags(flags, i);
                        View view = getLayoutInflater().inflate(R.layout.dialog_discard, null);
                        dialog.setContentView(view);

                        CardView positiveButtonLayout = (CardView) view.findViewById(R.id.positive_button);
                        CardView negativeButtonLayout = (CardView) view.findViewById(R.id.negative_button);

                        dialog.setCancelable(false);

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        dialog.getWindow().setAttributes(layoutParams);


                        View adLoadmain = view.findViewById(R.id.adload);
                        View adMain = view.findViewById(R.id.ad_lay1);
                        FrameLayout adPlaceholder = view.findViewById(R.id.fl_adplaceholder);

                        ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        // Here the permission and flag checks come only in the next condition.
                        // With network but no permission for ads, the ad area stays visible while
                        // the placeholder and loading view are hidden.
                        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                            adMain.setVisibility(View.GONE);
                        } else {
                            adMain.setVisibility(View.VISIBLE);
                        }

                        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting() && appInstance.canShowAds() && !com.bumptech.glide.e_2.e) {
                            ArrayList<NativeAdHolder> nativeAds = SplashScreenActivity.nativeAdSlots;
                            if (nativeAds != null && nativeAds.size() > 0) {
                                NativeAdHolder holder = (NativeAdHolder) SplashScreenActivity.nativeAdSlots.get(new Random().nextInt(SplashScreenActivity.nativeAdSlots.size()));
                                if (holder.loaded) {
                                    adLoadmain.setVisibility(View.GONE);
                                    showNativeAd(adPlaceholder, holder.nativeAd);

                                } else {
                                    if (activeNetwork.isConnectedOrConnecting()) {
                                        loadNativeAd(adPlaceholder);
                                    }

                                }
                            } else {
                                if (activeNetwork.isConnectedOrConnecting()) {
                                    loadNativeAd(adPlaceholder);
                                }

                            }

                        } else {

                            adPlaceholder.setVisibility(View.GONE);
                            adLoadmain.setVisibility(View.GONE);
                        }
                        // The listener variants differ from the sharepage setup, so the two
                        // dialogs behave differently on each button.
                        positiveButtonLayout.setOnClickListener(new BackNavigationListener(this, 1));
                        negativeButtonLayout.setOnClickListener(new DiscardDialogClickListener(dialog, 8));
                        dialog.show();
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }

                }
            }
        } catch (Exception ex) {
            // If even the panel checks fail, for example on an unbound static view, the activity
            // simply finishes.
            ex.printStackTrace();
            finish();
        }
    }

    public final void setupPagerAdapter(ViewPager viewPager) {
        try {
            // TabPagerAdapter built with the support fragment manager and 6; one
            // PhotoframesFragment is added to it per category.
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),6);

            String filePath = getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + "ImageDownloads" + File.separator + "frames";
            new File(filePath);
            if (this.isDataLoaded) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    for (int i = 0; i < tabItems.size(); i++) {
                        PhotoframesFragment frag = new PhotoframesFragment();
                        Bundle bundle = new Bundle();
                        // Each fragment gets its position, its category name as bgtype, and the
                        // isDataLoaded flag.
                        bundle.putInt("position", i);
                        bundle.putString("bgtype", this.tabItems.get(i).name);
                        bundle.putBoolean("isDataLoaded", this.isDataLoaded);
                        // Every fragment receives the whole category list, not only its own entry.
                        // putParcelableArrayList compiles only because TabItem is Parcelable.
                        bundle.putParcelableArrayList("tabNamesWeb", this.tabItems);
                        frag.setArguments(bundle);
                        adapter.addFragment(frag, this.tabItems.get(i).name);
                    }
                } else {
                    for (int i = 0; i < tabItems.size(); i++) {
                        PhotoframesFragment frag = new PhotoframesFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", i);
                        bundle.putString("bgtype", this.tabItems.get(i).name);
                        bundle.putBoolean("isDataLoaded", this.isDataLoaded);
                        bundle.putParcelableArrayList("tabNamesWeb", this.tabItems);
                        frag.setArguments(bundle);
                        adapter.addFragment(frag, this.tabItems.get(i).name);
                    }
                }
            } else {
                for (int i = 0; i < tabItems.size(); i++) {
                    PhotoframesFragment frag = new PhotoframesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", i);
                    bundle.putString("bgtype", this.tabItems.get(i).name);
                    bundle.putBoolean("isDataLoaded", this.isDataLoaded);
                    bundle.putParcelableArrayList("tabNamesWeb", this.tabItems);
                    frag.setArguments(bundle);
                    adapter.addFragment(frag, this.tabItems.get(i).name);
                }
            }
            // Setting the adapter is the step the TabLayout, linked in setupTabs beforehand,
            // reacts to by rebuilding its tabs.
            viewPager.setAdapter(adapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    public final void updateSelection() {
        try {
            // One animation moves each tab view from 30 pixels to the left back to its place over
            // 500 ms.
            Animation t = new TranslateAnimation(-30.0f, 0.0f, 0.0f, 0.0f);
            t.setDuration(500);
            // The single animation object is started on every tab view, so all the tabs slide in
            // together.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).view.startAnimation(t);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button.
        if (item.getItemId() == android.R.id.home) {
            // The up button finishes at once, without the discard dialog that onBackPressed shows.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showNativeAd(FrameLayout placeholder, NativeAd nativeAd) {
        try {
            // Inflates the ad_unified layout and fills its NativeAdView, whose id is ad, with the
            // given ad.
            View adView = getLayoutInflater().inflate(R.layout.ad_unified, null);

            NativeAdView nativeAdView = (NativeAdView) adView.findViewById(R.id.ad);
            populateNativeAdView(nativeAd, nativeAdView);

            // Old contents are removed first, so the placeholder holds only this ad.
            placeholder.removeAllViews();
            placeholder.addView(adView);
            placeholder.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
