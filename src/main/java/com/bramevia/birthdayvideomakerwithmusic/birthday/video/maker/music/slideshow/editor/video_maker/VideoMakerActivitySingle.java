/*
 * Runs the one-photo slideshow editor on top of VideoMakerActivity, mostly by giving helper
 * listener and task classes access to inherited state and methods. onCreate runs the parent setup
 * first. It then copies parent fields into fields with other names, fills the four static sticker
 * view slots and attaches VideoMakerCallbacks to the animation view. bindPanels gives each control
 * a helper object that holds this activity. Saving runs captureFrame, which calls TaskRunnable 11
 * on the calling thread, then encodeFrames, which starts VideoEncodeTask, and finishSaving
 * restores the editor afterwards. onDestroy clears only those static slots that still refer to
 * this activity's views.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import android.content.Intent;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ActivityLauncher;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;
import java.lang.ref.WeakReference;

import app.callbacks.ActionClickListener;
import app.callbacks.AdFieldSetter;
import app.callbacks.BitmapRenderThread;
import app.callbacks.EditorToggleClickListener;
import app.callbacks.OpenPanelClickListener;
import app.callbacks.SingleVideoHideTask;
import app.callbacks.ToggleAction;
import app.callbacks.VideoEncodeTask;
import app.callbacks.VideoMakerCallbacks;
import app.callbacks.VideoMakerStartListener;
import app.feature.DimensionUtils;
import app.sticker.TextSticker;
import app.task.TaskRunnable;
import app.ui.LoadingDialog;
import app.ui2.ResourceHolder;

/**
 * The video maker for one photo (extra videotype=Single). It is the slideshow editor of
 * VideoMakerActivity with its own panel listeners (ActionClickListener ...), which name the shared
 * views and state under their own names; those names are set to the same objects in onCreate.
 * Save (VideoMakerStartListener) captures the frames through TaskRunnable 11 and encodes them with
 * VideoEncodeTask.
 */
public class VideoMakerActivitySingle extends VideoMakerActivity {
    /**
     * These four slots are static, so all instances of this class share them, and they keep their
     * views after an activity ends until onDestroy clears them.
     */
    public static StickerView stickerView;
    public static StickerView stickerViewSecondary;
    public static StickerView activeStickerView;
    public static StickerView mainStickerView;

    /**
     * Set to this in onCreate, so helpers holding the field reach the same object.
     */
    public VideoMakerActivitySingle activityInstance;
    public Handler uiHandler;
    public LoadingDialog animationTask;
    public ActivityLauncher<Intent, ActivityResult> contextHelper;
    public WeakReference<Object> animationListenerRef;
    public WeakReference<Object> seekListenerRef;
    public TextView toolbarTitle;
    public View textChangesLayout;
    public Animation fadeInAnimation;
    public Animation slideUpAnimation;
    public Animation slideDownAnimation;
    public PointF zoomBounds;
    /**
     * A copy of scaleValue taken once in onCreate; because it is a primitive, later changes to
     * scaleValue do not reach it.
     */
    public float zoomScale;
    public DimensionUtils currentFeature;
    public int featureType;
    public boolean enabledFlagA = true;
    public boolean enabledFlagB = true;
    /**
     * Set after the parent's mute or unmute call returns, so it records the last call made through
     * this class.
     */
    public boolean isMuted;
    /**
     * Starts true and is set back to true by finishSaving.
     */
    public boolean pending = true;
    public String pendingTitle;
    public int pageIndex;
    public int defaultSelection;
    public boolean watermarkHidden;

    public ProgressBar progressBar;
    public TextView durationText;
    public TextView durationTextSecondary;
    public long durationMs;
    public String cachedLabel = "00:00";
    public int reserveIndex;
    public int retryCount;
    /**
     * Regular expression for text such as time=00:01:23.45; the part after the dot is optional, so
     * time=00:01:23 matches as well.
     */
    public String timePattern = "time=\\d+:\\d+:\\d+(\\.\\d+)?";

    public TextSticker primaryTextView;
    public TextSticker textEditor;
    public ResourceHolder mediaHolder;
    public boolean stickerSelectionLaunched;
    public Bitmap currentBitmap;

    public RewardedAd adLoader;
    public AdFieldSetter rewardAdCallback;
    public TextView labelText;
    public CardView cardViewA;
    public CardView cardViewB;

    @Override
    public void onCreate(Bundle bundle) {
        // The copies below read parent fields and look up views, so the parent's setup has to run
        // first.
        super.onCreate(bundle);
        // Each copy takes the reference held at this moment; if the parent later stores a new
        // object in its field, the copy keeps the old one.
        this.activityInstance = this;
        this.uiHandler = this.handler;
        this.animationTask = this.themeApplier;
        this.contextHelper = this.configStore;
        this.animationListenerRef = this.listenerRef;
        this.seekListenerRef = this.activityRef;
        this.toolbarTitle = this.titleView;
        this.textChangesLayout = this.textChangesPanel;
        this.fadeInAnimation = this.fadeInAnim;
        this.slideUpAnimation = this.slideInAnim;
        this.slideDownAnimation = this.slideOutAnim;
        this.zoomBounds = this.scaleRange;
        this.zoomScale = this.scaleValue;
        this.progressBar = findViewById(R.id.sbPlayTime);
        this.durationText = findViewById(R.id.duration);
        this.durationTextSecondary = findViewById(R.id.title_duration);
        stickerView = primaryStickerView;
        stickerViewSecondary = secondaryStickerView;
        // The active slot starts as the secondary view, the same object as stickerViewSecondary.
        activeStickerView = secondaryStickerView;
        mainStickerView = textStickerView;
        this.animationView.setAnimationListener(new VideoMakerCallbacks(this));
    }

