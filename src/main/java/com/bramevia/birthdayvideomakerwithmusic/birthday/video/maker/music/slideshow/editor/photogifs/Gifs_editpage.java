/*
 * Runs the GIF editor screen. onCreate inflates the binding, stores the canvas layers and panels
 * in fields (many of them static), creates the working lists and starts GifSetupTask. Choosing an
 * animation goes through openGifFolder to loadFrames, which fills framePaths in numeric order and
 * previews the first frame on the foreground image. To save, renderCanvas flattens the canvas into
 * one bitmap. createGif then lays each path of framePaths over copies of that bitmap in turn, and
 * onGifSaved records the written path. Each onCreate overwrites the static view fields, so they
 * refer to the most recently created page.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SeekBarColorPicker;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.animation.GifCallback;
import app.animation.GifEncoder;
import app.animation.GifSetupTask;
import app.animation.MediaExportTask;
import app.animation.MediaScanClient;
import app.animation.StickerImageView;
import app.binding.GifsEditPageBinding;
import app.callbacks.MediaLoadTask;
import app.editor.EffectAdapter;
import app.editor.OnItemSelectedListener;
import app.model.TabItem;
import app.sticker.EditableSticker;
import app.sticker.TextSticker;
import app.photoframe.ResultCallback;
import app.ui.LoadingDialog;
import app.ui.NetworkUtils;
import app.ui2.ResourceHolder;

/**
 * The GIF maker editor: the chosen animation's frames play over the user's photo, with text and
 * stickers. GifSetupTask binds the views and loads the photo; export (MediaExportTask mode 0)
 * composes 16 frames, encodes them with GifEncoder into Pictures/BirthdayVideoMaker/Creations and
 * opens Sharing_act with navigation=fromgifspage.
 */
