/*
 * Runs the slideshow preview and edit screen. Create_Images_Service renders frames into
 * application.videoImages, and a Handler-driven LockRunnable shows them one at a time in ivPreview
 * while a looping MediaPlayer plays the chosen track. The seek bar counts 30 steps per gap between
 * selected images, and its secondary progress follows the number of rendered frames, so playback
 * and dragging stay inside what exists so far. Tabs switch the bottom panels for themes, frames,
 * music, stickers, text and per-image duration. Stickers and text are views inside
 * stickerViewLayout, and the one with a visible border receives color and font changes. Music
 * choices are copied into temp_audio/audio.mp3 and described by a MusicData on MyApplication,
 * which reinitMusic reads back; pressing done waits for rendering to reach 100, captures frame
 * plus stickers as a bitmap, starts Create_video_audio_Service and opens New_Gallery.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Bubbleseekbar.BubbleSeekBar;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SeekBarColorPicker;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.adapters.ImageEditAdapter;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.adapters.OnItemClickListner;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.adapters.SelectedImageAdapter1;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.adapters.ThemesAdapter;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.data.ImageData;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.service.Create_Images_Service;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.service.Create_video_audio_Service;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.util.ScalingUtilities;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.AutofitTextRel;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.ComponentInfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.ImageUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.ResizableStickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.StickerTextInfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Fonts;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio.MusicData;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.stickers.Resource_Class;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.MediaStoreSignature;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the frame service's progress receiver, the tab click handler, the seek bar listener, the
 * music button and font list adapter callback, and the touch callback for both sticker and text
 * views. Each interface's methods appear further down, and most of the sticker touch callbacks are
 * empty.
 */
public class Birthday_Video_preview_activity extends AppCompatActivity implements OnProgressReceiver, View.OnClickListener, SeekBar.OnSeekBarChangeListener, ButtonsAdapter_recycler.onRecyclerViewClicked_Button, TextAdapter_recycleview.onRecyclerViewClicked, ResizableStickerView.TouchEventListener, AutofitTextRel.TouchEventListener {
    /**
     * Raw resource id of the bundled track that createAudio or startVideo copies into audio.mp3.
     * Being static, it keeps the last choice across instances of this screen.
     */
    public static int music_id;
    /**
     * Points at the app's internal files directory, whatever the name suggests. It is set at class
     * load from MyApplication.getInstance(), so the application object must exist by then;
     * APP_DIRECTORY and every temp folder below hang off it.
     */
    public static File mSdCard = new File(MyApplication.getInstance().getFilesDir().getAbsolutePath());
    /**
     * java.io.File collapses the doubled slash, so this resolves to files/BirthdayVideos/Videos.
     * onActivityResult builds that same folder by hand when it writes audio.mp3.
     */
    public static File APP_DIRECTORY = new File(mSdCard, "/BirthdayVideos//Videos/");
    /**
     * Holds audio.mp3, the single working copy of the current track. Each new choice deletes or
     * overwrites it, so only one copy exists at a time.
     */
    public static final File TEMP_DIRECTORY_AUDIO = new File(APP_DIRECTORY, "temp_audio");
    TextView durationText;
    /**
     * Last position tapped in the music button list, stored by onStickersClicked.
     */
    public static int poss;
    /**
     * Tab buttons. The active one gets background_button_red and every other one
     * background_button_black1, and each onClick case sets all seven by hand, so a new tab must be
     * added to every case.
     */
    LinearLayout themeTab, frameTab, imagesTab, musicTab, stickerTab, durationTab,textTab;
    private RelativeLayout captureRelativeLayout;
    private RelativeLayout music_lay;
    /**
     * Request code for Sticker_Selection; onActivityResult matches on it.
     */
    private static final int STICKERS_RESULT = 420;
    /**
     * Parent of every ResizableStickerView and AutofitTextRel added here. It is drawn inside
     * captureRelativeLayout, which loadProgress captures for export.
     */
    RelativeLayout stickerViewLayout;
    DisplayMetrics displayMetrics;
    ProgressBuilder progressDialog, loadingDialog;
    private RecyclerView rvimages;
    RecyclerView textScroll;
    private Typeface mFont;
    private RelativeLayout scaleRelLayout;
    private View flLoader;
    private BubbleSeekBar seekbarDuration1;
    private ThemesAdapter themeAdapter;
    private FrameAdapter frameAdapter;
    private RecyclerView rvThemes, rvFrame, rvmusic;
    LinearLayout textLayout;
    private ImageView ivFrame;
    private TextView toolbarText;
    private RequestManager glide;
    private SelectedImageAdapter1 selectedImageAdapter;
    private RecyclerView rvSelectedImages;
    public static Button done_main;
    private ImageView ivPreview;
    private MyApplication application;
    private int id;
    private ImageEditAdapter imageEditAdapter;
    private LinearLayout title_layout;
    /**
     * Seconds per image offered by the duration bar, indexed by the bar's integer progress.
     * Progress 0 gives 1 s, 3 gives 2.5 s and 6 gives 4 s.
     */
    private Float[] duration = {1f, 1.5f, 2f, 2.5f, 3f, 3.5f, 4f};
    /**
     * Preview length in whole seconds, (images - 1) * seconds. For 5 images at 2 s this is 8,
     * shown as 00:08.
     */
    private int total;
    private MediaPlayer mPlayer;
    private Handler handler = new Handler();
    /**
     * Frame counter for the preview: 30 steps per gap between images. It is both the seek bar
     * progress and the index into application.videoImages.
     */
    int imageIndex = 0;
    private View ivPlayPause;
    private LinearLayout llEdit;
    /**
     * Single runnable instance shared by the handler and the play controls. play() removes pending
     * posts of it before reposting, so one tick chain runs at a time.
     */
    private LockRunnable lockRunnable = new LockRunnable();
    ArrayList<ImageView> playIcons;
    private TextView tvEndTime;
    private TextView tvTime;
    private SeekBar seekBar;
    private ArrayList<ImageData> arrayList;
    /**
     * True while the user drags the seek bar. During that time displayImage leaves the progress
     * alone, and onProgressChanged drives which frame shows.
     */
    boolean isSeeking = false;
    /**
     * Snapshot of the selected images, taken when the image tab is opened or Goback runs.
     */
    ArrayList<ImageData> editImages = new ArrayList<>();
    /**
     * Seconds each image is shown. init overwrites this default from MyApplication, and the
     * duration bar changes it later.
     */
    private float seconds = 2f;
    /**
     * Set to 1 by MyCustomAsyncTask once done is pressed. onImageProgress exports only while it is
     * 1 and then sets it back to 0, so a later progress report of 100 does nothing.
     */
    private int doneclk = 0;
    /**
     * Last integer progress from the duration bar, used as the index into duration. It starts at 3
     * to match setProgress(3f) in onCreate.
     */
    private int prog = 3;
    /**
     * Index into Resource_Class.hb of the bundled sticker returned by Sticker_Selection.
     */
    private int stickerposition;
    private LinearLayout sdcard_music;
    EditText textEditText;
    /**
     * Scratch folder whose contents reset() clears through delete_temp.
     */
    public final File TEMP_DIRECTORY = new File(APP_DIRECTORY, "temp");
    public final File TEMP_VID_DIRECTORY = new File(TEMP_DIRECTORY, ".temp_vid");
    /**
     * Frame overlay written as a PNG at video size whenever FrameAdapter picks a frame other than
     * -1.
     */
    public final File frameFile = new File(APP_DIRECTORY,
            ".frame.png");
    /**
     * Running total of the bytes that deleteFile counted before each delete.
     */
    public long mDeleteFileCount = 0;
    public final File frameFile2 = new File(APP_DIRECTORY,
            ".frame1.png");