    @Override
    public void onDestroy() {
        // A slot is cleared only if it still holds this activity's view with that id, so a slot
        // that another instance has filled since then is left in place.
        if (stickerView == findViewById(R.id.sticker_view)) {
            stickerView = null;
        }
        if (stickerViewSecondary == findViewById(R.id.sticker_view1)) {
            stickerViewSecondary = null;
        }
        if (activeStickerView == findViewById(R.id.sticker_view1)) {
            activeStickerView = null;
        }
        if (mainStickerView == findViewById(R.id.sticker_view2)) {
            mainStickerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void bindPanels() {
        // ActionClickListener instances differ only in the integer passed with this activity, for
        // example 3 for the mute button and 4 for back.
        findViewById(R.id.effects_done).setOnClickListener(new ActionClickListener(this, 6));
        findViewById(R.id.view_anims).setOnClickListener(new ActionClickListener(this, 10));
        findViewById(R.id.addanims).setOnClickListener(new ActionClickListener(this, 8));
        findViewById(R.id.view_music).setOnClickListener(new ActionClickListener(this, 9));
        findViewById(R.id.ibAddDuration).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.view_duration).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.top_bar).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.btnMuteUnmute).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 4));
        findViewById(R.id.themes_layout).setOnClickListener(new ActionClickListener(this, 5));
        findViewById(R.id.text_sticker).setOnClickListener(new ActionClickListener(this, 11));
        // The next button starts the save through VideoMakerStartListener.
        findViewById(R.id.top_bar_next_button).setOnClickListener(new VideoMakerStartListener(this));
        this.stickerLayout.setOnClickListener(new EditorToggleClickListener(this));
        this.textLayout.setOnClickListener(new OpenPanelClickListener(this));
        findViewById(R.id.video_clicker).setOnClickListener(new ToggleAction(this, 1));
    }

    @Override
    public void muteAudio() {
        // The flag is set after super, so it does not change if the parent call throws.
        super.muteAudio();
        this.isMuted = true;
    }

    @Override
    public void unmuteAudio() {
        super.unmuteAudio();
        this.isMuted = false;
    }

    /**
     * This method and the forwarding methods below call inherited methods under the names the
     * helper classes use and add no logic of their own.
     */
    public void stopPlayback() {
        stopAnimation();
    }

    public void pauseAnimation(boolean playing) {
        showPlayButton(playing);
    }

    public void showAnimationPanel() {
        // featureIndex is copied from featureType before the popup opens, so the popup reads the
        // current type.
        this.featureIndex = this.featureType;
        showReshufflePopup();
    }

    public void showSecondaryFragment(Fragment fragment) {
        showSecondFragment(fragment);
    }

    public void showCustomToast(String message) {
        showToast(message);
    }

    @Override
    public void renderSlides() {
        // Rendering runs on a new thread, so this method returns at once; imageCount - 1 is passed
        // as is, for example 0 when imageCount is 1.
        new BitmapRenderThread(this, (SingleVideoHideTask) null, this.imageCount - 1).start();
    }

    public Bitmap[] extractBitmaps() {
        return collectBitmaps();
    }

    public File buildAudioTrack() {
        return createMergedAudioFile();
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        populateNativeAd(nativeAd, adView);
    }

    /**
     * This static helper takes the activity as an argument, so callers need no instance method.
     */
    public static String createVideoName(VideoMakerActivitySingle activity) {
        return buildVideoName(activity);
    }

    /** Runs SingleVideoHideTask 0 (hides the panels) on the UI thread. */
    public void runScheduledTask() {
        // post returns at once, and the task runs later on the handler's looper after anything
        // already queued.
        this.uiHandler.post(new SingleVideoHideTask(this, 0));
    }

    /** The encode finished: the preview plays again with its sound. */
    public void finishSaving() {
        // pending is set again and the main buttons are shown in place of the feature container
        // before the preview restarts.
        this.pending = true;
        this.mainButtonsScroll.setVisibility(View.VISIBLE);
        this.featureContainer.setVisibility(View.GONE);
        refreshAnimation(true);
    }

    @Override
    public void captureFrame() {
        // run() is called directly rather than on a new thread, so the capture ends on the calling
        // thread before this method returns.
        new TaskRunnable(this, 11).run();
    }

    @Override
    public void encodeFrames() {
        // The progress callback (VideoMakerCallbacks) starts no second encode once this is 0.
        this.defaultSelection = 0;
        // refreshAnimation(false) is the counterpart of the true call in finishSaving.
        refreshAnimation(false);
        // The task gets no input through its arguments; it receives only this activity and the
        // code 0.
        new VideoEncodeTask(this, 0).execute(new String[0]);
    }
}