public class Gifs_editpage extends AppCompatActivity implements View.OnClickListener, GifCallback, OnItemSelectedListener {
    public GifsEditPageBinding binding;
    public static int canvasHeight;
    /**
     * The frame card that fitBitmapToView resizes; it is also the area whose size renderCanvas
     * uses as the output size.
     */
    public static View canvasView;
    public static int canvasWidth;
    /**
     * The first animation frame that loadFrames decoded, kept from the previous folder when a new
     * folder can't be listed.
     */
    public static Bitmap previewBitmap;
    /**
     * The foreground image view that shows the animation's first frame over the photo.
     */
    public static ImageView imageView;
    public static View placeholderLayout;
    public MyApplication application;
    public View bannerDivider;
    public View bannerContainer;
    public AdView bannerView;
    public DisplayMetrics displayMetrics;
    public View textToolButton;
    public View colorToolButton;
    public View fontToolButton;
    public View effectToolButton;
    public View doneButton;
    public View undoButton;
    public View redoButton;
    public ImageButton backButton;
    public SeekBarColorPicker colorSeekBar;
    public static View addTextButton;
    public static View boldButton;
    public View italicButton;
    public View playButton;
    public View shadowButton;
    public static View alignButton;
    public View sizeButton;
    public static View exportButton;
    public ViewPager viewPager;
    public String appFolderPath;
    /**
     * The folder of the chosen animation, built by openGifFolder; it stays null until a folder is
     * chosen, and loadFrames then finds nothing.
     */
    public String frameFolderPath;
    public String categoryName;
    /**
     * Frame file names cut at their first dot, kept index-aligned with framePaths.
     */
    public ArrayList<String> frameNames;
    /**
     * Absolute paths of the .png and .webp frames in sorted order; createGif cycles through them
     * by index.
     */
    public ArrayList<String> framePaths;
    public SharedPreferences preferences;
    public int savedColor;
    public int paintColor;
    public int savedOpacity;
    public int paintOpacity;
    public static SeekBarColorPicker colorPicker;
    public static SeekBarColorPicker opacityPicker;
    public static View bottomPanel;
    public Animation fadeOutAnimation;
    public RecyclerView fontRecyclerView;
    public String[] fontNames;
    public DisplayMetrics screenMetrics;
    public int screenHeight;
    public Typeface mainTypeface;
    public static RecyclerView effectRecyclerView;
    public EffectAdapter effectAdapter;
    public View effectContainer;
    public SeekBar sizeSeekBar;
    public SeekBar opacitySeekBar;
    public static SeekBarColorPicker sizePicker;
    public LinearLayout rootLayout;
    public static TextView titleText;
    public static View toolsPanel;
    public boolean isDataLoaded;
    public String openFrom;
    /**
     * The tab or item position last passed to openGifFolder or onItemSelected; nothing in this
     * class reads it back.
     */
    public int selectedTabIndex;
    /**
     * The TabItem entries that setupTabs turns into tabs, in list order.
     */
    public ArrayList<TabItem> categories;
    public TabLayout tabLayout;
    public static StickerView gifStickerView;
    public static StickerView textStickerView;
    public static View optionsPanel;
    public static View secondaryPanel;
    public static View editPanel;
    public static View editToolbar;
    public static View mainMenu;
    public static View mainMenuBar;
    public static StickerView stickerLayer;
    public static StickerView imageStickerView;
    public static View rightPanel;
    public static View leftPanel;
    public static View textPanelLayout;
    public static View textOptions;
    public static View bottomMenu;
    public static View bottomBar;
    public static TextView titleLabel;
    public static Bitmap currentStickerBitmap;
    public TextSticker currentTextSticker;
    public static View effectsPanel;
    public static View fontPanel;
    public static View colorPanel;
    public View shadowPanel;
    public View textIcon;
    public static View effectsRecycler;
    public View effectsOverlay;
    public int progressValue;
    public LoadingDialog loadingDialog;
    public TextView selectedTabText;
    public boolean dataLoaded;
    public ArrayList<TabItem> tabItems;
    public Typeface tabTypeface;
    public TextView unselectedTabText;
    /**
     * Path of the last GIF that onGifSaved accepted; a failed save leaves the previous value in
     * place.
     */
    public String savedPath;
    public ArrayList items;
    public boolean active;
    /**
     * The photo that applyBitmap falls back on when it is given null.
     */
    public Bitmap currentBitmap;
    /**
     * A picture that renderCanvas stretches across the whole output under every layer when it is
     * set.
     */
    public static Bitmap displayBitmap;
    public static int viewWidth;
    public static int viewHeight;
    public static ImageView previewView;
    /**
     * The photo layer: applyBitmap puts the photo on it as its only sticker, and renderCanvas
     * draws it second.
     */
    public static StickerView stickerView;
    public Bitmap pendingBitmap;
    public static RewardedAd rewardedAd;
    public static View primaryPanel;
    public static View editPanelControls;
    public static View primaryMenu;
    public static View secondaryMenu;
    public static TextView titleView;
    public static StickerView firstStickerView;
    public static StickerView secondStickerView;
    public static StickerView thirdStickerView;
    public RelativeLayout stickerLayout;
    public StickerImageView selectedSticker;
    public ArrayList<StickerImageView> stickerList;
    public SharedPreferences prefsEditor;
    public LoadingDialog progressDialog;
    public static View previewScale;
    public View stickerEditor;
    public View textEditor;
    public static View colorPalette;
    public View fontPicker;
    public View brushSlider;
    public RelativeLayout textStickerLayout;
    public static View closeButton;
    public static View saveButton;
    public static View textWatcher;
    public static View toolBarView;
    public View shareButton;
    public View layerList;
    public View emojiPanel;
    public static View filterPanel;
    public static View strokeColor;
    public View filterView;
    public View lastFrame;
    public View spinner;
    public View progressBar;
    public View gridLayout;
    public View scrollView;
    public View textRow;
    public View effectList;
    public View effectPanel;
    public View overlayView;
    public View hintView;
    public View colorWheel;
    public View alphaBar;
    public View rotateBar;
    public View flipButton;
    public View zoomBar;
    public View opacityBar;
    public View blendMode;
    public static View shadowBar;
    public static View outlineBar;
    public static View cropView;
    public View toolbarHolder;
    public View toolsRow;
    public static View sliderTrack;
    public static View thumbnailRow;
    public View labelView;
    public View strokeView;
    public static View cropHandle;
    public View typefaceBar;
    public View typeface;
    public View frameHolder;
    public View underlineButton;
    public View colorButton;
    public View background;
    public View topBarLayout;
    public View premiumButton;
    public View watchAdButton;
    public static View textControls;
    public ResourceHolder textDialogBinding;
    public EditText textInput;
    public static View headerView;
    public static View headerLayout;
    public static View textToolsView;
    public static View textOptionsView;
    public static View stickerOverlay;
    public int selectedTool;
    public StickerImageView editableView;
    public ActivityResultLauncher<Intent> stickerLauncher;
    public View optionsBackground;
    public View adjustPanel;
    public TextView opacityLabel;
    public TextView brightnessLabel;
    public TextView flipLabel;
    public TextView effectsLabel;
    public View opacityIcon;
    public View brightnessIcon;
    public View flipIcon;
    public View effectsIcon;
    public static View effectsHeader;
    public View effectsContainer;
    public View effectsListView;
    public View opacityPanel;
    public View brightnessPanel;
    public View upperPanel;
    public View lowerPanel;
    public static Bitmap sourceBitmap;
    public Bitmap effectBitmap;
    /**
     * Every path onGifSaved accepted during this page's life, in save order.
     */
    public ArrayList selectedItems;
    public boolean isSharing;
    public TextSticker textSticker;
    public TextSticker selectedTextSticker;
    public static LinearLayout bottomLayout;
    public Bitmap stickerBitmap;
    public static LinearLayout optionsLayout;
    public static View textEditPanel;
    public static View textCloseButton;
    public static View stylePanel;
    public static View optionsBar;
    public static View effectsList;
    public static StickerView frameStickerView;


