/*
 * Runs an Android editor that turns a downloaded template into a status video. onCreate reads the
 * category position, category name and zip name from the intent, resolves the unpacked template
 * folder into a background video, numbered PNG frames and a sound file, binds the layout's views
 * to fields and to static StickerView slots, and starts a background task. A picked photo returns
 * through photoPickerLauncher, is stored in the intent as img_uri, and reruns that task;
 * showBitmap and showCutout then place the cut-out on the photo layer. Tool buttons bounce and
 * pass a mode number to EditorAnimationListener. For export, prepareExport flattens the photo
 * layer, the sticker and text layers and a watermark into 600x600 PNGs in the cache and records
 * their paths in fields. The static fields are public and are reassigned on every bindViews, so
 * they refer to the views of the most recently created page.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.CircleProgressBar;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SeekBarColorPicker;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.binding.StatusMakerEditPageBinding;
import app.callbacks.MediaLoadTask;
import app.editor.EffectAdapter;
import app.editor.OnItemSelectedListener;
import app.editor.listeners.StatusCallback;
import app.model.TabItem;
import app.music.MultiTask;
import app.music.SongTabsFragment;
import app.sticker.EditableSticker;
import app.sticker.TextSticker;
import app.ui.BitmapTimerTask;
import app.photoframe.ResultCallback;
import app.ui.LoadingDialog;
import app.ui.NetworkUtils;
import app.ui2.ResourceHolder;

/**
 * The status maker editor: the template's background video plays under its animation frames,
 * with the user's photo, text and stickers on top. MultiTask type 4 binds the views and loads the
 * photo; MediaExportTask renders the status with ffmpeg into Pictures/BirthdayVideoMaker/Creations,
 * and ActionDispatcher then opens Sharing_act with navigation=fromstatusmaker and videoUrl.
 */
