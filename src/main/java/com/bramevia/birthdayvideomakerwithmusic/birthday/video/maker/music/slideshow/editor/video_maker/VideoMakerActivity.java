package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ActivityLauncher;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.borders.BorderListFragment;
import app.borders.Refreshable;
import app.callbacks.AdEventDispatcher;
import app.callbacks.AdFieldSetter;
import app.callbacks.BitmapRenderThread;
import app.callbacks.OnMotionToggledListener;
import app.callbacks.SpeedChangeListener;
import app.callbacks.SubItemPanel;
import app.callbacks.ViewCallback;
import app.callbacks.ToggleAction;
import app.callbacks.VideoCreateTask;
import app.callbacks.VideoMakerRunnable;
import app.callbacks.VideoModeClickListener;
import app.callbacks.VideoMakerStateListener;
import app.callbacks.MakerToolbarClickListener;
import app.callbacks.PlaybackStopClickListener;
import app.callbacks.TaskRunner;
import app.feature.DimensionUtils;
import app.gallery.MediaAdapter;
import app.slideshow.CachedBitmap;
import app.render.ImagePairRenderer;
import app.slideshow.motion.AnimationPresenter;
import app.slideshow.motion.SlideConfig;
import app.sticker.TextSticker;
import app.task.TaskRunnable;
import app.transition.TransitionBase;
import app.ui.LoadingDialog;
import app.music.SelectionListener;
import app.ui2.ResourceHolder;
import helpers.LocaleHelper;
import scene.FrameManager;
import screen.ExportProgressListener;
import ticker.ProgressTicker;

/**
 * Slideshow editor for the selected photos: previews them in the AnimationView, opens the panels
 * (effects, borders, music, theme, text, stickers, motion, speed) through VideoModeClickListener and
 * saves the video. Save captures video_maker_layout_holder frame by frame into
 * filesDir/BirthdayVideos/images/image%d.jpg and then VideoCreateTask encodes them with ffmpeg.
 * VideoMakerActivitySingle is the same screen for one photo.
 */
public class VideoMakerActivity extends BaseActivity implements OnMotionToggledListener, SpeedChangeListener, ViewCallback, Refreshable, SelectionListener {
    /** Frames per second of the exported image sequence (the "-r 5.0" of the ffmpeg command). */
    public static final int EXPORT_FPS = 5;
    /**
     * File number of a save's first frame (image2.jpg): the encode tasks (VideoCreateTask 0,
     * VideoEncodeTask 0) delete image0.jpg and image1.jpg, an earlier run's, and ffmpeg then
     * starts the image%d.jpg sequence at its lowest number.
     */
    public static final int FIRST_FRAME_FILE = 2;

    public static String videoType = "";
    public static StickerView primaryStickerView;
    public static StickerView secondaryStickerView;
    public static StickerView imageStickerView;
    public static StickerView textStickerView;
    public static StickerView stickerView;
    public static int progress;
    public static int frameIndex;

    public VideoMakerActivity self;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler frameHandler = new Handler(Looper.getMainLooper());
    public Runnable frameRunnable;
    public Thread workerThread;
    public WeakReference<Object> activityRef;
    public WeakReference<Object> listenerRef;
    public ActivityLauncher<Intent, ActivityResult> configStore;

    public AnimationView animationView;
    public SlideConfig animationModel = new SlideConfig();
    public Bitmap[] animatingBitmaps = new Bitmap[0];
    public int imageCount;
    public int mediaCount;
    public boolean bitmapsLoaded;
    public float zoomFactor = 1.0f;
    public PointF scaleRange = new PointF(0.5f, 2.0f);
    public float scaleValue = 1.0f;

    public RelativeLayout featureContainer;
    public View mainButtonsScroll;
    public View animationDoneIcon;
    public View textDoneIcon;
    public View textChangesPanel;
    public View textViewsContainer;
    public View textColorLayout;
    public View fontRecyclerLayout;
    public View stickerLayout;
    public View textLayout;
    public TextView titleView;
    public ImageView watermarkImage;
    public View watermarkCloseButton;
    public Animation fadeInAnim;
    public Animation slideInAnim;
    public Animation slideOutAnim;
    public DimensionUtils currentFeatureView;
    public int featureIndex;
    public boolean playEnabled = true;
    public boolean loopEnabled = true;
    public boolean volumeOn;
    public boolean hasPendingSave = true;
    public int pendingCount;

    public TextSticker textOverlay;
    public ResourceHolder stickerPanel;
    public EditText textInput;
    public Button doneButton;
    public TextSticker textEditorView;
    public Bitmap previewBitmap;
    public Bitmap sourceBitmap;