    /**
     * Result of the last saveGif call, null when that encoding failed.
     */
    public String gifPath;
    /**
     * Together with the flag checked in onResume, this decides whether the watermark shows on the
     * canvas and is drawn into each exported frame.
     */
    public boolean rewardEarned;
    public StickerImageView activeLayer;
    public StickerImageView gifSticker;
    public View colorDoneButton;
    public View effectsCloseButton;
    public View contentLayout;
    public final Matrix zoomController = new Matrix();
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. A picked image's Uri is put into this activity's own
     * intent as img_uri, and GifSetupTask mode 1 runs again, the same task onCreate starts. A
     * cancelled pick delivers null and changes nothing.
     */
    public final ActivityResultLauncher<String> photoPickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            getIntent().putExtra("img_uri", uri.toString());
            new GifSetupTask(this, 1).execute();
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any of the view fields below can be taken from it.
        this.binding = GifsEditPageBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);
        this.application = MyApplication.getInstance();
        this.progressDialog = new LoadingDialog(this, 0);
        this.loadingDialog = new LoadingDialog(this, 0);
        // The lists and the font array are created before bindViews and the setup task run,
        // because loadFrames, onGifSaved and setupTabs use them without null checks.
        this.frameNames = new ArrayList<>();
        this.framePaths = new ArrayList<>();
        this.categories = new ArrayList<>();
        this.tabItems = new ArrayList<>();
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
        this.stickerList = new ArrayList<>();
        this.fontNames = new String[0];
        // Sticker picker results go to a ResultCallback built around an EditorAnimationListener
        // for this page.
        this.stickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(new app.animation.EditorAnimationListener(this, 0), 6));
        // The canvas layers are stored in static fields before GifSetupTask starts, because
        // loadFrames and fitBitmapToView read imageView and canvasView and skip their work while
        // those are null.
        stickerView = this.binding.stickerView;
        textStickerView = this.binding.stickerView1;
        imageStickerView = this.binding.stickerView2;
        previewView = this.binding.imageEditView;
        imageView = this.binding.foregroundImage;
        canvasView = this.binding.frameCard;
        this.contentLayout = this.binding.rootView;
        bindViews();
        findViewById(R.id.watermarkclose).setOnClickListener(new app.animation.CloseClickListener(this));
        // The sticker list (Nature.txt) the sticker tool opens the picker on, as the frame editor
        // fetches it.
        if (!NetworkUtils.responseLoaded) {
            new MediaLoadTask(this, 8).execute(new String[0]);
        }
        // The same setup pass the photo picker repeats after a new image is chosen.
        new GifSetupTask(this, 1).execute();
    }

    /** The editor's tools, panels and canvas, taken from the page's layout. */
    private void bindViews() {
        GifsEditPageBinding b = this.binding;
        this.backButton = b.backButton;
        titleText = b.tittleView;
        this.rootLayout = b.rootView;
        this.viewPager = b.viewPager;
        this.tabLayout = b.tabLayoutBg;
        this.bannerContainer = b.addBannerLayout;
        this.bannerDivider = b.adLayout;
        this.textToolButton = b.textImage;
        this.colorToolButton = b.ibStickersImage;
        this.fontToolButton = b.fontRecyclerLayout;
        this.effectToolButton = findViewById(R.id.edit);
        this.doneButton = b.doneBgsImage;
        exportButton = findViewById(R.id.savelay);
        this.undoButton = b.lay1Layout;
        this.redoButton = b.lay2Layout;
        addTextButton = b.lay4Layout;
        this.playButton = b.lay3Layout;
        boldButton = b.mainLayout2;
        this.italicButton = b.mainLayout3;
        this.shadowButton = b.mainLayout4;
        alignButton = b.mainLayout9;
        this.sizeButton = b.mainLayout10;
        this.colorSeekBar = b.previewTextColorPicker;
        // colorSeekBar, colorPicker, opacityPicker and sizePicker all hold the one
        // previewTextColorPicker view, so a change made through any of these names is seen through
        // all of them.
        colorPicker = b.previewTextColorPicker;
        opacityPicker = b.previewTextColorPicker;
        sizePicker = b.previewTextColorPicker;
        this.sizeSeekBar = b.satSeekBar;
        this.opacitySeekBar = b.opacitySeekBar;
        effectRecyclerView = b.effectColorRecycler;
        this.effectContainer = b.effectsLayout;
        this.fontRecyclerView = b.textFontRecycler;
        // toolsPanel, headerLayout and mainMenuBar all hold showLayout, and headerView, bottomMenu
        // and mainMenu all hold mainLayoutEdit, so showing or hiding one of them changes the
        // others.
        toolsPanel = b.showLayout;
        bottomPanel = b.bgsView;
        // The panels the tools' listeners (EditorAnimationListener, AddTextClickListener) open and
        // close: the main menu, the text controls and the effects panel with its four tabs.
        headerView = b.mainLayoutEdit;
        headerLayout = b.showLayout;
        textControls = b.rbLayout;
        textToolsView = b.fontRecyclerLayout;
        textOptionsView = b.textColorLayout;
        stickerOverlay = b.textChangesLayout;
        optionsPanel = b.imageLayout;
        // What a touched sticker or text closes (ActionDispatcher 13, TaggedDelegate 14): the text
        // panel with its lists and bar, and the main menu it brings back unless effects are open.
        secondaryPanel = b.norBgsLayout;
        rightPanel = b.fontRecyclerLayout;
        leftPanel = b.textColorLayout;
        textPanelLayout = b.rbLayout;
        editPanel = b.rbLayout;
        textOptions = b.textChangesLayout;
        editToolbar = b.textChangesLayout;
        effectsPanel = b.effectsLayout;
        fontPanel = b.imageOptionsLayout;
        // The effects panel's parts that a touched sticker closes with the text panel
        // (ActionDispatcher 13), as in the magic background editor: the seek bar rows, the done
        // bar, the list and the panel.
        colorPanel = b.seekOptionsLayout;
        shadowPanel = b.seekLayout;
        textIcon = b.effectsDoneLayout;
        effectsRecycler = b.effectColorRecycler;
        effectsOverlay = b.effectsLayout;
        bottomMenu = b.mainLayoutEdit;
        mainMenu = b.mainLayoutEdit;
        mainMenuBar = b.showLayout;
        titleLabel = b.tittleView;
        // Labels, icons and seek bar rows of the image options panel, which has four tabs. Each
        // label is paired with the icon of the same number.
        this.optionsBackground = b.norBgsLayout;
        this.adjustPanel = b.imageOptionsLayout;
        this.opacityLabel = b.text1View;
        this.brightnessLabel = b.text2View;
        this.flipLabel = b.text3View;
        this.effectsLabel = b.text4View;
        this.opacityIcon = b.image1View;
        this.brightnessIcon = b.image2View;
        this.flipIcon = b.image3View;
        this.effectsIcon = b.image4View;
        effectsHeader = b.effectsDoneLayout;
        this.effectsContainer = b.effectsLayout;
        this.effectsListView = b.effectColorRecycler;
        this.opacityPanel = b.seekbar4Layout;
        this.brightnessPanel = b.seekbar5Layout;
        this.upperPanel = b.seekOptionsLayout;
        this.lowerPanel = b.seekLayout;
    }

    /** After the preferences are read (GifSetupTask mode 0, the export step), exports the canvas as the GIF. */
    public static void startGifEditor(Gifs_editpage page) {
        // renderCanvas runs here on the calling thread before the task starts. If the frame card
        // hasn't been laid out yet, the snapshot falls back to 600 by 600.
        new MediaExportTask(page, page.renderCanvas()).execute();
    }

    /**
     * Points the editor at an unpacked animation, filesDir/Birthday Video Maker/<title>/<folder>,
     * whose numbered PNG frames are played over the photo.
     */
    public void openGifFolder(int position, String title, String folder) {
        this.selectedTabIndex = position;
        // For example, title "Cake" and folder "anim1" give filesDir/Birthday Video
        // Maker/Cake/anim1. Every frame list built after this comes from that folder.
        this.frameFolderPath = getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + title + File.separator + folder;
        loadFrames();
    }

    /**
     * Drops an extension from the folder name before opening it. "anim3.zip" opens "anim3". A name
     * with no dot, or one that starts with a dot, is used whole.
     */
    public void showDownloadedGif(int position, String title, String folder) {
        int dot = folder == null ? -1 : folder.indexOf('.');
        openGifFolder(position, title, dot > 0 ? folder.substring(0, dot) : folder);
    }

    /** Lists the animation frames of frameFolderPath in their numeric order and shows them. */
    public void loadFrames() {
        // The lists are cleared first, so opening another folder replaces the frames instead of
        // adding to them.
        this.frameNames.clear();
        this.framePaths.clear();
        File[] files = this.frameFolderPath == null ? null : new File(this.frameFolderPath).listFiles();
        // A folder that is missing or unreadable leaves both lists empty. createGif then encodes
        // the photo alone as a single frame.
        if (files == null) {
            return;
        }
        // Sorting is by the int that Statusmaker_editpage.number returns for each name, not by
        // string order. Files that aren't frames are sorted too but are dropped below.
        Arrays.sort(files, (a, b) -> Integer.compare(Statusmaker_editpage.number(a.getName()), Statusmaker_editpage.number(b.getName())));
        for (File file : files) {
            String name = file.getName();
            // The extension test ignores case, so "01.PNG" is accepted as well.
            if (name.toLowerCase().endsWith(".png") || name.toLowerCase().endsWith(".webp")) {
                // Only the text before the first dot is kept: "12.frame.png" gives "12".
                this.frameNames.add(name.substring(0, name.indexOf(".")));
                this.framePaths.add(file.getAbsolutePath());
            }
        }
        if (!this.framePaths.isEmpty()) {
            // Only the first frame is decoded here for the preview. It is shown only once
            // imageView is bound and the decode succeeded.
            previewBitmap = BitmapFactory.decodeFile(this.framePaths.get(0));
            if (imageView != null && previewBitmap != null) {
                imageView.setImageBitmap(previewBitmap);
            }
        }
    }

    /** The GIF animation tabs come from the content list's "Animation" section. */
    public void loadCategories() {
        // Both lists are only emptied, so setupTabs called after this builds no tabs.
        this.categories.clear();
        this.tabItems.clear();
    }

    public static void setupTabs(Gifs_editpage page) {
        if (page.tabLayout == null) {
            return;
        }
        // Tabs are rebuilt from scratch, and each element of categories must be a TabItem for the
        // cast to work.
        page.tabLayout.removeAllTabs();
        for (Object item : page.categories) {
            page.tabLayout.addTab(page.tabLayout.newTab().setText(((TabItem) item).name));
        }
    }

    public static void fitCanvasSize(int width, int height, int bitmapWidth, int bitmapHeight) {
        fitBitmapToView(width, height, bitmapWidth, bitmapHeight);
    }

    /** Sizes the canvas to the largest box of the bitmap's aspect ratio inside the view. */
    public static void fitBitmapToView(int width, int height, int bitmapWidth, int bitmapHeight) {
        // Any size that is not positive, or a frame card that isn't bound yet, leaves the canvas
        // as it was; this also keeps the divisions below clear of zero.
        if (canvasView == null || width <= 0 || height <= 0 || bitmapWidth <= 0 || bitmapHeight <= 0) {
            return;
        }
        int w = width;
        // Integer arithmetic, fitted to the width first. A 1080x1500 view with an 800x1200 bitmap
        // gives h = 1620, which is too tall, so h becomes 1500 and w = 1500*800/1200 = 1000.
        int h = width * bitmapHeight / bitmapWidth;
        if (h > height) {
            h = height;
            w = height * bitmapWidth / bitmapHeight;
        }
        canvasView.getLayoutParams().width = w;
        canvasView.getLayoutParams().height = h;
        // The new layout params only take effect after a layout pass, which requestLayout asks
        // for.
        canvasView.requestLayout();
    }

    /** Shows a picked photo on the photo layer. */
    public void applyBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            bitmap = this.currentBitmap;
        }
        if (bitmap != null && stickerView != null) {
            // Earlier stickers are removed first, so the photo layer holds one photo at a time.
            stickerView.clearStickers();
            stickerView.addSticker(new EditableSticker(bitmap), "sticker");
        }
    }

    /** Scales an exported picture to the GIF's size, 480 pixels wide. */
    public static Bitmap prepareFrame(Bitmap bitmap) {
        int width = 480;
        // The height keeps the aspect ratio with integer division, and max(1) keeps both the
        // divisor and the result above zero. A 1080x1350 picture becomes 480x600.
        int height = Math.max(1, bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Encodes count frames: the photo layer with the animation's frames drawn over it in turn,
     * and the watermark unless premium. Returns the written path, or null.
     */
    public static String createGif(Gifs_editpage page, int count, Bitmap photo) {
        // The GIF goes to the shared Pictures folder rather than app storage; the name is unique
        // per millisecond.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BirthdayVideoMaker/Creations");
        dir.mkdirs();
        File file = new File(dir, "Gif" + System.currentTimeMillis() + ".gif");
        Bitmap mark = null;
        // The watermark bitmap is decoded once, and only when neither the premium flag nor a
        // rewarded ad has removed it. When it stays null, no frame gets a mark.
        if (!com.bumptech.glide.e_2.e && !page.rewardEarned) {
            mark = BitmapFactory.decodeResource(page.getResources(), R.drawable.prewatermark);
        }
        // try-with-resources closes the stream on success and on failure. Any exception, including
        // a folder that couldn't be created, makes this method return null.
        try (OutputStream out = new FileOutputStream(file)) {
            GifEncoder encoder = new GifEncoder();
            encoder.setRepeat(0);
            encoder.setDelay(150);
            encoder.start(out);
            // With no animation frames, one frame of the bare photo is written. Otherwise at least
            // count frames are written, and more when the animation has more: count 16 with 10
            // frames writes 16, cycling frames 0 to 9 and then 0 to 5, while 24 frames writes 24.
            int frames = page.framePaths.isEmpty() ? 1 : Math.max(count, page.framePaths.size());
            for (int i = 0; i < frames; i++) {
                // Each frame starts from a fresh mutable copy, so drawing on it never touches
                // photo.
                Bitmap frame = photo.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(frame);
                if (!page.framePaths.isEmpty()) {
                    // The overlay is decoded again for every output frame. If a decode fails, that
                    // frame is just the photo.
                    Bitmap overlay = BitmapFactory.decodeFile(page.framePaths.get(i % page.framePaths.size()));
                    if (overlay != null) {
                        // The overlay is stretched to the frame's exact size, without keeping its
                        // own aspect ratio.
                        canvas.drawBitmap(Bitmap.createScaledBitmap(overlay, frame.getWidth(), frame.getHeight(), true), 0.0f, 0.0f, null);
                    }
                }
                if (mark != null) {
                    // The mark is a quarter of the frame width with its own aspect ratio, placed
                    // 10 pixels from the bottom-right corner. On a 480x600 frame, a 400x100 mark
                    // becomes 120x30 at (350, 560).
                    int w = frame.getWidth() / 4;
                    int h = Math.max(1, mark.getHeight() * w / Math.max(1, mark.getWidth()));
                    canvas.drawBitmap(Bitmap.createScaledBitmap(mark, w, h, true), frame.getWidth() - w - 10, frame.getHeight() - h - 10, null);
                }
                encoder.addFrame(frame);
            }
            encoder.finish();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    public static void onGifSaved(Gifs_editpage page, String path) {
        if (path == null) {
            return;
        }
        page.savedPath = path;
        // Nothing is de-duplicated, so each successful save adds another entry.
        page.selectedItems.add(path);
    }

    /** Second save path (MediaLoadTask type 7): encodes the given picture as the GIF. */
    public void saveGif(Bitmap bitmap) {
        // The picture is scaled to 480 wide first, then encoded with at least 16 frames.
        String path = createGif(this, 16, prepareFrame(bitmap));
        onGifSaved(this, path);
        // gifPath takes the result even when it is null, while onGifSaved then leaves savedPath at
        // its earlier value.
        this.gifPath = path;
    }

    /** Renders the photo, text and stickers of the canvas (the watermark is added per frame). */
    public Bitmap renderCanvas() {
        // Layers are drawn in this order, so later ones cover earlier ones: the edit image, the
        // photo stickers, the text stickers, and last the image stickers.
        View[] layers = {this.binding.imageEditView, this.binding.stickerView, this.binding.stickerView1, this.binding.stickerView2};
        View canvas = this.binding.frameCard;
        int w = canvas.getWidth() > 0 ? canvas.getWidth() : 600;
        int h = canvas.getHeight() > 0 ? canvas.getHeight() : 600;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // A white fill first, so areas that are transparent in every layer come out white instead
        // of transparent.
        c.drawColor(0xffffffff);
        if (displayBitmap != null) {
            c.drawBitmap(Bitmap.createScaledBitmap(displayBitmap, w, h, true), 0.0f, 0.0f, null);
        }
        for (View layer : layers) {
            // A layer with no measured size is skipped; dividing by its zero width would make the
            // scale infinite.
            if (layer != null && layer.getWidth() > 0 && layer.getHeight() > 0) {
                c.save();
                // Each layer is scaled from its own size to the output size. A 540x540 layer on a
                // 1080x1080 output is drawn at scale 2. save and restore stop one layer's scale
                // from carrying over to the next.
                c.scale((float) w / layer.getWidth(), (float) h / layer.getHeight());
                layer.draw(c);
                c.restore();
            }
        }
        return bitmap;
    }

    public static void handleResponse(Gifs_editpage page, String response) {
        // This editor uses the photo frame editor's own response handling.
        Photoframes_Editpage.handleResponse(page, response);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(int position) {
        // The position is only stored; nothing is reloaded here.
        this.selectedTabIndex = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Premium (or a rewarded ad) removes the watermark from the canvas and from the export.
        boolean hidden = com.bumptech.glide.e_2.e || this.rewardEarned;
        findViewById(R.id.watermark).setVisibility(hidden ? View.GONE : View.VISIBLE);
        findViewById(R.id.watermarkclose).setVisibility(hidden ? View.GONE : View.VISIBLE);
        findViewById(R.id.watermarklabel).setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity against the fields set in bindViews. The mode numbers
        // are the ones EditorAnimationListener runs: 1 for export, 0 for text, 2 for stickers and
        // 3 for effects.
        if (view == exportButton) {
            startTool(view, 1);
        } else if (view == this.doneButton) {
            // Done swaps itself for the export button, and the tool panels are left as they are.
            this.doneButton.setVisibility(View.GONE);
            if (exportButton != null) {
                exportButton.setVisibility(View.VISIBLE);
            }
        } else if (view == this.textToolButton) {
            startTool(view, 0);
        } else if (view == this.colorToolButton) {
            // ib_stickers, the sticker tool
            startTool(view, 2);
        } else if (view == this.effectToolButton) {
            startTool(view, 3);
        }
    }

    /** Bounces the tool's button; EditorAnimationListener runs the tool (mode) when it ends. */
    private void startTool(View button, int mode) {
        // A new Animation is loaded on each tap, so every tap gets its own listener and no two
        // taps share one.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button_anim);
        button.startAnimation(bounce);
        bounce.setAnimationListener(new app.animation.EditorAnimationListener(this, mode));
    }
}