public class Statusmaker_editpage extends AppCompatActivity implements View.OnClickListener, StatusCallback, OnItemSelectedListener {
    public StatusMakerEditPageBinding binding;
    public View canvasView;
    public int canvasWidth;
    public int canvasHeight;
    public View rootContainer;
    public static int measuredHeight;
    public View previewView;
    public static int measuredWidth;
    public AnimationDrawable frameAnimation;
    /**
     * Absolute paths of the template's numbered PNG frames, in numeric order; openStatusFolder
     * clears and refills it on each call.
     */
    public ArrayList<String> framePaths;
    public ImageView previewImage;
    public String videoPath;
    public String projectName;
    public String folderName;
    public String effectId;
    public long videoDuration;
    public MediaPlayer backgroundPlayer;
    public VideoView videoView;
    public static View loadingView;
    public NativeAd nativeAd;
    public RewardedAd rewardedAd;
    /**
     * The sticker layer that prepareExport draws on top of stickerView1 when it renders the
     * sticker-and-text PNG.
     */
    public static StickerView stickerView;
    public Bitmap adjustedBitmap;
    public LoadingDialog progressDialog;
    public DisplayMetrics displayMetrics;
    public View textToolButton;
    public View colorToolButton;
    public View fontToolButton;
    public View effectToolButton;
    public View doneButton;
    public View undoButton;
    public View redoButton;
    public ImageButton backButton;
    public View previewButton;
    public SeekBarColorPicker colorSeekBar;
    public View addTextButton;
    public View boldButton;
    public View italicButton;
    public View playButton;
    public View shadowButton;
    public View alignButton;
    public View sizeButton;
    public View opacityButton;
    public View exportButton;
    public ViewPager viewPager;
    public String appFolderPath;
    public String selectedCategory;
    public String category;
    public String selectedEffect;
    public String effectName;
    public String effectType;
    public String effectFolderPath;
    public ArrayList<String> effectFiles;
    public SharedPreferences preferences;
    public int savedColor;
    public int paintColor;
    public int savedOpacity;
    public int paintOpacity;
    /**
     * colorPicker, opacityPicker and sizePicker are all bound to the same previewTextColorPicker
     * view, so a change through one of them is seen by the others.
     */
    public static SeekBarColorPicker colorPicker;
    public static SeekBarColorPicker opacityPicker;
    public View bottomPanel;
    public Animation fadeOutAnimation;
    public RecyclerView fontRecyclerView;
    public String[] fontNames;
    public DisplayMetrics screenMetrics;
    public int screenWidth;
    public int screenHeight;
    public Typeface mainTypeface;
    public RecyclerView effectRecyclerView;
    public EffectAdapter effectAdapter;
    public View effectContainer;
    public SeekBar sizeSeekBar;
    public SeekBar opacitySeekBar;
    public static SeekBarColorPicker sizePicker;
    public LinearLayout rootLayout;
    public TextView titleText;
    public View toolsPanel;
    public boolean isDataLoaded;
    public String openFrom;
    public int selectedTabIndex;
    public ArrayList<TabItem> categories;
    public TabLayout tabLayout;
    public boolean firstLoad;
    public View firstOptionView;
    public View secondOptionView;
    public InterstitialAd interstitialAd;
    public boolean useAlternateAction;
    public ActivityResultLauncher<Intent> stickerPickerLauncher;
    public View adjustPanel;
    public View adjustPanelShadow;
    public View effectsPanel;
    public View mainMenuLayout;
    public View mainMenuBar;
    public TextView opacityLabel;
    public TextView brightnessLabel;
    public TextView flipLabel;
    public TextView effectsLabel;
    public View opacityIcon;
    public View brightnessIcon;
    public View flipIcon;
    public View effectsIcon;
    public View effectsContainer;
    public View effectsList;
    public View effectsHeader;
    public View opacityLayout;
    public View brightnessLayout;
    public View adjustLayout;
    public View adjustSeekLayout;
    public View textEditLayout;
    public ResourceHolder textDialogBinding;
    public EditText textInput;
    public View textToolsLayout;
    public View textOptionsLayout;
    public View textControlsBar;
    public static StickerView stickerViewPrimary;
    public static StickerView stickerViewSecondary;
    public static StickerView stickerViewTertiary;
    public TextSticker textSticker;
    public TextSticker selectedTextSticker;
    public static int editState;
    public static int editSubState;
    public TextSticker currentTextSticker;
    public View featurePanel;
    public static StickerView textStickerView;
    public static StickerView imageStickerView;
    public View mainMenu;
    public View menuBar;
    public View optionsPanel;
    public View secondaryPanel;
    public View editPanel;
    public View editToolbar;
    public View extraPanel;
    public View textPanel;
    public View textPanelBar;
    public View textToolList;
    public View textToolBar;
    public View textToolGrid;
    public static StickerView stickerLayer;
    /**
     * Set to true, together with needsRelease, once prepareExport has written the export layers;
     * releaseResources clears only needsRelease.
     */
    public boolean processing;
    public boolean needsRelease;
    public String videoUrl;
    public static StickerView backgroundStickerView;
    public View rightPanel;
    public View leftPanel;
    public View textPanelLayout;
    public View textOptions;
    public View bottomMenu;
    public View bottomBar;
    public TextView titleLabel;
    public static StickerView bgStickerView;
    public static int activeStickerIndex;
    public static StickerView eraseStickerView;
    public static StickerView photoStickerView;
    public TextView selectedTabText;
    public boolean dataLoaded;
    public ArrayList<TabItem> tabItems;
    public Typeface tabTypeface;
    public TextView unselectedTabText;
    public int progress;
    public CircleProgressBar progressView;
    public Dialog cutoutDialog;
    public Bitmap currentBitmap;
    /**
     * The "navigation" extra from the launching intent, read in onCreate before any view is bound.
     */
    public String pendingAction;
    public static int pendingIndex;
    public String navigation;
    public String zipName;
    public String categoryName;
    public int categoryPosition;
    public static CardView frameCard;
    public TabLayout tabLayoutBg;
    public RecyclerView effectColorRecycler;
    public RelativeLayout effectsLayout;
    public static StickerView stickerView1;
    public static StickerView stickerView2;
    public RelativeLayout mainRelativeLayout;
    public RelativeLayout imageHolderLayout;
    public RelativeLayout screencapLayout1;
    public RelativeLayout screencapLayout3;
    public RelativeLayout screencapLayout2;
    public LinearLayout mainLayoutEdit;
    public ImageView image1View;
    public LinearLayout bgsView;
    public LinearLayout norBgsLayout;
    public ImageView doneBgsIcon;
    public ImageView effectsDoneIcon;
    public LinearLayout mainLayout3;
    public LinearLayout mainLayout9;
    public LinearLayout mainLayout2;
    public LinearLayout mainLayout4;
    public LinearLayout mainLayout10;
    public LinearLayout mainLayout11;
    public ImageView image2View;
    public ImageView image3View;
    public ImageView image4View;
    public TextView text1View;
    public TextView text2View;
    public TextView text3View;
    public TextView text4View;
    public LinearLayout lay1Layout;
    public LinearLayout lay2Layout;
    public LinearLayout lay3Layout;
    public LinearLayout lay4Layout;
    public LinearLayout imageOptionsLayout;
    public RelativeLayout seekOptionsLayout;
    public RelativeLayout seekLayout;
    public RelativeLayout textChangesLayout;
    public LinearLayout textColorLayout;
    public RelativeLayout fontRecyclerLayout;
    public RecyclerView textFontRecycler;
    public ImageButton textMultiColButton;
    public ImageView muteButton;
    public SeekBarColorPicker previewTextColorPicker;
    public RelativeLayout rbLayout;
    public ImageView deleteIcon;
    public VideoView createVideoView;
    public ImageView gifImageView;
    public ImageView stickersIcon;
    public ImageView imageEditIcon;
    public ImageView textIcon;
    public TextView titleView;
    public LinearLayout showLayout;
    public SeekBar bediSeekBar;
    public LinearLayout glowSeekBar;
    public LinearLayout gapSeekBar;
    public FrameLayout addBannerLayout;
    public String imageUri;
    public SharedPreferences prefs;
    public static StickerView stickerLayerA;
    public static StickerView stickerLayerB;
    /**
     * backgroundPath, overlayPath and framePath are cache PNG paths set by prepareExport.
     * backgroundVideoPath is the template's .mp4, set by openStatusFolder. Each openStatusFolder
     * call resets all four to null.
     */
    public String backgroundPath;
    public String overlayPath;
    public String backgroundVideoPath;
    public String frameDirectory;
    public String framePath;
    public LoadingDialog addingAudioDialog;
    public AdView bannerView;
    public Bitmap stickerBitmap;
    /**
     * When true, onResume hides both on-canvas watermark views and prepareExport leaves the
     * watermark layer transparent.
     */
    public boolean rewardEarned;
    public View stickerPanel;