    public LoadingDialog themeApplier;
    // The save's progress dialog under the name the frame-export tasks use (TaskRunnable 6 and 9).
    public LoadingDialog progressDialog;
    public LoadingDialog watermarkAd;
    public String lastText;
    public int exportProgress;
    // Puts exportProgress on progressDialog (TaskRunnable 6) at each frame of the save.
    public final ProgressTicker progressTicker = new ProgressTicker(new ExportProgressListener(this));
    public int exportFrameCount;
    public boolean exporting;

    public AdFieldSetter bannerAd;
    public RewardedAd nativeAdLoader;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public TextView adLabel;
    public CardView positiveCard;
    public CardView negativeCard;
    public boolean adShown;
    public boolean hasShownAd;
    public boolean adDismissed;
    public boolean rewardEarned;
    // The text colour picker's target (DispatchingHandler 3): the text sticker being edited.
    public final TextColorTarget thumbnailAdapter = new TextColorTarget();
    public long startTimeMs;
    public long endTimeMs;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_maker);
        this.startTimeMs = System.currentTimeMillis();
        this.self = this;
        this.frameRunnable = new FrameExportRunnable();
        this.activityRef = new WeakReference<Object>(this);
        this.listenerRef = new WeakReference<Object>(this);
        String type = getIntent().getStringExtra("videotype");
        videoType = type == null ? "" : type;
        this.configStore = ActivityLauncher.register(this);
        this.themeApplier = new LoadingDialog(this, 1);
        this.progressDialog = this.themeApplier;
        this.fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        this.slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        this.slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        this.animationView = findViewById(R.id.animation_view);
        this.featureContainer = findViewById(R.id.feature_views_container);
        this.mainButtonsScroll = findViewById(R.id.seek_options);
        this.animationDoneIcon = findViewById(R.id.video_play_animation_done);
        this.textDoneIcon = findViewById(R.id.video_play_text_done);
        this.textChangesPanel = findViewById(R.id.text_changes);
        this.textViewsContainer = findViewById(R.id.text_scroll);
        this.textColorLayout = findViewById(R.id.text_color_layout);
        this.fontRecyclerLayout = findViewById(R.id.font_recycler_layout);
        this.stickerLayout = findViewById(R.id.view_stickers);
        this.textLayout = findViewById(R.id.text_layout);
        this.titleView = findViewById(R.id.title);
        this.watermarkImage = findViewById(R.id.watermark_img);
        this.watermarkCloseButton = findViewById(R.id.watermarkclose);
        primaryStickerView = findViewById(R.id.sticker_view);
        secondaryStickerView = findViewById(R.id.sticker_view1);
        textStickerView = findViewById(R.id.sticker_view2);
        imageStickerView = secondaryStickerView;
        stickerView = primaryStickerView;
        this.titleView.setText(videoType.equals("Single") ? R.string.pvm : R.string.badayvm);
        bindPanels();
        if (textStickerView != null) {
            textStickerView.listener = new VideoMakerStateListener(this, 0);
        }
        if (secondaryStickerView != null) {
            secondaryStickerView.listener = new VideoMakerStateListener(this, 1);
        }
        loadSelectedImages();
    }

    /** Wires the main buttons to their panels (VideoModeClickListener modes). */
    public void bindPanels() {
        findViewById(R.id.effects_done).setOnClickListener(new VideoModeClickListener(this, 0));
        findViewById(R.id.view_anims).setOnClickListener(new VideoModeClickListener(this, 1));
        findViewById(R.id.addanims).setOnClickListener(new VideoModeClickListener(this, 2));
        findViewById(R.id.view_music).setOnClickListener(new VideoModeClickListener(this, 3));
        findViewById(R.id.themes_layout).setOnClickListener(new VideoModeClickListener(this, 4));
        findViewById(R.id.text_sticker).setOnClickListener(new VideoModeClickListener(this, 5));
        findViewById(R.id.top_bar).setOnClickListener(new VideoModeClickListener(this, 6));
        findViewById(R.id.ibAddDuration).setOnClickListener(new VideoModeClickListener(this, 7));
        findViewById(R.id.view_duration).setOnClickListener(new VideoModeClickListener(this, 8));
        findViewById(R.id.back).setOnClickListener(new VideoModeClickListener(this, 9));
        findViewById(R.id.btnMuteUnmute).setOnClickListener(new VideoModeClickListener(this, 10));
        findViewById(R.id.top_bar_next_button).setOnClickListener(new VideoModeClickListener(this, 11));
        this.stickerLayout.setOnClickListener(new MakerToolbarClickListener(this));
        this.textLayout.setOnClickListener(new PlaybackStopClickListener(this));
        findViewById(R.id.video_clicker).setOnClickListener(new ToggleAction(this, 0));
    }

    /**
     * The arrange screen hands the photos over as "imagePaths"; they are decoded off the UI thread
     * (TaskRunner 0), which then posts VideoMakerRunnable 0. Without paths the photos already in
     * the app's selected images are used.
     */
    public void loadSelectedImages() {
        findViewById(R.id.loading_bar).setVisibility(View.VISIBLE);
        this.watermarkAd = new LoadingDialog(this, 0);
        this.watermarkAd.show();
        com.bumptech.glide.e_2.b.execute(new TaskRunner(this, 0, this.handler));
    }

    /** Copies the app's selected images into the slides the preview animates. */
    public void initSelectedImages() {
        MyApplication app = MyApplication.getInstance();
        this.imageCount = app.selectedImages.size();
        this.mediaCount = this.imageCount;
        this.animatingBitmaps = collectBitmaps();
        this.bitmapsLoaded = true;
        findViewById(R.id.loading_bar).setVisibility(View.GONE);
    }

    public Bitmap[] collectBitmaps() {
        MyApplication app = MyApplication.getInstance();
        Bitmap[] bitmaps = new Bitmap[app.selectedImages.size()];
        for (int i = 0; i < bitmaps.length; i++) {
            CachedBitmap cachedBitmap = app.selectedImages.get(i);
            bitmaps[i] = cachedBitmap.bitmap;
        }
        return bitmaps;
    }

    /**
     * reload hands the slides and the model to the preview again and restarts it from the first
     * slide; Save (VideoCreateTask 1) does so just before its capture thread starts, so the frame
     * counters start again too. Without reload the frame capture of a save ends.
     */
    public void refreshAnimation(boolean reload) {
        if (!reload) {
            this.exporting = false;
            this.frameHandler.removeCallbacks(this.frameRunnable);
            return;
        }
        frameIndex = FIRST_FRAME_FILE;
        this.exportProgress = 0;
        this.exporting = true;
        float seconds = LocaleHelper.totalLength(LocaleHelper.buildPoints(this.animationModel, Math.max(1, this.imageCount), this.animationModel.scale));
        this.exportFrameCount = Math.max(1, Math.round(seconds * EXPORT_FPS));
        if (this.animatingBitmaps.length > 0) {
            // Frames of an earlier, longer save would otherwise continue the image%d.jpg sequence.
            File[] oldFrames = new File(getFilesDir().getPath() + File.separator + "BirthdayVideos" + File.separator + "images").listFiles();
            if (oldFrames != null) {
                for (File oldFrame : oldFrames) {
                    oldFrame.delete();
                }
            }
            this.animationView.release();
            this.animationView.setAnimationModel(this.animationModel);
            this.animationView.setAnimatingBitmaps(this.animatingBitmaps);
            this.animationView.setMuted(this.volumeOn);
            this.animationView.waitForLayout();
            refresh();
            // The first slide is shown once the preview is laid out.
            this.animationView.post(new Runnable() {
                @Override
                public void run() {
                    showExportFrame(0);
                }
            });
        }
    }

    public void stopAnimation() {
        this.animationView.pause();
        findViewById(R.id.video_play_image).setVisibility(View.VISIBLE);
    }

    /** playing hides the play sign and lets the preview run on; otherwise the sign shows. */
    public void showPlayButton(boolean playing) {
        findViewById(R.id.video_play_image).setVisibility(playing ? View.GONE : View.VISIBLE);
        if (playing) {
            this.animationView.resume();
        }
    }

    public void muteAudio() {
        this.volumeOn = true;
        this.animationView.setMuted(true);
        findViewById(R.id.btnMuteUnmute).setSelected(true);
    }

    public void unmuteAudio() {
        this.volumeOn = false;
        this.animationView.setMuted(false);
        findViewById(R.id.btnMuteUnmute).setSelected(false);
    }

    /**
     * A border was picked (BorderListFragment.placeholderBitmap): it is shown in the preview's frame
     * layer, over the slides, so the saved frames show it too.
     */
    @Override
    public void refresh() {
        Bitmap border = BorderListFragment.placeholderBitmap;
        FrameManager frameManager = this.animationView.frameManager;
        frameManager.container.removeAllViews();
        frameManager.currentFrame = null;
        if (border != null) {
            ImageView frameView = new ImageView(this);
            frameView.setScaleType(ImageView.ScaleType.FIT_XY);
            frameView.setImageBitmap(border);
            frameManager.container.addView(frameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            frameManager.currentFrame = frameView;
        }
    }

    @Override
    public void onMotionToggled(boolean motionOn) {
        this.animationModel.motionValue = motionOn;
        refreshAnimation(true);
    }

    @Override
    public void onSpeedChanged(float speed) {
        this.zoomFactor = speed;
        this.animationModel.scale = speed;
        refreshAnimation(true);
    }

    /** Music panel fragment (frame_container). */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitAllowingStateLoss();
    }

    /** Border panel fragment (frame_container1). */
    public void showSecondFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container1, fragment).commitAllowingStateLoss();
    }

    /**
     * Fills the opened panel: the effect (1), theme (4) and filter (5) panels list their items in
     * featureContainer; the preview keeps playing behind every panel.
     */
    public void showReshufflePopup() {
        int featureIndex = this.featureIndex;
        if (featureIndex == 1 || featureIndex == 4 || featureIndex == 5) {
            // Each panel marks its own pick: a filter (5), or the transition with its step.
            boolean filter = featureIndex == 5;
            SubItemPanel panel = new SubItemPanel(this.featureContainer, featureIndex, filter ? 0 : this.animationModel.startY,
                    filter ? this.animationModel.overlay : this.animationModel.transition, this);
            // A pick hides the panel's pointer overlay. Only a reshuffle entry (-50), which these
            // panels do not list, shows it or the notification bar, so a bare view stands in.
            panel.setSelection(false, new View(this), null);
            this.currentFeatureView = panel;
        }
        if (this.bitmapsLoaded && this.hasPendingSave) {
            this.animationView.resume();
        }
    }

    /**
     * An item of a panel was picked: an effect (1) or a theme (4, the transition with step -150)
     * is the slides' transition; a filter (5) renders every slide again through it.
     */
    @Override
    public void onSizeChanged(int featureType, int subType, int itemId, boolean sameItem) {
        if (featureType == 5) {
            this.animationModel.overlay = itemId;
            findViewById(R.id.loading_bar).setVisibility(View.VISIBLE);
            this.bitmapsLoaded = false;
            renderSlides();
        } else {
            this.animationModel.transition = itemId;
            this.animationModel.startX = itemId;
            this.animationModel.startY = subType;
        }
        refreshAnimation(true);
    }

    /** BitmapRenderThread blends each photo with the filter; TaskRunner 1 puts them on the slides. */
    public void renderSlides() {
        new BitmapRenderThread(this, null, this.imageCount - 1).start();
    }

    @Override
    public void onRefresh() {
        refreshAnimation(true);
    }

    @Override
    public void onDone() {
        new VideoModeClickListener(this, 12).onClick(this.featureContainer);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        showMessage(message);
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(this, getString(R.string.intertitial_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new AdEventDispatcher(VideoMakerActivity.this, 0));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }
        });
    }

    /** The server's list arrived; the song panel is shown again with it. */
    public static void handleResponse(VideoMakerActivity activity, String response) {
        activity.loopEnabled = true;
        activity.showFragment(app.music.SongTabsFragment.newInstance(true));
    }

    /** Fills the editor's native ad view from the loaded ad (same as the creations list). */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        MediaAdapter.populateNativeAd(nativeAd, adView);
    }

    /** The rewarded ad is not there (never in this build): the watermark stays. */
    public static void onRewardAdMissing(VideoMakerActivity activity) {
        activity.showMessage(activity.getString(R.string.nnet));
    }

    /** Output name of the video: Birthday_<date>.mp4 */
    public static String buildVideoName(VideoMakerActivity activity) {
        return "Birthday_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
    }

    /**
     * The song last chosen (MyApplication.currentMusic: a song of the music panel, a trimmed device
     * song or an uploader's song; else the bundled song the home screen and the gallery set),
     * repeated until it is as long as the slides, in filesDir/BirthdayVideos/audio.mp3.
     */
    public File createMergedAudioFile() {
        File song = new File(MyApplication.getInstance().currentMusic.title);
        File merged = new File(getFilesDir().getPath() + File.separator + "BirthdayVideos", "audio.mp3");
        int repeats = 1;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String duration;
            try {
                retriever.setDataSource(song.getAbsolutePath());
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                retriever.release();
            }
            float videoMs = this.exportFrameCount * 1000.0f / EXPORT_FPS;
            if (duration != null && Long.parseLong(duration) > 0) {
                repeats = Math.max(1, (int) Math.ceil(videoMs / Long.parseLong(duration)));
            }
        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
        try {
            merged.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(merged)) {
                byte[] buffer = new byte[8192];
                for (int i = 0; i < repeats; i++) {
                    try (InputStream in = new FileInputStream(song)) {
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
            return song;
        }
        return merged;
    }

    /** The picked song is the current music (MyApplication.currentMusic), which a save encodes. */
    @Override
    public void onSelectionChanged() {
    }

    /**
     * Save: TaskRunnable 8 (workerThread) puts the slideshow at export frame frameIndex -
     * FIRST_FRAME_FILE, captures video_maker_layout_holder as image<frameIndex>.jpg and posts this,
     * which captures the next frame. After the last frame VideoCreateTask 0 encodes the images.
     */
    public final class FrameExportRunnable implements Runnable {
        @Override
        public void run() {
            if (!exporting) {
                return;
            }
            int frame = frameIndex - FIRST_FRAME_FILE;
            exportProgress = frame * 100 / exportFrameCount;
            progressTicker.run();
            if (frame < exportFrameCount) {
                captureFrame();
            } else {
                encodeFrames();
            }
        }
    }

    /** Gives the text sticker being edited the picked colour and redraws it. */
    public final class TextColorTarget {
        public void setSelectedIndex(int color) {
            if (textEditorView != null) {
                textEditorView.setTextColor(color);
            }
        }

        public void refresh() {
            if (textStickerView != null) {
                textStickerView.invalidate();
            }
        }
    }

    public void captureFrame() {
        new TaskRunnable(this, 8).run();
    }

    public void encodeFrames() {
        this.exporting = false;
        new VideoCreateTask(this, 0).execute(new String[0]);
    }

    /** Puts the slideshow at the given export frame: slide frame/perSlide, still then transition. */
    public void showExportFrame(int frame) {
        if (this.imageCount == 0 || this.animationView.getWidth() == 0) {
            return;
        }
        try {
            showSlideshowFrame(frame);
            // A layout pass places the slide's new views before the capture, as the next display
            // frame would; a slide's first frame is otherwise captured blank.
            View holder = findViewById(R.id.video_maker_layout_holder);
            holder.measure(View.MeasureSpec.makeMeasureSpec(holder.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(holder.getHeight(), View.MeasureSpec.EXACTLY));
            holder.layout(holder.getLeft(), holder.getTop(), holder.getRight(), holder.getBottom());
        } catch (Exception e) {
            Log.e("ContentValues", "An error occurred", e);
        }
    }

    public void showSlideshowFrame(int frame) {
        AnimationPresenter presenter = this.animationView.animator;
        if (presenter == null) {
            // The preview has not started (no layout pass yet): the slides are set up here.
            try {
                this.animationView.prepareAnimation();
            } catch (Exception e) {
                Log.e("ContentValues", "An error occurred", e);
            }
            presenter = this.animationView.animator = new AnimationPresenter(this.animationView);
        }
        int perSlide = Math.max(1, this.exportFrameCount / this.imageCount);
        int slide = Math.min(frame / perSlide, this.imageCount - 1);
        // The last slide also takes the frames the division leaves over.
        int slideFrames = slide == this.imageCount - 1 ? this.exportFrameCount - slide * perSlide : perSlide;
        float phase = (frame - slide * perSlide) / (float) slideFrames;
        if (slide != presenter.index || frame == 0) {
            presenter.index = slide;
            presenter.showFrame(slide);
        }
        // The slide is still for the first part of its frames (frameSizes x), then its
        // transition runs (frameSizes y). The last of several slides stays on its photo to the
        // end: its transition would lead back to the first photo.
        float stillShare = 0.5f;
        if (slide == this.imageCount - 1 && this.imageCount > 1) {
            stillShare = 1.0f;
        } else if (this.animationView.frameSizes != null && slide < this.animationView.frameSizes.size()) {
            PointF size = (PointF) this.animationView.frameSizes.get(slide);
            stillShare = size.x / (size.x + size.y);
        }
        boolean still = phase < stillShare;
        presenter.running = still;
        TransitionBase transition = ((ImagePairRenderer) presenter.pageSet).transition;
        if (still && transition != null) {
            transition.setProgress(0.0f);
        }
        presenter.updateFrame(still ? phase / stillShare : (phase - stillShare) / (1.0f - stillShare));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.animationView != null) {
            this.animationView.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (this.animationView != null) {
            this.animationView.release();
        }
        if (primaryStickerView != null && primaryStickerView == findViewById(R.id.sticker_view)) {
            primaryStickerView = null;
            stickerView = null;
        }
        if (secondaryStickerView != null && secondaryStickerView == findViewById(R.id.sticker_view1)) {
            secondaryStickerView = null;
            imageStickerView = null;
        }
        if (textStickerView != null && textStickerView == findViewById(R.id.sticker_view2)) {
            textStickerView = null;
        }
        super.onDestroy();
    }
}