    @Override
    public View onCreateView(View parent, String name, Context context,
                             AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
                                           int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask,
                                           int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    /**
     * Wires four horizontal lists: themes and frames as single-row grids, the editable image strip
     * with drag support, and music buttons whose icons and titles depend on
     * MainActivity.videotype. The order of names in the chosen Resource_Class arrays must match
     * the position switch in onStickersClicked.
     */
    private void setUpThemeAdapter() {
        themeAdapter = new ThemesAdapter(this);
        // This manager goes to rvSelectedImages further down, because each RecyclerView needs its
        // own manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvThemes.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        rvThemes.setItemAnimator(new DefaultItemAnimator());
        rvThemes.setAdapter(themeAdapter);

        imageEditAdapter = new ImageEditAdapter(this);
        rvSelectedImages.setLayoutManager(layoutManager);
        rvSelectedImages.setItemAnimator(new DefaultItemAnimator());
        rvSelectedImages.setAdapter(imageEditAdapter);

        // Adds drag-to-reorder on the image strip; touchCallback defines the allowed moves.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(rvSelectedImages);

        frameAdapter = new FrameAdapter(this);
        rvFrame.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        rvFrame.setItemAnimator(new DefaultItemAnimator());
        rvFrame.setAdapter(frameAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvmusic.setLayoutManager(layoutManager1);
        // Birthday videos list the birthday tracks first. Any other type lists all tracks in a
        // different order.
        if(MainActivity.videotype.equals("Birthday")) {
            ButtonsAdapter_recycler adapterForRecycleview = new ButtonsAdapter_recycler(this, Resource_Class.birthday_music_icons, Resource_Class.birthday_music_text, Temp_values.FrameType.STICKERS, 0);
            rvmusic.setAdapter(adapterForRecycleview);
        } else {
            ButtonsAdapter_recycler adapterForRecycleview = new ButtonsAdapter_recycler(Birthday_Video_preview_activity.this, Resource_Class.all_music_icons, Resource_Class.all_music_text, Temp_values.FrameType.STICKERS, 0);
            rvmusic.setAdapter(adapterForRecycleview);
        }
    }

    /**
     * Looks up the views used by playback and the text panel and attaches their adapters. It must
     * run before init(), which reads seekBar, tvEndTime and ivPreview.
     */
    private void bindView() {
        flLoader = findViewById(R.id.flLoader);

        ivPreview = (ImageView) findViewById(R.id.previewImageView1);

        seekBar = (SeekBar) findViewById(R.id.sbPlayTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        tvTime = (TextView) findViewById(R.id.tvTime);
        llEdit = (LinearLayout) findViewById(R.id.llEdit);
        ivPlayPause = findViewById(R.id.ivPlayPause);
        ivFrame = (ImageView) findViewById(R.id.ivFrame);
        rvSelectedImages = (RecyclerView) findViewById(R.id.rvSelectedImages);
        rvimages = (RecyclerView) findViewById(R.id.rvimages);
        rvThemes = (RecyclerView) findViewById(R.id.rvThemes);
        rvFrame = (RecyclerView) findViewById(R.id.rvFrame);
        rvmusic = (RecyclerView) findViewById(R.id.rvmusic);
        music_lay = (RelativeLayout) findViewById(R.id.music_lay);
        textScroll=(RecyclerView)findViewById(R.id.text_scroll);
        textLayout=(LinearLayout)findViewById(R.id.text_layout);
        textColorBar=(SeekBarColorPicker)findViewById(R.id.text_color);

        title_layout = (LinearLayout) findViewById(R.id.title_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        textScroll.setLayoutManager(layoutManager);
        // The font list shows the fontValues labels. A tap reaches onTextClicked with the same
        // index, which selects from fontFiles.
        TextAdapter_recycleview adapter_recycleview=new TextAdapter_recycleview(this,fontValues, Temp_values.FrameType.TEXTS,0);
        textScroll.setAdapter(adapter_recycleview);

        if(textColorBar!=null){
            // Color changes apply only to text views with a visible border. That border marks the
            // text selected by onTouchDown or just added by addtextsticker.
            textColorBar.setOnColorSeekbarChangeListener(new SeekBarColorPicker.OnColorSeekBarChangeListener() {
                @Override
                public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
                    int len = stickerViewLayout.getChildCount();
                    for (int i = 0; i < len; i++) {
                        View v = stickerViewLayout.getChildAt(i);
                        if (v instanceof AutofitTextRel) {
                            AutofitTextRel view = ((AutofitTextRel) v);

                            if (view != null && view.getBorderVisibility()) {
                                view.setTextColor(color);
                                v.invalidate();
                            }
                        }

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

        // Thumbnail strip of the selected images.
        selectedImageAdapter = new SelectedImageAdapter1(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvimages.setLayoutManager(manager);
        rvimages.setAdapter(selectedImageAdapter);

        selectedImageAdapter.notifyDataSetChanged();



    }

    SeekBarColorPicker textColorBar;

    /**
     * Routes tab and control clicks to onClick. seekBar and imageEditAdapter must already exist,
     * created by bindView and setUpThemeAdapter through init.
     */
    private void addListner() {
        findViewById(R.id.ibApplyTheme).setOnClickListener(this);
        findViewById(R.id.ibApplyFrame).setOnClickListener(this);
        findViewById(R.id.ibAddImages).setOnClickListener(this);
        findViewById(R.id.video_clicker).setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        findViewById(R.id.ibAddMusic).setOnClickListener(this);
        findViewById(R.id.ibAddSticker).setOnClickListener(this);
        findViewById(R.id.ibAddText).setOnClickListener(this);
        findViewById(R.id.ibAddDuration).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ibEditMode).setOnClickListener(this);
        imageEditAdapter.setOnItemClickListner(new itemclk());
    }

    /**
     * After a tap in the image edit list, resizes the seek bar to 30 steps per gap for the current
     * image count. For example, 6 images give a max of 150.
     */
    class itemclk implements OnItemClickListner<Object> {
        @Override
        public void onItemClick(View view, Object object) {
            seekBar.setMax((arrayList.size() - 1) * 30);
        }
    }

    /**
     * Allows dragging in all four directions and no swiping on the image strip.
     */
    ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.START | ItemTouchHelper.END);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Accepting every move hands the actual reorder to onMoved.
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        }

        @Override
        public void onMoved(final RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            // Swaps the two items by adapter position. application.min_pos keeps the smallest
            // index touched so far: a move from 5 to 2 with min_pos at 10000 leaves it at 2.
            imageEditAdapter.swap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            application.min_pos = Math.min(application.min_pos, Math.min(fromPos, toPos));
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    };

    /**
     * Sets up the toolbar, the timing labels, the adapters, the first preview picture and
     * playback. It relies on onCreate having already set application and durationText, and on
     * bindView for the other views.
     */
    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        done_main = (Button) findViewById(R.id.done_main);
        setSupportActionBar(toolbar);
        done_main.setVisibility(View.VISIBLE);
        Fonts.setTextFontsLatoRegular(Birthday_Video_preview_activity.this, done_main);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        toolbarText = (TextView) findViewById(R.id.toolbarText1);
        toolbarText.setText("Video Preview");
        Fonts.setTextFontsLatoRegular(Birthday_Video_preview_activity.this, toolbarText);


        // Reads the saved seconds per image. application was already assigned in onCreate, so the
        // reassignment a few steps later leaves this value unchanged.
        seconds = application.getSecond();
        LayoutInflater inflater = LayoutInflater.from(this);
        glide = Glide.with(this);
        application = MyApplication.getInstance();

        arrayList = application.getSelectedImages();
        // Uses 30 steps per gap, so 5 selected images give a max of 120 and a single image gives
        // 0.
        seekBar.setMax((arrayList.size() - 1) * 30);
        // The end time counts the gaps between images at the current seconds per image.
        // displayImage later recomputes it the same way.
        total = (int) ((arrayList.size() - 1) * seconds);
        tvEndTime.setText(String.format("%02d:%02d", (total / 60), (total % 60)));
        try {
            // Parses the MM:SS text back into seconds. For example, 00:08 gives 0 * 60 + 8 = 8.
            String endTime = tvEndTime.getText().toString();
            int minutes = Integer.parseInt(endTime.substring(0, 2));
            int secs = Integer.parseInt(endTime.substring(3));
            long sum = minutes * 60 + secs;
            long sec = TimeUnit.SECONDS.toSeconds(sum);
            // The label prints the seconds per picture in use.
            durationText.setText(String.format("Speed: " + seconds + "sec/pic, Total: " + sec + "sec"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        setUpThemeAdapter();
        try {
            // Shows the first selected image until rendered frames arrive. A missing or empty list
            // ends up in the catch.
            glide.load(application.getSelectedImages().get(0).imagePath).into(ivPreview);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setTheme prepares the music, and lockRunnable.play starts the tick chain.
        setTheme();
        lockRunnable.play();

    }

    /**
     * Pauses only a player that is playing, so a null or idle player is left alone.
     */
    private void pauseMusic() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * Starts the music unless the loader is showing. In that case displayImage starts it later,
     * when it hides the loader on the first step past index 0.
     */
    private void playMusic() {
        try {
            if (flLoader.getVisibility() != View.VISIBLE) {
                if (mPlayer != null && !mPlayer.isPlaying()) {
                    mPlayer.start();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the player with a new looping one for application.getMusicData().track_data,
     * releasing the old one first. MediaPlayer.create already returns a prepared player, and any
     * exception from the extra prepare() is caught and logged. With no MusicData the old player is
     * kept.
     */
    private void reinitMusic() {
        MusicData musicData = application.getMusicData();
        if (musicData != null) {
            try {
                if (mPlayer != null) { mPlayer.release(); mPlayer = null; }
                mPlayer = MediaPlayer.create(this, Uri.parse(musicData.track_data));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mPlayer != null)
                mPlayer.setLooping(true);
            try {
                if (mPlayer != null)
                    mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void seekMediaPlayer() {

        if (mPlayer != null) {
            try {
                // Maps the frame index to milliseconds as index / 30 * seconds * 1000, then wraps
                // it by the track length. Index 45 at 2 s gives 3000 ms. A zero duration throws
                // ArithmeticException, which is caught.
                mPlayer.seekTo((int) (((imageIndex / 30f) * seconds) * 1000) % mPlayer.getDuration());
            } catch (ArithmeticException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Advances one step per call. At the end of the bar it rewinds to 0 and stops. Otherwise, if
     * the requested frame has been rendered, it loads application.videoImages[imageIndex] into
     * ivPreview, increments imageIndex and refreshes the clock and duration labels. Any exception
     * recreates the Glide manager.
     */
    private synchronized void displayImage() {
        try {
            // Reaching max means the last image has been shown. stop() pauses, rebuilds the music
            // from the start and resets the progress to 0.
            if (imageIndex >= seekBar.getMax()) {
                imageIndex = 0;
                lockRunnable.stop();
            } else {


                // First step after a restart: frames now exist, so the loader hides and the music
                // starts.
                if (imageIndex > 0 && flLoader.getVisibility() == View.VISIBLE) {
                    flLoader.setVisibility(View.GONE);
                    if (mPlayer != null && !mPlayer.isPlaying())
                        mPlayer.start();
                }
                // Secondary progress holds the number of rendered frames. Playback steps only
                // while progress is below it, so the preview waits on the service instead of
                // running past it.
                seekBar.setSecondaryProgress(application.videoImages.size());
                if (seekBar.getProgress() < seekBar.getSecondaryProgress()) {
                    // Wraps the index into the rendered range. With 40 frames, index 40 becomes 0.
                    imageIndex %= application.videoImages.size();

                    glide.asBitmap()
                            .load(application.videoImages.get(imageIndex))
                            .signature(new MediaStoreSignature("image/*", System.currentTimeMillis(), 0))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(new bitload());
                    // Pre-increment: the progress and the clock show the step after the frame just
                    // requested.
                    int pp = ++imageIndex;
                    if (!isSeeking) {
                        seekBar.setProgress(pp);
                    }

                    // The clock is index / 30 * seconds. Index 90 at 2 s shows 00:06.
                    int totalSeconds = (int) ((((float) this.imageIndex / 30) * seconds));
                    int minutes = totalSeconds / 60;
                    int secs = totalSeconds % 60;
                    tvTime.setText(String.format("%02d:%02d", minutes, secs));
                    // Recomputed on every step so a changed seconds value shows up at once.
                    total = (int) ((arrayList.size() - 1) * seconds);
                    tvEndTime.setText(String.format("%02d:%02d", (total / 60), (total % 60)));
                    String endTime = tvEndTime.getText().toString();
                    int endMinutes = Integer.parseInt(endTime.substring(0, 2));
                    int endSecs = Integer.parseInt(endTime.substring(3));
                    long sum = endMinutes * 60 + endSecs;
                    long sec = TimeUnit.SECONDS.toSeconds(sum);
                    durationText.setText(String.format("Speed: " + seconds + "sec/pic, Total: " + sec + "sec"));
                }
            }
        } catch (Exception e) {
            glide = Glide.with(this);
        }
    }

    /**
     * Each tab case hides the other panels and recolors the tabs. Most cases also call
     * disablestickers so no sticker stays selected while another panel is open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibApplyTheme:
                rvThemes.setVisibility(View.VISIBLE);
                rvFrame.setVisibility(View.GONE);
                rvmusic.setVisibility(View.GONE);
                music_lay.setVisibility(View.GONE);
                title_layout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                sdcard_music.setVisibility(View.GONE);
                themeTab.setBackgroundResource(R.drawable.background_button_red);
                frameTab.setBackgroundResource(R.drawable.background_button_black1);
                imagesTab.setBackgroundResource(R.drawable.background_button_black1);
                musicTab.setBackgroundResource(R.drawable.background_button_black1);
                stickerTab.setBackgroundResource(R.drawable.background_button_black1);
                textTab.setBackgroundResource(R.drawable.background_button_black1);
                durationTab.setBackgroundResource(R.drawable.background_button_black1);
                disablestickers();
                break;

            case R.id.ibApplyFrame:
                rvFrame.setVisibility(View.VISIBLE);
                rvThemes.setVisibility(View.GONE);
                rvmusic.setVisibility(View.GONE);
                music_lay.setVisibility(View.GONE);
                title_layout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                sdcard_music.setVisibility(View.GONE);

                themeTab.setBackgroundResource(R.drawable.background_button_black1);
                frameTab.setBackgroundResource(R.drawable.background_button_red);
                imagesTab.setBackgroundResource(R.drawable.background_button_black1);
                musicTab.setBackgroundResource(R.drawable.background_button_black1);
                stickerTab.setBackgroundResource(R.drawable.background_button_black1);
                textTab.setBackgroundResource(R.drawable.background_button_black1);
                durationTab.setBackgroundResource(R.drawable.background_button_black1);
                disablestickers();
                break;

            case R.id.ibAddImages:
                themeTab.setBackgroundResource(R.drawable.background_button_black1);
                frameTab.setBackgroundResource(R.drawable.background_button_black1);
                imagesTab.setBackgroundResource(R.drawable.background_button_red);
                musicTab.setBackgroundResource(R.drawable.background_button_black1);
                stickerTab.setBackgroundResource(R.drawable.background_button_black1);
                textTab.setBackgroundResource(R.drawable.background_button_black1);
                durationTab.setBackgroundResource(R.drawable.background_button_black1);
                sdcard_music.setVisibility(View.GONE);
                rvThemes.setVisibility(View.GONE);
                rvFrame.setVisibility(View.GONE);
                flLoader.setVisibility(View.GONE);
                rvmusic.setVisibility(View.GONE);
                music_lay.setVisibility(View.GONE);
                title_layout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                // Image edit tab: raises MyApplication.isBreak, turns on edit mode and snapshots
                // the current images into editImages.
                MyApplication.isBreak = true;
                application.isEditModeEnable = true;
                editImages.clear();
                editImages.addAll(arrayList);
                disablestickers();
                break;

            // Toggles playback. The play icon fades in on pause and fades out on play.
            case R.id.video_clicker:
                if (lockRunnable.isPause()) {
                    lockRunnable.play();
                    disablestickers();
                } else {
                    lockRunnable.pause();
                    disablestickers();
                }
                break;

            case R.id.ibAddMusic:
                themeTab.setBackgroundResource(R.drawable.background_button_black1);
                textTab.setBackgroundResource(R.drawable.background_button_black1);
                musicTab.setBackgroundResource(R.drawable.background_button_red);
                frameTab.setBackgroundResource(R.drawable.background_button_black1);
                imagesTab.setBackgroundResource(R.drawable.background_button_black1);
                stickerTab.setBackgroundResource(R.drawable.background_button_black1);
                durationTab.setBackgroundResource(R.drawable.background_button_black1);
                sdcard_music.setVisibility(View.VISIBLE);
                rvThemes.setVisibility(View.GONE);
                rvFrame.setVisibility(View.GONE);
                title_layout.setVisibility(View.GONE);
                flLoader.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);

                // Remembers the music tab as the active one.
                id = R.id.ibAddMusic;
                rvmusic.setVisibility(View.VISIBLE);
                music_lay.setVisibility(View.VISIBLE);
                disablestickers();
                break;

            case R.id.ibAddSticker:
                themeTab.setBackgroundResource(R.drawable.background_button_black1);
                frameTab.setBackgroundResource(R.drawable.background_button_black1);
                imagesTab.setBackgroundResource(R.drawable.background_button_black1);
                musicTab.setBackgroundResource(R.drawable.background_button_black1);
                stickerTab.setBackgroundResource(R.drawable.background_button_red);
                textTab.setBackgroundResource(R.drawable.background_button_black1);
                durationTab.setBackgroundResource(R.drawable.background_button_black1);
                rvThemes.setVisibility(View.GONE);
                rvFrame.setVisibility(View.GONE);
                title_layout.setVisibility(View.GONE);
                rvmusic.setVisibility(View.GONE);
                music_lay.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                sdcard_music.setVisibility(View.GONE);
                disablestickers();
                // The result comes back to onActivityResult under STICKERS_RESULT.
                Intent i = new Intent(this, Sticker_Selection.class);
                startActivityForResult(i, STICKERS_RESULT);
                break;

            case R.id.ibAddText:
                themeTab.setBackgroundResource(R.drawable.background_button_black1);
                frameTab.setBackgroundResource(R.drawable.background_button_black1);
                imagesTab.setBackgroundResource(R.drawable.background_button_black1);
                musicTab.setBackgroundResource(R.drawable.background_button_black1);
                stickerTab.setBackgroundResource(R.drawable.background_button_black1);
                textTab.setBackgroundResource(R.drawable.background_button_red);
                durationTab.setBackgroundResource(R.drawable.background_button_black1);
                rvThemes.setVisibility(View.GONE);
                rvFrame.setVisibility(View.GONE);
                title_layout.setVisibility(View.GONE);
                rvmusic.setVisibility(View.GONE);
                music_lay.setVisibility(View.GONE);
                sdcard_music.setVisibility(View.GONE);
                disablestickers();
                // Text entry dialog: no title, full screen, transparent background, and not
                // cancelable by back or an outside touch, so only its two buttons close it.
                Dialog mDialog = new Dialog(this);
                mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mDialog.setContentView(R.layout.custom_dialog_text);
                mDialog.setCancelable(false);
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                mDialog.getWindow().setGravity(Gravity.CENTER);
                textEditText = (EditText) mDialog.findViewById(R.id.edittext_dialog);
                // Forces the soft keyboard open for the field.
                showkeyboard();
                mDialog.findViewById(R.id.cancel_button).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // closekeyboard needs textEditText, assigned just above, for its
                                // window token.
                                closekeyboard();
                                mDialog.dismiss();
                            }
                        });


                mDialog.findViewById(R.id.donetext_button).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty input keeps the dialog open and shows a toast.
                                if (textEditText.getText().toString().equals("")) {
                                    Toast.makeText(Birthday_Video_preview_activity.this, "Fields are empty...", Toast.LENGTH_LONG).show();
                                } else {
                                    closekeyboard();
                                    mDialog.dismiss();
                                    try {
                                        Thread.sleep(200);

                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    // New text uses font f1.ttf, green, fully opaque (alpha 255).
                                    // The text panel then opens so it can be restyled at once.
                                    addtextsticker(textEditText.getText().toString().trim(), "f1.ttf", Color.GREEN,
                                            255);
                                    textLayout.setVisibility(View.VISIBLE);
                                    textScroll.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                mDialog.show();


                break;


            case R.id.ibAddDuration:
                themeTab.setBackgroundResource(R.drawable.background_button_black1);
                frameTab.setBackgroundResource(R.drawable.background_button_black1);
                imagesTab.setBackgroundResource(R.drawable.background_button_black1);
                musicTab.setBackgroundResource(R.drawable.background_button_black1);
                stickerTab.setBackgroundResource(R.drawable.background_button_black1);
                textTab.setBackgroundResource(R.drawable.background_button_black1);
                durationTab.setBackgroundResource(R.drawable.background_button_red);
                rvThemes.setVisibility(View.GONE);
                rvFrame.setVisibility(View.GONE);
                // The duration tab shows title_layout and hides the other panels.
                title_layout.setVisibility(View.VISIBLE);
                rvmusic.setVisibility(View.GONE);
                music_lay.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                sdcard_music.setVisibility(View.GONE);
                disablestickers();

                break;

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ibEditMode1:
                rvThemes.setVisibility(View.GONE);
                rvFrame.setVisibility(View.GONE);
                rvmusic.setVisibility(View.GONE);
                music_lay.setVisibility(View.GONE);
                title_layout.setVisibility(View.GONE);
                flLoader.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                sdcard_music.setVisibility(View.GONE);
                application.isEditModeEnable = true;
                lockRunnable.pause();
                break;
        }
    }

    /**
     * Adds a text view sized 200 by 100 dp, offset by half its width from the middle of the screen
     * width. It is added to stickerViewLayout before setTextInfo applies the settings. Turning the
     * border on marks it as the target of the color and font controls.
     */
    public void addtextsticker(final String text, String font_name, int text_color, int text_alpha) {
        disablestickers();
        StickerTextInfo st = new StickerTextInfo();

        st.setPOS_X(displayMetrics.widthPixels / 2 - ImageUtils.dpToPx(this, 100));
        st.setPOS_Y(displayMetrics.widthPixels / 2 - ImageUtils.dpToPx(this, 100));
        st.setWIDTH(ImageUtils.dpToPx(this, 200));
        st.setHEIGHT(ImageUtils.dpToPx(this, 100));
        st.setTEXT(text);
        st.setFONT_NAME(font_name);
        st.setTEXT_COLOR(text_color);
        st.setTEXT_ALPHA(text_alpha);
        final AutofitTextRel fl = new AutofitTextRel(this);
        stickerViewLayout.addView(fl);
        fl.setTextInfo(st, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A generated id is set only on API 17 and up, where generateViewId exists.
            fl.setId(View.generateViewId());
        }
        fl.setOnTouchCallbackListener(this);
        fl.setBorderVisibility(true);


    }

    /**
     * toggleSoftInput flips the keyboard state, so calling this while it is shown would hide it.
     */
    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Hides the keyboard using the dialog field's window token. textEditText must already be set.
     */
    public void closekeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textEditText.getWindowToken(), 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeeking = false;
    }

    /**
     * Every change, from the user or from code, moves imageIndex. Only during a drag does it also
     * clamp to the rendered frames, show that frame and seek the music. The clamp's setProgress
     * can re-enter this method with the smaller value.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        imageIndex = progress;
        if (isSeeking) {
            try {
                seekBar.setProgress(Math.min(progress, seekBar.getSecondaryProgress()));
                displayImage();
                seekMediaPlayer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Pauses the tick chain and the music when the screen leaves the foreground. onResume does not
     * restart them, so playback stays paused until the preview is tapped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (lockRunnable != null && !lockRunnable.isPause())
                lockRunnable.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for frame render progress, which arrives in onImageProgress.
        application.setOnProgressReceiver(this);
    }

    /**
     * Drives preview playback on the main-thread handler. Each run shows a frame and, while not
     * paused, reposts itself after seconds * 50 ms; at 2 s per image that is 100 ms per step.
     * play, pause and stop also control the music and the play icon fade.
     */
    class LockRunnable implements Runnable {
        boolean paused = false;
        ArrayList<StickerTextInfo> infoArrayList = new ArrayList<>();

        public boolean isPause() {
            return paused;
        }

        LockRunnable() {

        }

        public void play() {
            try {
                paused = false;
                playMusic();
                // Removing first leaves at most one pending post. Without it, tapping play twice
                // would run two chains at double speed.
                handler.removeCallbacks(lockRunnable);
                handler.postDelayed(lockRunnable,
                        Math.round(seconds * 50)
                );
                Animation animation = new AlphaAnimation(1, 0);
                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setAnimationListener(new butnvis());
                ivPlayPause.startAnimation(animation);
                // First play after edit mode: shows the edit bar and clears edit mode. It also
                // restarts frame rendering when Create_Images_Service reports it has finished.
                if (llEdit.getVisibility() != View.VISIBLE) {
                    llEdit.setVisibility(View.VISIBLE);
                    application.isEditModeEnable = false;
                    if (Create_Images_Service.isImageComplate) {
                        Intent i = new Intent(getApplicationContext(), Create_Images_Service.class);
                        i.putExtra("selected_theme", application.getCurrentTheme());
                        startService(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        public void pause() {
            paused = true;
            pauseMusic();

            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(500);
            animation.setFillAfter(true);
            ivPlayPause.startAnimation(animation);
            animation.setAnimationListener(new plybtn());
        }

        /**
         * Rewinds to frame 0 with the music stopped and rebuilt from the current MusicData, and
         * leaves playback paused.
         */
        public void stop() {
            pause();
            imageIndex = 0;
            if (mPlayer != null)
                mPlayer.stop();
            reinitMusic();
            seekBar.setProgress(imageIndex);
        }

        @Override
        public void run() {
            try {
                displayImage();
                // A paused runnable shows this last frame and does not repost.
                if (!paused)
                    handler.postDelayed(lockRunnable,
                            Math.round(seconds * 50)
                    );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Makes the play icon visible as it fades in on pause.
         */
        class plybtn implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {
                ivPlayPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * Hides the icon once it has faded out on play, so its visibility matches the final alpha
         * kept by fillAfter.
         */
        class butnvis implements Animation.AnimationListener {
            @Override
            public void onAnimationStart(Animation animation) {
                ivPlayPause.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivPlayPause.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }
    }

    /**
     * Export trigger. Only when done was pressed (doneclk is 1) and frames reach 100 does it close
     * the progress dialog and call loadProgress. doneclk then returns to 0.
     */
    @Override
    public void onImageProgress(int imageProgress) {
        if (doneclk == 1 && imageProgress == 100) {
            if (progressDialog != null) {
                progressDialog.dismissProgressDialog();
            }
            System.out.println("mani load progress");
            loadProgress();
            doneclk = 0;
        }
    }

    @Override
    public void onImageProgressUpdate(int progress) {
    }

    @Override
    public void onProgressFinish(String videoPath) {
    }

    @Override
    public void onVideoProgressUpdate(int progress) {
    }


    /**
     * Captures the overlay only when a frame is set or stickers exist. Borders are hidden first so
     * they do not appear in the picture, and the capture is scaled to VIDEO_WIDTH by VIDEO_HEIGHT
     * into MyApplication.frame_sticker_pic. It then starts the video service, closes both dialogs
     * and opens New_Gallery. With neither a frame nor stickers, frame_sticker_pic stays null as
     * set in onCreate.
     */
    private void loadProgress() {
        if(getFrame()!=-1||(!(stickerViewLayout.getChildCount()==0))||(!(stickerViewLayout.getChildCount()==0))) {

            if (stickerViewLayout.getChildCount() > 0) {
                disablestickers();
            }

            if (stickerViewLayout.getChildCount() > 0) {
                disablestickers();
            }
            // The drawing cache gives a bitmap of the frame image and the sticker layout exactly
            // as drawn on screen.
            captureRelativeLayout.setDrawingCacheEnabled(true);
            captureRelativeLayout.buildDrawingCache(true);
            MyApplication.frame_sticker_pic = Bitmap.createScaledBitmap(captureRelativeLayout.getDrawingCache(), MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT, true);
        }
        try {
            System.out.println("mani load service enter");
            startService(new Intent(this, Create_video_audio_Service.class));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        progressDialog.dismissProgressDialog();
        loadingDialog.dismissProgressDialog();
        Intent i = new Intent(this, New_Gallery.class);
        // This screen finishes right after starting New_Gallery.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
      overridePendingTransition(R.anim.fade_in,R.anim.fade_out );
        finish();


    }

    /**
     * Cancels notification 1001 before the screen closes.
     */
    @Override
    public void onBackPressed() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
        // Stops the frame render and drops its frames; edit mode is left as it is.
        MyApplication.isBreak = true;
        application.videoImages.clear();
        super.onBackPressed();

    }

    /**
     * Dialog button that does nothing, so the user stays on this screen.
     */
    class StayHere implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }

    }

    /**
     * Stops a playing player, then releases it.
     */
    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
        }
        super.onDestroy();

    }

    /**
     * Dialog action that drops rendered frames, raises isBreak, cancels notification 1001, turns
     * edit mode back on with a fresh editImages copy and closes the screen.
     */
    class Goback implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog, int which) {
            application.videoImages.clear();
            MyApplication.isBreak = true;
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
            flLoader.setVisibility(View.GONE);
            application.isEditModeEnable = true;
            editImages.clear();
            editImages.addAll(arrayList);

            finish();
        }

    }


    /**
     * Starts frame rendering before the layout is inflated, then builds the screen. videoImages is
     * cleared and isBreak reset first so the service starts from an empty list. The whole body
     * sits in one try, so an exception is logged and the rest of the setup is skipped.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {

            application = MyApplication.getInstance();
            application.videoImages.clear();
            MyApplication.isBreak = false;
            final Intent i = new Intent(getApplicationContext(), Create_Images_Service.class);
            i.putExtra("selected_theme", application.getCurrentTheme());
            startService(i);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.videomaker_activity_preview);
            // The temp folders must exist before any audio or frame file is written.
            if (!TEMP_DIRECTORY.exists()) {
                TEMP_DIRECTORY.mkdirs();
            }
            if (!TEMP_VID_DIRECTORY.exists()) {
                TEMP_VID_DIRECTORY.mkdirs();
            }
            // Default track by video type, the same choice startVideo makes.
            if(MainActivity.videotype.equals("Birthday")) {
                music_id = R.raw.birthdayfive;
            }else{
                music_id=R.raw.softtender;
            }
            // Keeps the screen on during preview.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Clears any capture from an earlier export so loadProgress starts fresh.
            MyApplication.frame_sticker_pic = null;
            // stickerViewLayout and displayMetrics must be set before bindView, whose color
            // listener and the text tools use them.
            stickerViewLayout = (RelativeLayout) (findViewById(R.id.sticker_view_layout));
            displayMetrics = getResources().getDisplayMetrics();


            themeTab = (LinearLayout) findViewById(R.id.ibApplyTheme);
            frameTab = (LinearLayout) findViewById(R.id.ibApplyFrame);
            imagesTab = (LinearLayout) findViewById(R.id.ibAddImages);
            musicTab = (LinearLayout) findViewById(R.id.ibAddMusic);
            stickerTab = (LinearLayout) findViewById(R.id.ibAddSticker);
            durationTab = (LinearLayout) findViewById(R.id.ibAddDuration);
            textTab = (LinearLayout) findViewById(R.id.ibAddText);

            themeTab.setBackgroundResource(R.drawable.background_button_red);
            frameTab.setBackgroundResource(R.drawable.background_button_black1);
            imagesTab.setBackgroundResource(R.drawable.background_button_black1);
            musicTab.setBackgroundResource(R.drawable.background_button_black1);
            stickerTab.setBackgroundResource(R.drawable.background_button_black1);
            textTab.setBackgroundResource(R.drawable.background_button_black1);
            durationTab.setBackgroundResource(R.drawable.background_button_black1);
            // durationText must be found before init(), which writes to it.
            durationText = (TextView) findViewById(R.id.durationimag);

            // Order matters: bindView finds the views, init uses them and starts playback, and
            // addListner needs imageEditAdapter created during init.
            bindView();
            init();
            addListner();

            captureRelativeLayout = (RelativeLayout) findViewById(R.id.captureRelativeLayout);
            scaleRelLayout = (RelativeLayout) findViewById(R.id.scaleRelLayout);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            ViewGroup.LayoutParams layoutParams = scaleRelLayout.getLayoutParams();
            // The three stacked views each take 53% of the screen height; 2000 px gives 1060 px.
            // Changing the params before the first layout pass is enough for them to apply.
            layoutParams.height = (int) (displaymetrics.heightPixels * 0.53);
            ViewGroup.LayoutParams captureParams = captureRelativeLayout.getLayoutParams();
            captureParams.height = (int) (displaymetrics.heightPixels * 0.53);

            ViewGroup.LayoutParams previewParams = ivPreview.getLayoutParams();
            previewParams.height = (int) (displaymetrics.heightPixels * 0.53);



            // Touching the preview area deselects all stickers and consumes the event.
            scaleRelLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    disablestickers();
                    return true;
                }
            });

            final Animation bounce = AnimationUtils.loadAnimation(this, R.anim.btn_bounce);
            // The done button bounces, then MyCustomAsyncTask starts the export wait when the
            // animation ends.
            done_main.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    view.startAnimation(bounce);
                    bounce.setAnimationListener(new Animation.AnimationListener() {
                        public void onAnimationEnd(Animation anim) {
                            new MyCustomAsyncTask().execute();
                        }

                        public void onAnimationRepeat(Animation arg0) {
                        }

                        public void onAnimationStart(Animation arg0) {
                        }
                    });
                }
            });

            seekbarDuration1 = (BubbleSeekBar) findViewById(R.id.seekbarDuration);
            // Starts at 3, matching prog's initial value.
            seekbarDuration1.setProgress(3f);
            seekbarDuration1.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v) {
                    prog = i;
                }

                @Override
                public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

                }

                @Override
                public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v) {
                    // Applies the new seconds per image on release: duration[prog] is stored on
                    // MyApplication, then playback rewinds, the loader shows and play resumes
                    // after 800 ms.
                    seconds = duration[prog];
                    application.setSecond(seconds);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
            });

            sdcard_music = (LinearLayout) findViewById(R.id.sdcard_music);
            // Device music picker, which returns with request code 101.
            sdcard_music.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    flLoader.setVisibility(View.GONE);
                    id = R.id.ibAddMusic;
                    loadSongSelection();
                    if (playIcons != null) {
                        for (int i = 0; i < playIcons.size() - 1; i++) {
                            playIcons.get(i).setImageResource(R.drawable.play);
                        }
                        playIcons.get(0).setBackgroundResource(R.drawable.background_button_black1);
                        playIcons.get(1).setBackgroundResource(R.drawable.background_button_black1);
                        playIcons.get(2).setBackgroundResource(R.drawable.background_button_black1);
                        playIcons.get(3).setBackgroundResource(R.drawable.background_button_black1);
                        playIcons.get(4).setBackgroundResource(R.drawable.background_button_black1);
                    }
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sets MyApplication.musicclk to 2 and opens Music_list_activity for result 101.
     */
    private void loadSongSelection() {
        MyApplication.musicclk=2;
        Intent intent = new Intent(this, Music_list_activity.class);
        startActivityForResult(intent, 101);
    }



    /**
     * Handles the sticker picker (420) and the device music picker (101). Edit mode is cleared for
     * any result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        application.isEditModeEnable = false;
        if (requestCode == STICKERS_RESULT) {
            if (resultCode == RESULT_OK) {
                // The position defaults to 0 when the extra is missing.
                stickerposition = data.getIntExtra("sticker_position", 0);
                // The sticker picker hands back the chosen sticker's address under "sticker".
                if (data.getStringExtra("sticker") != null) {
                    addPickedSticker(data.getStringExtra("sticker"));
                } else {
                // Bundled sticker: decoded from Resource_Class.hb and trimmed to its
                // non-transparent area.
                addSticker("", "", cropTransparent(BitmapFactory.decodeResource(getResources(), Resource_Class.hb[stickerposition])));
                }
            }
        }
        if (requestCode == 101) {
            try {
                // Copies the chosen track into temp_audio/audio.mp3. It reads the whole file into
                // memory in 50-byte reads, then writes it in one go.
                TEMP_DIRECTORY_AUDIO.mkdirs();

                MusicData musicData=application.getMusicData();
                // getMusicData() must already be set by the picker; a null value ends up in the
                // outer catch.
                FileInputStream in = new FileInputStream(musicData.track_data);
                BufferedInputStream bis = new BufferedInputStream(in);
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] temp = new byte[50];
                int bytesRead = 0;
                try {

                    while((bytesRead = bis.read(temp, 0, temp.length)) != -1) {
                        buf.write(temp, 0, bytesRead);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bis.close();
                File output = new File(getFilesDir().getAbsolutePath() + File.separator+ "BirthdayVideos" + File.separator + "Videos" + File.separator + "temp_audio" + File.separator +"audio.mp3");
                output.getParentFile().mkdirs();

                try {
                    FileOutputStream fos = new FileOutputStream(output);
                    fos.write(buf.toByteArray());
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Marks that a chosen track is in use so setTheme keeps it, then restarts playback
                // from frame 0. reinitMusic plays the MusicData path, not the copy.
                application.isFromSdCardAudio = true;
                imageIndex = 0;
                reinitMusic();
                if (lockRunnable != null)
                    lockRunnable.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs when a text view is deleted: closes the text panel and returns the tabs to the theme
     * panel.
     */
    @Override
    public void onDelete() {
        textLayout.setVisibility(View.GONE);
        textScroll.setVisibility(View.GONE);
        textTab.setBackgroundResource(R.drawable.background_button_black1);
        themeTab.setBackgroundResource(R.drawable.background_button_red);
        frameTab.setBackgroundResource(R.drawable.background_button_black1);
        imagesTab.setBackgroundResource(R.drawable.background_button_black1);
        musicTab.setBackgroundResource(R.drawable.background_button_black1);
        stickerTab.setBackgroundResource(R.drawable.background_button_black1);
        durationTab.setBackgroundResource(R.drawable.background_button_black1);

        rvThemes.setVisibility(View.VISIBLE);
        rvFrame.setVisibility(View.GONE);
        title_layout.setVisibility(View.GONE);
        rvmusic.setVisibility(View.GONE);
        sdcard_music.setVisibility(View.GONE);
    }

    @Override
    public void onEdit(View v, Uri uri) {
    }

    /**
     * Selection on touch. All borders are cleared first; a text view then opens the text panel and
     * highlights its tab, while an image sticker only gets its border back.
     */
    @Override
    public void onTouchDown(View v) {
        disablestickers();
        if (v instanceof AutofitTextRel) {
            textLayout.setVisibility(View.VISIBLE);
            textScroll.setVisibility(View.VISIBLE);
            textTab.setBackgroundResource(R.drawable.background_button_red);
            themeTab.setBackgroundResource(R.drawable.background_button_black1);
            frameTab.setBackgroundResource(R.drawable.background_button_black1);
            imagesTab.setBackgroundResource(R.drawable.background_button_black1);
            musicTab.setBackgroundResource(R.drawable.background_button_black1);
            stickerTab.setBackgroundResource(R.drawable.background_button_black1);
            durationTab.setBackgroundResource(R.drawable.background_button_black1);

            rvThemes.setVisibility(View.GONE);
            rvFrame.setVisibility(View.GONE);
            title_layout.setVisibility(View.GONE);
            rvmusic.setVisibility(View.GONE);
            sdcard_music.setVisibility(View.GONE);

        }
        if (v instanceof ResizableStickerView) {
            disablestickers();
            ((ResizableStickerView) v).setBorderVisibility(true);

        }
    }
    @Override
    public void onScaleDown(View v) {
    }

    @Override
    public void onScaleMove(View v) {
    }

    @Override
    public void onScaleUp(View v) {
    }

    @Override
    public void onRotateDown(View v) {
    }

    @Override
    public void onRotateMove(View v) {
    }

    @Override
    public void onRotateUp(View v) {
    }

    @Override
    public void onTouchMove(View v) {
    }

    @Override
    public void onTouchUp(View v) {
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onFramesClicked(int position) {
    }
    @Override
    public void onBgClicked(int position) {
    }
    @Override
    public void onDotsClicked(int position) {
    }

    /**
     * Sets the track for a tapped music position. When createAudio succeeds, playback restarts:
     * rewind, rebuild the player, stop, show the loader, and play after 800 ms. The two lists map
     * positions differently: softtender is position 5 in the birthday list and position 0 in the
     * other.
     */
    @Override
    public void onStickersClicked(int position) {
        if(MainActivity.videotype.equals("Birthday")) {
            poss = position;
            switch (position) {
                case 0:
                    music_id = R.raw.birthdayfive;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        // The loader stays on until the first new frame shows, which also keeps
                        // playMusic from starting the track early.
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
                case 1:
                    music_id = R.raw.birthdayfour;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
                case 2:
                    music_id = R.raw.birthdaythree;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
                case 3:
                    music_id = R.raw.birthdaytwo;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
                case 4:
                    music_id = R.raw.birthdayzero;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
                case 5:
                    music_id = R.raw.softtender;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
                case 6:
                    music_id = R.raw.happiness;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
                case 7:
                    music_id = R.raw.inspirational;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
                case 8:
                    music_id = R.raw.love;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
                case 9:
                    music_id = R.raw.happymood;
                    if(createAudio()) {
                        application.isFromSdCardAudio = true;
                        imageIndex = 0;
                        pauseMusic();
                        reinitMusic();
                        seekBar.setProgress(0);
                        lockRunnable.stop();
                        lockRunnable.pause();
                        flLoader.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                lockRunnable.play();
                            }
                        }, 800);
                    }
                    break;
            }
        } else{
        // Non-birthday list, whose order starts with the general tracks.
        poss = position;
        switch (position) {
            case 0:
                music_id = R.raw.softtender;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
            case 1:
                music_id = R.raw.happiness;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
            case 2:
                music_id = R.raw.inspirational;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
            case 3:
                music_id = R.raw.love;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
            case 4:
                music_id = R.raw.happymood;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
            case 5:
                music_id = R.raw.birthdayfive;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
            case 6:
                music_id=R.raw.birthdayfour;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
            case 7:
                music_id = R.raw.birthdaythree;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
            case 8:
                music_id = R.raw.birthdaytwo;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
            case 9:
                music_id = R.raw.birthdayzero;
                if(createAudio()) {
                    application.isFromSdCardAudio = true;
                    imageIndex = 0;
                    pauseMusic();
                    reinitMusic();
                    seekBar.setProgress(0);
                    lockRunnable.stop();
                    lockRunnable.pause();
                    flLoader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            lockRunnable.play();
                        }
                    }, 800);
                }
                break;
        }
    }
    }

    /**
     * Copies the raw track music_id into temp_audio/audio.mp3 in 1 KB chunks and prepares it once
     * to check it plays. It then stores a MusicData holding the path, a duration and the title
     * temp. Any exception returns false and leaves the previous MusicData in place.
     */
    private boolean createAudio() {
        TEMP_DIRECTORY_AUDIO.mkdirs();
        File audioFile = new File(TEMP_DIRECTORY_AUDIO,
                "audio.mp3");

        if (audioFile.exists()) {
            // The old copy is removed so the new track fully replaces it.
            deleteFile(audioFile);
        }
        InputStream inputStream = getResources().openRawResource(music_id);

        try {

            FileOutputStream fout = new FileOutputStream(audioFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {

                fout.write(buffer, 0, length);

            }
            fout.close();
            inputStream.close();


            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(audioFile.getAbsolutePath());
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.prepare();
            MusicData musicData = new MusicData();
            try {
                musicData.track_data = audioFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The duration comes from a separate probe first, then from the prepared player if
            // that gave 0. If both are 0 the activity finishes, yet true is still returned.
            long soundDuration = getDurationOfSound(Birthday_Video_preview_activity.this, audioFile);

            if (soundDuration != 0) {
                musicData.track_duration = soundDuration;
            } else {
                if (mp.getDuration() != 0) {
                    musicData.track_duration = mp.getDuration();
                } else {
                    finish();
                }
            }
            musicData.track_Title = "temp";
            application.setMusicData(musicData);
            mp.release();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns a length in milliseconds for a raw resource id (Integer), a path (String) or a File.
     * Matching uses exact getClass(), so any other type reaches prepare() with no source, which
     * throws and gives 0. Any failure, including null input, gives 0, and the player is released
     * in finally.
     */
    public static long getDurationOfSound(Context context, Object mLockObject) {
        MediaPlayer mp = new MediaPlayer();
        long duration = 0;

        try {
            if (mLockObject.getClass() == Integer.class) {
                AssetFileDescriptor afd = context.getResources().openRawResourceFd((Integer) mLockObject);

                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            }

            if (mLockObject.getClass() == String.class) {
                mp.setDataSource((String) mLockObject);
            }

            if (mLockObject.getClass() == File.class) {
                mp.setDataSource(((File)mLockObject).getAbsolutePath());
            }

            mp.prepare();
            duration = mp.getDuration();
        } catch (Exception ignored) {
        }
        finally {
            mp.release();
        }

        return duration;
    }

    /**
     * Applies fontFiles[potion] to each text view whose border is showing. Position 0 gives
     * f1.ttf.
     */
    @Override
    public void onTextClicked(int potion) {
            int len = stickerViewLayout.getChildCount();
            for (int i = 0; i < len; i++) {
                View v = stickerViewLayout.getChildAt(i);
                if (v instanceof AutofitTextRel) {
                    AutofitTextRel view = ((AutofitTextRel) v);
                    if (view != null && view.getBorderVisibility()) {

                        view.setTextFont( fontFiles[potion]);
                        v.invalidate();
                    }
                }

            }
    }
    /**
     * Preview labels for the font list, one per entry in fontFiles. Both arrays must keep the same
     * count of 15, because the tapped index selects from fontFiles.
     */
    private String[] fontValues = {
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC",
            "ABC"
    };
    // Font asset file names, f1 to f15
String[] fontFiles={
        "f1.ttf",
        "f2.ttf",
        "f3.ttf",
        "f4.ttf",
        "f5.ttf",
        "f6.ttf",
        "f7.ttf",
        "f8.ttf",
        "f9.ttf",
        "f10.ttf",
        "f11.ttf",
        "f12.ttf",
        "f13.ttf",
        "f14.ttf",
        "f15.ttf",

};
    /**
     * Keeps a track already chosen this session. Otherwise startVideo copies the default track off
     * the main thread and then starts playback.
     */
    public void setTheme() {
        if (application.isFromSdCardAudio) {
            reinitMusic();
            lockRunnable.play();
        } else {
            new startVideo().start();
        }
    }

    /**
     * Current frame resource id from MyApplication. -1 means no frame, which loadProgress and
     * FrameAdapter check for.
     */
    public int getFrame() {
        return application.getFrame();
    }

    /**
     * Restarts the preview from scratch. It clears rendered frames and isBreak and stops playback.
     * It then clears Glide memory now and the disk cache on a thread, deletes temp files in the
     * background, and replays with the loader shown.
     */
    public void reset() {
        MyApplication.isBreak = false;
        application.videoImages.clear();
        handler.removeCallbacks(lockRunnable);
        lockRunnable.stop();
        Glide.get(this).clearMemory();
        // Glide's clearDiskCache must run off the main thread.
        new clearcache().start();
        new delete_temp().execute();
        glide = Glide.with(this);
        flLoader.setVisibility(View.VISIBLE);
        setTheme();
    }

    /**
     * Shows the frame overlay, or clears it for -1, then saves the choice. Errors, out of memory
     * included, are logged, and in that case the choice is not saved.
     */
    public void setFrame(int resId) {
        try {

            if (resId == -1) {
                ivFrame.setImageDrawable(null);
            } else {

                ivFrame.setImageResource(resId);
            }

            application.setFrame(resId);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Glide's disk cache on its own thread.
     */
    class clearcache extends Thread {
        @Override
        public void run() {
            Glide.get(Birthday_Video_preview_activity.this).clearDiskCache();
        }
    }

    /**
     * Glide target that puts each loaded frame bitmap into the preview.
     */
    class bitload extends SimpleTarget<Bitmap> {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
            ivPreview.setImageBitmap(resource);
        }
    }

    /**
     * Lists the frame overlays for the current video type and marks the current frame with a
     * checkbox.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
        private LayoutInflater inflater;
        /**
         * Position picked last, refreshed on the next pick. It starts at 0.
         */
        private int lastPos = 0;
        private MyApplication application = MyApplication.getInstance();

        /**
         * Frame resource id for a position, taken from the birthday or the general array.
         */
        public int getItem(int position) {
            if(MainActivity.videotype.equals("Birthday")) {
                return Resource_Class.BirthdayFrame[position];
            }else{
                return Resource_Class.allFrame[position];
            }
        }

        public FrameAdapter(Birthday_Video_preview_activity context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(R.layout.videomaker_frame_items, parent, false));
        }

        @Override
        public int getItemCount() {
            if(MainActivity.videotype.equals("Birthday")) {
                return  Resource_Class.BirthdayFrame.length;
            }else {
                return  Resource_Class.allFrame.length;
            }
        }


        public class Holder extends RecyclerView.ViewHolder {
            private ImageView ivThumb;
            private TextView tvThemeName;
            private View clickableView;
            private View mainView;
            CheckBox checkBox;

            public Holder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.cbSelect);
                ivThumb = (ImageView) itemView.findViewById(R.id.ivThumb);
                tvThemeName = (TextView) itemView.findViewById(R.id.tvThemeName);
                clickableView = itemView.findViewById(R.id.clickableView);
                mainView = itemView;
            }
        }

        @Override
        public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") final int position) {
            final int frame = getItem(position);


            holder.ivThumb.setScaleType(ImageView.ScaleType.FIT_XY);
            if(MainActivity.videotype.equals("Birthday")) {
                Glide.with(application).load(Resource_Class.birthdaydrawable[position]).into(holder.ivThumb);
                holder.tvThemeName.setText(Resource_Class.birthdaytext[position]);
            }else{
                Glide.with(application).load(Resource_Class.alldrawable[position]).into(holder.ivThumb);
                holder.tvThemeName.setText(Resource_Class.alltext[position]);
            }
            // The checked state follows MyApplication's frame, so rebound rows stay in sync after
            // a pick.
            holder.checkBox.setChecked(frame == getFrame());

            holder.clickableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the current frame does nothing.
                    if (frame != getFrame()) {
                        try {

                            setFrame(frame);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyItemChanged(lastPos);
                        notifyItemChanged(position);
                        lastPos = position;
                        // For a real frame, writes it as a center-cropped PNG at VIDEO_WIDTH by
                        // VIDEO_HEIGHT to frameFile, replacing the previous file. The decoded
                        // bitmap is recycled after writing.
                        if (frame != -1) {
                            notifyItemChanged(lastPos);
                            notifyItemChanged(position);
                            lastPos = position;
                            deleteFile(frameFile);
                            try {
                                Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), frame);
                                frameBitmap = ScalingUtilities.scaleCenterCrop(frameBitmap, MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT);
                                try (FileOutputStream fOut = new FileOutputStream(frameFile)) {
                                    frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                    fOut.flush();
                                }
                                frameBitmap.recycle();
                                System.gc();
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Deletes every entry in TEMP_DIRECTORY but keeps the folder itself. listFiles returns null
     * when the folder is missing, and the catch absorbs the resulting exception.
     */
    public void deleteTempDir() {
        try {
            File[] listFiles = TEMP_DIRECTORY.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                deleteFile(listFiles[i]);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a file, or a folder tree depth-first with children before the parent, since a folder
     * must be empty to be deleted. The result reflects the top item only, and is false for null or
     * missing input. Each item's length() is added to mDeleteFileCount before it is deleted.
     */
    public boolean deleteFile(File file) {
        boolean ret = false;
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File f : files) {

                        deleteFile(f);
                    }
                }

                mDeleteFileCount += file.length();
                ret = file.delete();
            } else {
                mDeleteFileCount += file.length();
                ret = file.delete();
            }

        }
        return ret;
    }

    /**
     * Deletes one file or folder tree off the main thread.
     */
    private class delete_data extends AsyncTask<String, Integer, String> {
        File file;

        delete_data(File f) {
            file = f;
        }

        protected void onPreExecute() {
        }

        protected String doInBackground(String... params) {
            try {
                deleteFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
        }
    }

    /**
     * Runs deleteTempDir off the main thread.
     */
    private class delete_temp extends AsyncTask<String, Integer, String> {
        protected void onPreExecute() {
        }

        protected String doInBackground(String... params) {
            try {
                deleteTempDir();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String file_url) {
        }
    }

    /**
     * Hides the border on every sticker and text view. The visible border is the selection mark
     * that the color bar and the font list look for.
     */
    public void disablestickers() {
        int len = stickerViewLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            View v = stickerViewLayout.getChildAt(i);
            if (v instanceof AutofitTextRel)
                ((AutofitTextRel) v).setBorderVisibility(false);
            if (v instanceof ResizableStickerView) {
                ((ResizableStickerView) v).setBorderVisibility(false);
            }
        }
    }


    /////////////////////cropping of bitmaps///////////////

    Bitmap cropTransparent(Bitmap source){
        // Scans every pixel for the bounding box of pixels that are not fully transparent. A 100
        // by 100 bitmap that is opaque only from (10,20) to (49,59) yields a 40 by 40 crop.
        int minX = source.getWidth();
        int minY =  source.getHeight();
        int maxX = -1;
        int maxY = -1;
        for(int y = 0; y < source.getHeight(); y++)
        {
            for(int x = 0; x < source.getWidth(); x++)
            {
                // Alpha is the top byte of the ARGB pixel int.
                int alpha = (source.getPixel(x, y) >> 24) & 255;
                if(alpha > 0)   // pixel is not 100% transparent
                {
                    if(x < minX)
                        minX = x;
                    if(x > maxX)
                        maxX = x;
                    if(y < minY)
                        minY = y;
                    if(y > maxY)
                        maxY = y;
                }
            }
        }
        if((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent
        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(source, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }
    /** Loads the sticker the picker chose and adds it like a bundled one. */
    private void addPickedSticker(String sticker) {
        // CustomTarget delivers the bitmap on the main thread, so addSticker can add views
        // directly.
        Glide.with(this).asBitmap().load(sticker).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                addSticker("", "", cropTransparent(resource));
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    /**
     * Adds a 140 dp square sticker centered in stickerViewLayout and leaves it selected. The
     * layout must already be measured: at 1080 px wide and density 3, x is 540 - 210 = 330.
     */
    private void addSticker(final String res_id, final String pathofbitmap, Bitmap bitmap) {
        disablestickers();
        ComponentInfo st = new ComponentInfo();
        st.setPOS_X(stickerViewLayout.getWidth() / 2 - ImageUtils.dpToPx(this, 70));
        st.setPOS_Y(stickerViewLayout.getHeight() / 2 - ImageUtils.dpToPx(this, 70));
        st.setWIDTH(ImageUtils.dpToPx(this, 140));
        st.setHEIGHT(ImageUtils.dpToPx(this, 140));
        st.setROTATION(0);
        st.setRES_ID(res_id);
        st.setBITMAP(bitmap);
        st.setCOLORTYPE("colored");
        st.setTYPE("STICKER");
        st.setSTC_OPACITY(255);
        st.setSTC_COLOR(0);
        st.setSTKR_PATH(pathofbitmap);
        st.setFIELD_TWO("0,0");


        final ResizableStickerView fl = new ResizableStickerView(this);
        fl.setComponentInfo(st);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            fl.setId(View.generateViewId());
        }
        stickerViewLayout.addView(fl);
        fl.setOnTouchCallbackListener(this);
        fl.setBorderVisibility(true);
    }

    /**
     * Export wait with no background work. onPreExecute shows a loading dialog. onPostExecute sets
     * doneclk and either shows the frame progress dialog until onImageProgress receives 100, or
     * exports at once when Create_Images_Service.pro_img already equals 100.
     */
    public class MyCustomAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                doneclk = 1;
                progressDialog = new ProgressBuilder(Birthday_Video_preview_activity.this);

                if (Create_Images_Service.pro_img < 100) {
                    System.out.println("mani load less 100");
                    progressDialog.showProgressDialog();
                    progressDialog.setDialogText("Creating Frames...");
                } else if (Create_Images_Service.pro_img == 100) {
                    System.out.println("mani load 100");
                    onImageProgress(Create_Images_Service.pro_img);
                }
            } catch (Exception e) {

            }
            // The loading dialog closes either way. On the 100 path loadProgress has already
            // closed it.
            loadingDialog.dismissProgressDialog();
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = new ProgressBuilder(Birthday_Video_preview_activity.this);
            loadingDialog.showProgressDialog();
            loadingDialog.setDialogText("Creating Frames...");
        }

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }
    }

    /**
     * The toolbar's up arrow acts like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restarts frame rendering for the theme of activity. It resets isBreak, clears the frames and
     * sets min_pos to 10000 so the next drag lowers it. activity must be assigned before run is
     * called.
     */
    class imagethread implements Runnable {
        Birthday_Video_preview_activity activity;

        @Override
        public void run() {
            MyApplication.isBreak = false;
            activity.application.videoImages.clear();
            activity.application.min_pos = 10000;
            Intent i = new Intent(activity.getApplicationContext(), Create_Images_Service.class);
            i.putExtra("selected_theme", activity.application.getCurrentTheme());
            activity.startService(i);
        }
    }

    /**
     * Worker thread that copies the default raw track into audio.mp3 and builds MusicData the same
     * way createAudio does. It then always hands back to the main thread to rebuild the player and
     * play. Copy failures are swallowed, so playback continues with whatever MusicData exists.
     */
    class startVideo extends Thread {
        @Override
        public void run() {
            try {

                TEMP_DIRECTORY_AUDIO.mkdirs();
                final File audioFile = new File(TEMP_DIRECTORY_AUDIO,
                        "audio.mp3");
                if(MainActivity.videotype.equals("Birthday")) {
                    music_id = R.raw.birthdayfive;
                }else{
                    music_id=R.raw.softtender;
                }
                InputStream ins = getResources().openRawResource(music_id);

                try {

                    FileOutputStream fout = new FileOutputStream(audioFile);
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = ins.read(buffer)) > 0) {

                        fout.write(buffer, 0, length);

                    }
                    fout.close();
                    ins.close();


                    MediaPlayer mp = new MediaPlayer();
                    mp.setDataSource(audioFile.getAbsolutePath());
                    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mp.prepare();
                    MusicData musicData = new MusicData();
                    try {
                        musicData.track_data = audioFile.getAbsolutePath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long soundDuration =getDurationOfSound(Birthday_Video_preview_activity.this,audioFile);

                    if (soundDuration != 0) {
                        musicData.track_duration=soundDuration;
                    } else {
                        if (mp.getDuration() != 0) {
                            musicData.track_duration = mp.getDuration();
                        } else {
                            finish();
                        }
                    }
                    musicData.track_Title = "temp";
                    application.setMusicData(musicData);
                    mp.release();
                } catch (Exception e) {
                }
            } catch (Exception e) {

            }
            // play() touches views, so the handoff runs on the main thread.
            runOnUiThread(new startVideo2());
        }

        /**
         * Rebuilds the player from the new MusicData, then starts the tick chain.
         */
        class startVideo2 implements Runnable {
            @Override
            public void run() {
                reinitMusic();
                lockRunnable.play();
            }
        }
    }
}