    /**
     * filesDir/Birthday Video Maker/<category>/<folder>, as built by openStatusFolder.
     * getOverlayFile falls back to audio.mp3 in this directory.
     */
    public String templateDir;
    /**
     * The last audio file found in the template folder in numeric sort order, or null when the
     * folder has none.
     */
    public String soundPath;
    public Bitmap userBitmap;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The chosen URI is written into the activity's own intent
     * so that the rerun task can read it there. A cancelled pick gives a null URI and changes
     * nothing.
     */
    public final ActivityResultLauncher<String> photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            getIntent().putExtra("img_uri", uri.toString());
            new MultiTask(this, 4).execute();
        }
    });

    /**
     * Builds the page in a fixed order. The lists are created before openStatusFolder, which calls
     * framePaths.clear(). The template is resolved before bindViews. The sticker list request and
     * the type 4 task start only after the views are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding inflates the page layout; bindViews reads every view it needs from this
        // binding.
        this.binding = StatusMakerEditPageBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);
        // Two separate loading dialogs: one for general progress and one kept for the audio step.
        this.progressDialog = new LoadingDialog(this, 0);
        this.addingAudioDialog = new LoadingDialog(this, 0);
        // These collections must exist before openStatusFolder runs a few lines below, because it
        // clears framePaths and would throw on a null list.
        this.framePaths = new ArrayList<>();
        this.effectFiles = new ArrayList<>();
        this.categories = new ArrayList<>();
        this.tabItems = new ArrayList<>();
        this.fontNames = new String[0];
        // A launcher for the sticker picker. It is registered here, before the activity starts,
        // and its result goes through ResultCallback with code 15 and an EditorAnimationListener
        // in mode 0.
        this.stickerPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(new app.editor.listeners.EditorAnimationListener(this, 0), 15));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.pendingAction = extras.getString("navigation");
            // The zip name loses its extension, so "party.zip" opens the folder "party". With no
            // extras, no template is opened and every path field stays null.
            openStatusFolder(extras.getInt("categorypos"), extras.getString("categoryname"), folderOf(extras.getString("zipname")));
        }
        bindViews();
        // The sticker list (Nature.txt) the sticker tool opens the picker on, as the frame editor
        // fetches it.
        if (!NetworkUtils.responseLoaded) {
            new MediaLoadTask(this, 10).execute(new String[0]);
        }
        new MultiTask(this, 4).execute();
    }

    /** The editor's tools, panels and canvas, taken from the page's layout. */
    private void bindViews() {
        // Many fields alias the same view: tabLayout and tabLayoutBg, fontToolButton and
        // textToolsLayout, and textEditLayout and textPanel, for example. Showing or hiding the
        // view through one field therefore affects every alias.
        StatusMakerEditPageBinding b = this.binding;
        this.backButton = b.backButton;
        this.titleText = b.titleView;
        this.rootLayout = b.rootLayout;
        this.rootContainer = b.rootView;
        // canvasView and the static frameCard both refer to the card that fitCanvasSize resizes.
        this.canvasView = b.frameCard;
        this.previewView = b.mainRelativeLayout;
        this.previewImage = b.gifImageView;
        this.videoView = b.createVideoView;
        // loadingView is static, so it points at the newest page's layout even after an earlier
        // page has been destroyed.
        loadingView = b.koLayout;
        frameCard = b.frameCard;
        stickerView = b.stickerView;
        stickerView1 = b.stickerView1;
        stickerView2 = b.stickerView2;
        this.viewPager = b.viewPager;
        this.tabLayout = b.tabLayoutBg;
        this.tabLayoutBg = b.tabLayoutBg;
        this.textToolButton = b.textIcon;
        this.colorToolButton = b.textMultiColButton;
        this.fontToolButton = b.fontRecyclerLayout;
        // The effect tool and the export button are looked up by id instead of through the
        // binding. onClick matches them by reference, so they must be assigned before any click is
        // dispatched.
        this.effectToolButton = findViewById(R.id.edit);
        this.doneButton = b.doneBgsIcon;
        this.exportButton = findViewById(R.id.savelay);
        this.undoButton = b.lay1Layout;
        this.redoButton = b.lay2Layout;
        this.previewButton = b.lay3Layout;
        this.addTextButton = b.lay4Layout;
        this.playButton = b.muteButton;
        this.boldButton = b.mainLayout2;
        this.italicButton = b.mainLayout3;
        this.shadowButton = b.mainLayout4;
        this.alignButton = b.mainLayout9;
        this.sizeButton = b.mainLayout10;
        this.opacityButton = b.mainLayout11;
        this.colorSeekBar = b.previewTextColorPicker;
        colorPicker = b.previewTextColorPicker;
        opacityPicker = b.previewTextColorPicker;
        sizePicker = b.previewTextColorPicker;
        this.sizeSeekBar = b.bediSeekBar;
        this.opacitySeekBar = b.opacitySeekBar;
        this.effectRecyclerView = b.effectColorRecycler;
        this.effectContainer = b.effectsLayout;
        this.fontRecyclerView = b.textFontRecycler;
        this.toolsPanel = b.showLayout;
        this.bottomPanel = b.bgsView;
        this.addBannerLayout = b.addBannerLayout;
        // Only the sticker icon is registered with this listener here. onClick dispatches purely
        // by comparing the clicked view with the tool fields.
        b.stickersIcon.setOnClickListener(this);
        // The panels the tools' listeners (EditorAnimationListener, AddTextClickListener) open and
        // close: the main menu, the text controls and the effects panel with its four tabs; typed
        // text goes on the layer of the stickers, which the export draws over the photo.
        this.mainMenuLayout = b.mainLayoutEdit;
        this.mainMenuBar = b.showLayout;
        this.textEditLayout = b.rbLayout;
        this.textToolsLayout = b.fontRecyclerLayout;
        this.textOptionsLayout = b.textColorLayout;
        this.textControlsBar = b.textChangesLayout;
        this.adjustPanel = b.screencapLayout2;
        this.adjustPanelShadow = b.screencapLayout3;
        this.effectsPanel = b.imageOptionsLayout;
        this.opacityLabel = b.text1View;
        this.brightnessLabel = b.text2View;
        this.flipLabel = b.text3View;
        this.effectsLabel = b.text4View;
        this.opacityIcon = b.image1View;
        this.brightnessIcon = b.image2View;
        this.flipIcon = b.image3View;
        this.effectsIcon = b.image4View;
        this.effectsHeader = b.effectsDoneIcon;
        this.effectsContainer = b.effectsLayout;
        this.effectsList = b.effectColorRecycler;
        this.opacityLayout = b.glowSeekBar;
        this.brightnessLayout = b.gapSeekBar;
        this.adjustLayout = b.seekOptionsLayout;
        this.adjustSeekLayout = b.seekLayout;
        // What a touched sticker restores (TaggedDelegate 23): the lists, the text panel closed,
        // and the main menu in place of the adjust panel.
        this.optionsPanel = b.norBgsLayout;
        this.secondaryPanel = b.bgsView;
        this.textPanel = b.rbLayout;
        this.textPanelBar = b.fontRecyclerLayout;
        this.textToolList = b.textFontRecycler;
        this.textToolBar = b.textChangesLayout;
        this.textToolGrid = b.textColorLayout;
        this.mainMenu = b.mainLayoutEdit;
        this.menuBar = b.showLayout;
        this.editPanel = b.screencapLayout2;
        this.editToolbar = b.screencapLayout3;
        stickerViewPrimary = b.stickerView1;
        stickerViewSecondary = b.stickerView2;
        stickerViewTertiary = b.stickerView;
        // The banner at the bottom, hidden while a video is exported; none for premium users.
        this.bannerView = new AdView(this);
        // The AdView is always created, but it is only given a unit id, added to the bottom frame
        // and loaded when the flag com.bumptech.glide.e_2.e is false.
        if (!com.bumptech.glide.e_2.e) {
            this.bannerView.setAdUnitId(getString(R.string.admob_collapsable_id));
            this.bannerView.setAdSize(AdSize.BANNER);
            this.addBannerLayout.addView(this.bannerView);
            this.bannerView.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Keeps the text before the first dot: "party.zip" gives "party", and "a.b.zip" gives "a". A
     * name starting with a dot, or with no dot at all, is returned unchanged. Null gives null.
     */
    private static String folderOf(String zip) {
        if (zip == null) {
            return null;
        }
        int dot = zip.indexOf('.');
        return dot > 0 ? zip.substring(0, dot) : zip;
    }

    /**
     * Points the editor at an unpacked template, filesDir/Birthday Video Maker/<category>/<folder>:
     * its effectbg_ video, its numbered animation frames (1.png, 2.png ...) and its sound.
     */
    public void openStatusFolder(int position, String category, String folder) {
        // A null category or folder returns early and leaves the previous template's paths and
        // frames as they were.
        if (category == null || folder == null) {
            return;
        }
        this.categoryPosition = position;
        this.projectName = category;
        this.folderName = folder;
        this.effectId = folder;
        this.templateDir = getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + category + File.separator + folder;
        this.frameDirectory = this.templateDir;
        // All template paths are reset first, so a folder without a video, a sound or frames does
        // not inherit those from the previously opened template.
        this.framePaths.clear();
        this.backgroundVideoPath = null;
        this.overlayPath = null;
        this.backgroundPath = null;
        this.framePath = null;
        this.soundPath = null;
        // listFiles returns null when the directory is missing or unreadable. The method then
        // returns with every path cleared, and videoPath is not reassigned.
        File[] files = new File(this.templateDir).listFiles();
        if (files == null) {
            return;
        }
        // Sorting by the number before the dot puts "2.png" ahead of "10.png", which a plain
        // string sort would not. Names without a number get -1, so they sort ahead of every
        // numbered file.
        Arrays.sort(files, (a, b) -> Integer.compare(number(a.getName()), number(b.getName())));
        // Later matches overwrite earlier ones: with two .mp4 files, or two audio files, the one
        // sorting last wins. Frames are kept only for PNGs with a numeric name, so "bg.png" is
        // skipped.
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.endsWith(".mp4")) {
                this.backgroundVideoPath = file.getAbsolutePath();
            } else if (name.endsWith(".png") && number(name) >= 0) {
                this.framePaths.add(file.getAbsolutePath());
            } else if (name.endsWith(".mp3") || name.endsWith(".m4a") || name.endsWith(".aac") || name.endsWith(".wav")) {
                this.soundPath = file.getAbsolutePath();
            }
        }
        this.videoPath = this.backgroundVideoPath;
    }

    /**
     * Opens a template by zip or folder name and reruns the type 4 task so the page reloads from
     * the new folder.
     */
    public void showDownloadedStatus(int position, String category, String folder) {
        openStatusFolder(position, category, folderOf(folder));
        new MultiTask(this, 4).execute();
    }

    /** The number a numbered file is named by ("12.png" gives 12), or -1; the GIF editor sorts by it too. */
    public static int number(String name) {
        // "12.png" gives 12 and "1.2.png" gives 1. ".png" has its dot at index 0, so the whole
        // name is parsed and the result is -1. "-3.png" gives -3, which the frame filter in
        // openStatusFolder rejects because it requires a value of at least 0.
        int dot = name.indexOf('.');
        try {
            return Integer.parseInt(dot > 0 ? name.substring(0, dot) : name);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The template's sound, mixed into the exported video. */
    public File getOverlayFile() {
        // The returned file may not exist; prepareVideo checks exists() before building a player
        // from it.
        return this.soundPath == null ? new File(this.templateDir, "audio.mp3") : new File(this.soundPath);
    }

    public static Bitmap loadBitmap(String path) {
        // BitmapFactory.decodeFile returns null when the path cannot be opened or decoded, so
        // callers must handle a null result.
        return BitmapFactory.decodeFile(path);
    }

    /** Writes a frame as PNG in the cache and returns its path. */
    public static String saveFrame(Statusmaker_editpage page, Bitmap bitmap) {
        // Frames go to cacheDir/statusframes, created on demand. The nanoTime suffix gives each
        // call its own file name, so successive exports do not overwrite one another.
        File dir = new File(page.getCacheDir(), "statusframes");
        dir.mkdirs();
        File file = new File(dir, "frame" + System.nanoTime() + ".png");
        // A failed write only prints the stack trace, and the path is still returned, so the file
        // it names may be missing or incomplete.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Cuts the person out of the picked photo: a progress dialog counts up on a timer
     * (BitmapTimerTask, TaskRunner 26), and at 100 export.ExportTask makes the cut-out off the UI
     * thread and hands it to showCutout.
     */
    public void showBitmap(Bitmap bitmap) {
        // A fresh progress bar with a maximum of 100 is made for each photo, and the counter
        // restarts at 0 before the timer task starts.
        this.progressView = new CircleProgressBar(this);
        this.progressView.setMax(100);
        this.progress = 0;
        this.cutoutDialog = BitmapTimerTask.start(this, bitmap, 1, this.progressView);
    }

    /**
     * Shows the cut-out on the photo layer (stickerView2; the sticker tool replaces what stands on
     * stickerView, and text goes on stickerView1); a null cut-out asks for another photo.
     */
    public void showCutout(Bitmap bitmap) {
        // The progress dialog is dismissed before the null check, so it also closes when no
        // cut-out was produced.
        if (this.cutoutDialog != null && this.cutoutDialog.isShowing()) {
            this.cutoutDialog.dismiss();
        }
        if (bitmap == null) {
            showToast(getResources().getString(R.string.pleaseselfacepic));
            return;
        }
        this.userBitmap = bitmap;
        // Prefers the static layer and falls back to the binding's view. When both are null, the
        // cut-out is kept in userBitmap but is not shown.
        StickerView photoLayer = stickerView2 != null ? stickerView2 : (this.binding == null ? null : this.binding.stickerView2);
        if (photoLayer != null && bitmap != null) {
            // Clearing first keeps only one photo sticker on the layer; a new cut-out replaces the
            // old one.
            photoLayer.clearStickers();
            photoLayer.addSticker(new EditableSticker(bitmap), "sticker");
        }
    }

    /**
     * Draws the views in argument order into one fixed 600x600 canvas, each stretched on both axes
     * to fill it. A 1080x900 view is scaled by about 0.556 across and 0.667 down. Views that are
     * null or not yet laid out are skipped, leaving those areas transparent.
     */
    private static Bitmap renderLayer(View... views) {
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View view : views) {
            if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                canvas.save();
                canvas.scale(600.0f / view.getWidth(), 600.0f / view.getHeight());
                view.draw(canvas);
                canvas.restore();
            }
        }
        return bitmap;
    }

    public void fitCanvasSize(int width, int height) {
        // Makes the card a square on the smaller side: 1080x1920 gives 1080x1080. A zero or
        // negative size, or no card, leaves the layout unchanged.
        int side = Math.min(width, height);
        if (frameCard != null && side > 0) {
            frameCard.getLayoutParams().width = side;
            frameCard.getLayoutParams().height = side;
            frameCard.requestLayout();
        }
    }

    public void prepareVideo() {
        // Any previous player is released first, so reopening a template does not keep two players
        // alive.
        releasePlayer();
        File sound = getOverlayFile();
        if (sound.exists()) {
            // MediaPlayer.create returns null when the file cannot be prepared; in that case no
            // sound plays and the mute state is not applied.
            this.backgroundPlayer = MediaPlayer.create(this, android.net.Uri.fromFile(sound));
            if (this.backgroundPlayer != null) {
                this.backgroundPlayer.setLooping(true);
                // Applies the current mute toggle at once, so a player created while muted starts
                // silent.
                applySound();
            }
        }
    }

    public void startAnimation() {
        if (this.frameAnimation != null) {
            this.frameAnimation.start();
        }
    }

    private void releasePlayer() {
        if (this.backgroundPlayer != null) {
            this.backgroundPlayer.release();
            this.backgroundPlayer = null;
        }
    }

    /**
     * Stops all three playback sources: the sound player, the frame animation and the video view.
     * Each one is null-checked, so this can run before any of them was created.
     */
    public void releaseResources() {
        releasePlayer();
        if (this.frameAnimation != null) {
            this.frameAnimation.stop();
        }
        if (this.videoView != null) {
            this.videoView.stopPlayback();
        }
        this.needsRelease = false;
    }

    /** Opacity (the sticker's fifth setting), 0..100 from the seek bar. */
    public Bitmap applyFifthSetting(Bitmap bitmap, int progress) {
        // Uses the identity matrix, so colours are unchanged and only alpha changes: progress 50
        // gives 50*255/100 = 127 in integer division, 100 gives 255, and 0 gives a fully
        // transparent copy.
        return filtered(bitmap, new ColorMatrix(), progress * 255 / 100);
    }

    /** Brightness (the sticker's fourth setting), 0..100 from the seek bar; 50 leaves it as is. */
    public Bitmap applyFourthSetting(Bitmap bitmap, int progress) {
        // Adds the same offset to red, green and blue. Progress 0 gives -255 (black), 75 gives
        // +127.5, and 100 gives +255 (white). The alpha row is left unchanged.
        float shift = (progress - 50) * 255 / 50.0f;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, shift,
                0, 1, 0, 0, shift,
                0, 0, 1, 0, shift,
                0, 0, 0, 1, 0});
        return filtered(bitmap, matrix, 255);
    }

    private static Bitmap filtered(Bitmap bitmap, ColorMatrix matrix, int alpha) {
        // Always returns a new ARGB_8888 bitmap of the same size; the source bitmap is only read.
        // The paint alpha scales the filtered result.
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        paint.setAlpha(alpha);
        new Canvas(out).drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return out;
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The status template tabs come from the content list's "Status Maker" section. */
    public void loadCategories() {
        // Empties both tab lists; setupTabs then builds one tab per remaining entry in categories.
        this.categories.clear();
        this.tabItems.clear();
    }

    public void loadDefaultCategories() {
        loadCategories();
    }

    public static void setupTabs(Statusmaker_editpage page) {
        if (page.tabLayoutBg == null) {
            return;
        }
        // All existing tabs are removed first, so calling this again rebuilds the tabs instead of
        // appending duplicates.
        page.tabLayoutBg.removeAllTabs();
        for (Object item : page.categories) {
            page.tabLayoutBg.addTab(page.tabLayoutBg.newTab().setText(((TabItem) item).name));
        }
    }

    public static void showFragment(Statusmaker_editpage page, Fragment fragment) {
        // commitAllowingStateLoss lets the replacement happen even after the activity has saved
        // its state, at the cost of the transaction possibly being lost if the activity is
        // restored.
        page.getSupportFragmentManager().beginTransaction().replace(R.id.feature_views_container, fragment).commitAllowingStateLoss();
    }

    public static void populateNativeAd(NativeAd ad, NativeAdView adView) {
        adView.setNativeAd(ad);
    }

    public static void handleResponse(Statusmaker_editpage page, String response) {
        Photoframes_Editpage.handleResponse(page, response);
    }

    public void handleMenuClick() {
        // Chooses between opening the photo picker and closing the page, depending on
        // useAlternateAction.
        if (this.useAlternateAction) {
            performAlternateAction();
        } else {
            performDefaultAction();
        }
    }

    public void performDefaultAction() {
        finish();
    }

    public void performAlternateAction() {
        photoPickerLauncher.launch("image/*");
    }

    /**
     * Writes the layers the export (EditorAnimationListener's default mode, which clears the
     * sticker views' selections first and then runs MediaExportTask) renders the status video from.
     */
    public void prepareExport() {
        // Falls back to the binding's views when the static slots are null, so the export still
        // finds its layers.
        if (stickerView == null) {
            stickerView = this.binding.stickerView;
        }
        StickerView photoLayer = stickerView2 != null ? stickerView2 : this.binding.stickerView2;
        // stickerLayerA and stickerLayerB are published as statics with the text layer first, so
        // the sticker layer is drawn over it.
        stickerLayerA = stickerView1 != null ? stickerView1 : this.binding.stickerView1;
        stickerLayerB = stickerView;
        // Layers for the ffmpeg command: the photo, the stickers and text, and the watermark
        // (drawn unless premium or a rewarded ad removed it).
        this.backgroundPath = saveFrame(this, renderLayer(photoLayer));
        this.framePath = saveFrame(this, renderLayer(stickerLayerA, stickerLayerB));
        // The watermark layer is always written, transparent when no mark is drawn, so overlayPath
        // names a fresh file on every export.
        Bitmap watermark = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        if (!com.bumptech.glide.e_2.e && !this.rewardEarned) {
            Bitmap mark = BitmapFactory.decodeResource(getResources(), R.drawable.prewatermark);
            if (mark != null) {
                // The mark is a quarter of the width (150 px), with its height kept in proportion:
                // a 300x100 drawable becomes 150x50 and is placed at (440, 540), 10 px from the
                // bottom-right corner. The max(1, ...) guards avoid a zero divisor and a zero
                // height.
                int w = 600 / 4;
                int h = Math.max(1, mark.getHeight() * w / Math.max(1, mark.getWidth()));
                new Canvas(watermark).drawBitmap(Bitmap.createScaledBitmap(mark, w, h, true), 600 - w - 10, 600 - h - 10, null);
            }
        }
        this.overlayPath = saveFrame(this, watermark);
        this.processing = true;
        this.needsRelease = true;
    }

    @Override
    public void onItemSelected(int position) {
        this.selectedTabIndex = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Premium (or a rewarded ad) removes the watermark from the canvas and from the export.
        boolean hidden = com.bumptech.glide.e_2.e || this.rewardEarned;
        // Runs on every resume, so a change to the flag or to rewardEarned while the page was in
        // the background shows when the user returns.
        findViewById(R.id.watermark2).setVisibility(hidden ? View.GONE : View.VISIBLE);
        findViewById(R.id.watermarkclose2).setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == this.exportButton) {
            // Export needs the template's background video on disk; without it, a failure message
            // is shown and the tool is not started.
            if (this.backgroundVideoPath == null || !new File(this.backgroundVideoPath).exists()) {
                showMessage(getResources().getString(R.string.failedtofetchdata));
            } else {
                startTool(view, 3);
            }
        } else if (view == this.backButton) {
            onBackPressed();
        } else if (view == this.doneButton) {
            // The done button gives way to the export button, so export is reachable only after
            // this step.
            this.doneButton.setVisibility(View.GONE);
            if (this.exportButton != null) {
                this.exportButton.setVisibility(View.VISIBLE);
            }
        } else if (view == this.binding.stickersIcon) {
            // The sticker, effect and text tools use modes 0, 1 and 2, and export uses mode 3;
            // each click builds a new animation and a new listener.
            startTool(view, 0);
        } else if (view == this.effectToolButton) {
            startTool(view, 1);
        } else if (view == this.textToolButton) {
            startTool(view, 2);
        } else if (view == this.playButton) {
            // The sound button mutes the preview's song (selected) or turns it back on.
            view.setSelected(!view.isSelected());
            applySound();
        }
    }

    private void applySound() {
        // The selected state means muted: volume 0 on both channels, otherwise full volume.
        // Without a player, the toggle only changes the button's state.
        float volume = this.playButton.isSelected() ? 0f : 1f;
        if (this.backgroundPlayer != null) {
            this.backgroundPlayer.setVolume(volume, volume);
        }
    }

    /** Bounces the tool's button; EditorAnimationListener runs the tool (mode) when it ends. */
    private void startTool(View button, int mode) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        button.startAnimation(bounce);
        bounce.setAnimationListener(new app.editor.listeners.EditorAnimationListener(this, mode));
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the superclass tears the activity down.
        releaseResources();
        super.onDestroy();
    }
}
