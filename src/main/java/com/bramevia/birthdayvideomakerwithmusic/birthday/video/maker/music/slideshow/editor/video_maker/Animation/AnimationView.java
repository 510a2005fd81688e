/*
 * Hosts a slideshow preview built from three stacked layers: a motion layer, a frame container and
 * an overlay container. It ties that preview to frame loading and background music. Callers supply
 * bitmaps, a SlideConfig and a frame rate, and prepareAnimation turns them into per-segment
 * durations, frame counts and a total duration for the FrameManager, FrameLoader and
 * MusicTrackLoader. The state field is 0 after construction or release, 1 once waitForLayout
 * registers a listener, 2 after pause and 3 after resume. Music control goes through the static
 * PlaybackState.player and MusicTrackLoader.sharedState, so muting, pausing and releasing reach
 * whatever player all instances share.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Size;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.slideshow.motion.AnimationListener;
import app.slideshow.motion.AnimationPresenter;
import app.slideshow.motion.AnimationTask;
import app.slideshow.motion.LayoutReadyListener;
import app.slideshow.motion.MotionPreviewLayout;
import app.slideshow.motion.SlideConfig;
import motion.VideoListener;

import playback.PlaybackState;

import frames.FrameListener;
import frames.FrameLoader;

import scene.FrameManager;

import music.MusicTrackLoader;
import music.VolumeFadeThread;

import helpers.LocaleHelper;

import java.io.IOException;
import java.util.ArrayList;

public class AnimationView extends FrameLayout {
    public static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#B313181e");
    public boolean forVideo;
    public float duration;
    public final FrameManager frameManager;
    public int totalFrames;
    public final MusicTrackLoader musicPlayer;
    public Size waterMarkSize;
    /**
     * Whole-frame counts per segment, derived from frameSizes by prepareAnimation at the current
     * frameRate.
     */
    public ArrayList scaledPoints;
    public ImageView previewImage;
    public LayoutReadyListener layoutListener;
    public AnimationListener animationListener;

    public final FrameLayout frameContainer;
    public final FrameLayout overlayContainer;
    public float frameRate;
    public SlideConfig animationModel;

    public boolean watermarkEnabled;

    public AnimationPresenter animator;
    public final FrameLoader frameEditor;
    public VideoListener videoListener;
    public FrameLoader preLoadedFrame;
    /**
     * Per-segment durations as PointF pairs; x and y are each converted to frames and both are
     * summed into totalFrames.
     */
    public ArrayList frameSizes;
    /**
     * Lifecycle marker: 0 initial or released, 1 after waitForLayout, 2 after pause, 3 after
     * resume; waitForLayout acts only while it is 0.
     */
    public int state;
    public int frameCount;

    public Bitmap[] animatingBitmaps;
    public int imageCount;
    public boolean videoUpdateHeld;
    public boolean videoUpdatePaused;

    public final MotionPreviewLayout animationLayerView;

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.state = 0;
        // Default 30 fps; setFrameRate must come before prepareAnimation, because frame counts are
        // computed there from this value.
        this.frameRate = 30.0f;
        this.videoUpdateHeld = false;
        this.videoUpdatePaused = false;
        this.waterMarkSize = new Size(0, 0);
        this.watermarkEnabled = false;
        this.animationLayerView = new MotionPreviewLayout(getContext());
        this.animationLayerView.motionX = 0.0f;
        this.animationLayerView.motionY = 0.0f;
        this.animationLayerView.motionScaleX = 1.0f;
        this.animationLayerView.motionScaleY = 1.0f;
        this.animationLayerView.setPerformingMotionEnabled(true);
        if (this.animationLayerView.performingMotion && !this.animationLayerView.videoMode) {
            this.animationLayerView.invalidate();
        }
        this.animationLayerView.paint = new Paint();
        this.animationLayerView.paint.setAntiAlias(true);
        this.animationLayerView.paint.setFilterBitmap(true);
        this.animationLayerView.paint.setDither(true);
        this.animationLayerView.matrix = new Matrix();
        this.animationLayerView.rect = new RectF();
        // In a FrameLayout, children added later draw above earlier ones, so this motion layer
        // sits at the bottom, with frames above it and the overlay container on top.
        addView(this.animationLayerView);
        this.frameContainer = new FrameLayout(getContext());
        addView(this.frameContainer);
        this.overlayContainer = new FrameLayout(getContext());
        addView(this.overlayContainer);
        this.frameManager = new FrameManager();
        this.frameManager.text = "";
        this.frameManager.container = this.frameContainer;
        this.frameEditor = new FrameLoader(getContext());
        Context viewContext = getContext();
        this.musicPlayer = new MusicTrackLoader();
        this.musicPlayer.context = viewContext;
        PlaybackState sharedState = new PlaybackState();
        sharedState.muted = false;
        sharedState.paused = false;
        sharedState.context = viewContext;
        // Stored in a static field, so each new AnimationView replaces the state every instance
        // shares. The MediaPlayer itself is static on PlaybackState.
        MusicTrackLoader.sharedState = sharedState;
        this.animationModel = new SlideConfig();
    }

    /**
     * True when there is more than one image, or when speed, displayMode and looping are not all
     * at rest; e.g. one image with speed 0, displayMode 0 and looping false gives false.
     */
    public final boolean isAnimated() {
        return this.imageCount > 1 || !(this.animationModel.speed == 0 && this.animationModel.displayMode == 0 && !this.animationModel.looping);
    }

    public final void pause() {
        this.state = 2;
        AnimationPresenter presenter = this.animator;
        // The done flag marks a started presenter: cancelling and then seeking to its own index
        // holds the current image, and clearing done lets resume start it again.
        if (presenter != null && presenter.done) {
            presenter.cancelTask();
            presenter.seekTo(presenter.index);
            presenter.done = false;
        }
        FrameManager frameManager = this.frameManager;
        if (frameManager.birthday != null && !frameManager.forVideo) {
            frameManager.birthday.pause();
        }
        MusicTrackLoader musicPlayer = this.musicPlayer;
        // The shared player is touched only when the loader's muted flag is set and skipPlayer is
        // false; sharedState.paused records the pause so that resume knows to restart it.
        if (musicPlayer.muted && !musicPlayer.skipPlayer) {
            PlaybackState sharedState = MusicTrackLoader.sharedState;
            if (PlaybackState.player != null) {
                PlaybackState.player.pause();
                sharedState.paused = true;
            }
        }
    }

    public final void resume() {
        this.state = 3;
        AnimationPresenter presenter = this.animator;
        // Starts the presenter only if it is not already marked done, so a repeated resume does
        // not start it twice.
        if (presenter != null && !presenter.done) {
            presenter.startAnimation();
            presenter.done = true;
        }
        FrameManager frameManager = this.frameManager;
        if (frameManager.birthday != null && !frameManager.forVideo) {
            frameManager.birthday.resume();
        }
        MusicTrackLoader musicPlayer = this.musicPlayer;
        if (musicPlayer.muted && !musicPlayer.skipPlayer) {
            PlaybackState sharedState = MusicTrackLoader.sharedState;
            if (PlaybackState.player != null) {
                // The shared player is restarted only when sharedState.paused is set, which pause
                // does and release clears.
                if (sharedState.paused) {
                    PlaybackState.player.start();
                    sharedState.paused = false;
                }
            }
        }
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Video mode sets skipPlayer, so pause, resume and release then leave the shared MediaPlayer
     * alone.
     */
    public void setForVideo(boolean forVideo) {
        this.forVideo = forVideo;
        this.animationLayerView.setForVideo(forVideo);
        this.frameManager.forVideo = forVideo;
        boolean skipPlayer = false;
        if (forVideo) {
            skipPlayer = true;
        }
        this.musicPlayer.skipPlayer = skipPlayer;
    }

    public final void waitForLayout() {
        if (this.state == 0) {
            this.state = 1;
            if (this.layoutListener != null) {
                // Any earlier listener is flagged cancelled and detached before the new one is
                // registered, so two stale callbacks do not run.
                this.layoutListener.cancelled = true;
                this.layoutListener.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            }
            this.layoutListener = new LayoutReadyListener(this);
            getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
            requestLayout();
        }
    }

    public final void prepareAnimation() throws IOException {
        try {
            int segments = 1;
            if (this.frameSizes == null) {
                this.frameSizes = new ArrayList();
            }
            if (this.scaledPoints == null) {
                this.scaledPoints = new ArrayList();
            }
            // Clearing matters for the single-image branch, which appends to the list; the
            // multi-image branch replaces the list outright.
            this.frameSizes.clear();
            this.scaledPoints.clear();
            if (this.imageCount > 1) {
                this.frameSizes = LocaleHelper.buildPoints(this.animationModel, this.imageCount, this.animationModel.scale);
            } else {
                // One image uses a fixed 6.8 seconds; zero images use the total length of points
                // built at scale 1.0.
                float value = this.imageCount == 1 ? 6.8f : LocaleHelper.totalLength(LocaleHelper.buildPoints(this.animationModel, this.imageCount, 1.0f));
                if (isAnimated()) {
                    segments = 4;
                }
                // Each segment splits its share evenly between x and y. One animated image gives
                // 6.8 / (4 × 2) = 0.85 for each half of four segments. A still slideshow gives one
                // segment of 1.0 / 2 = 0.5.
                float segmentLength = (isAnimated() ? value : 1.0f) / (segments * 2);
                for (int i = 0; i < segments; i++) {
                    this.frameSizes.add(new PointF(segmentLength, segmentLength));
                }
            }
            this.duration = LocaleHelper.totalLength(this.frameSizes);
            // Convert each segment's durations into frame counts at the current frame rate.
            ArrayList points = new ArrayList();
            for (int i = 0; i < this.frameSizes.size(); i++) {
                PointF size = (PointF) this.frameSizes.get(i);
                // The casts truncate. At 30 fps, 0.85 s becomes 25 frames, so four segments make 4
                // × (25 + 25) = 200 frames. The still case gives 15 + 15 = 30.
                points.add(new Point((int) (size.x * this.frameRate), (int) (size.y * this.frameRate)));
            }
            this.scaledPoints = points;
            int total = 0;
            for (int i = 0; i < this.scaledPoints.size(); i++) {
                Point point = (Point) this.scaledPoints.get(i);
                total += point.x + point.y;
            }
            this.totalFrames = total;
            this.frameCount = this.frameSizes.size();
            FrameManager frameManager = this.frameManager;
            int frames = this.totalFrames;
            // The frame manager receives the final frame total, so it must run after totalFrames
            // is computed.
            frameManager.prepare(this.frameRate, this.animationModel.displayMode, frames);
            // Transition frames load here only when no FrameLoader was supplied through
            // setPreLoadedFrame.
            if (this.preLoadedFrame == null) {
                this.frameEditor.loadFrames(this.animationModel.transition);
            }
            MusicTrackLoader musicPlayer = this.musicPlayer;
            musicPlayer.musicUri = this.animationModel.uri;
            try {
                // A failed permission grant is only printed; music loading still goes ahead.
                musicPlayer.context.grantUriPermission(musicPlayer.context.getPackageName(), musicPlayer.musicUri, 0);
            } catch (Exception e) {
                System.out.println("Errorrrrr music" + e.getMessage());
            }
            // loadMusic receives the computed slideshow duration, so this call has to follow the
            // duration calculation above.
            this.musicPlayer.loadMusic(this.duration, this.animationModel.speed, this.animationModel.fadeType);
        } catch (Exception e2) {
            // Every failure leaves as an IOException; other exception types are wrapped with the
            // original as the cause.
            throw e2 instanceof IOException ? (IOException) e2 : new IOException(e2);
        }
    }

    /**
     * Returns state to 0, so a later waitForLayout can register a fresh listener.
     */
    public final void release() {
        this.state = 0;
        if (this.animator != null) {
            // Uses the same cancel-and-seek step as pause before the presenter is dropped.
            if (this.animator.done) {
                this.animator.cancelTask();
                this.animator.seekTo(this.animator.index);
                this.animator.done = false;
            }
            this.animator = null;
        }
        this.animationLayerView.removeAllViews();
        FrameManager frameManager = this.frameManager;
        frameManager.container.removeAllViews();
        frameManager.currentFrame = null;
        // The birthday scene's views are cleared and its animator cancelled before the reference
        // is dropped.
        if (frameManager.birthday != null) {
            frameManager.birthday.views.clear();
            frameManager.birthday.animator.cancel();
            if (!frameManager.birthday.isVisible()) {
                frameManager.birthday.state = 1;
            }
            frameManager.birthday = null;
        }
        this.overlayContainer.removeAllViews();
        MusicTrackLoader musicPlayer = this.musicPlayer;
        if (musicPlayer.muted && !musicPlayer.skipPlayer) {
            PlaybackState sharedState = MusicTrackLoader.sharedState;
            // The fade thread is flagged stopped and loses its player before the player is
            // released, so it cannot act on a released MediaPlayer.
            if (sharedState.fadeThread != null) {
                ((VolumeFadeThread) sharedState.fadeThread).stopped = true;
                ((VolumeFadeThread) sharedState.fadeThread).player = null;
                sharedState.fadeThread = null;
            }
            if (PlaybackState.player != null) {
                // Stop, reset and release free the shared player; nulling it makes later pause,
                // resume and setMuted calls skip it.
                PlaybackState.player.stop();
                PlaybackState.player.reset();
                PlaybackState.player.release();
                PlaybackState.player = null;
                sharedState.paused = false;
            }
        }
        if (this.previewImage != null) {
            removeView(this.previewImage);
            this.previewImage = null;
        }
        if (this.layoutListener != null) {
            this.layoutListener.cancelled = true;
            this.layoutListener.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
    }

    public int getCurrentlyShownImageIndex() {
        AnimationPresenter presenter = this.animator;
        if (presenter != null) {
            int index = presenter.index;
            int count = ((AnimationView) presenter.view).imageCount;
            // An index past the end of the images falls back to 0.
            if (index >= count) {
                index = 0;
            }
            // Unless the current image is still shown, report the next one (wrapping around).
            if (!presenter.running) {
                // Example with 3 images: index 2 while not running becomes 3, which wraps to 0.
                index++;
                return index < count ? index : 0;
            }
            return index;
        }
        return 0;
    }

    public float getMusicDuration() {
        return this.musicPlayer.trackDuration;
    }

    public float getMusicEndPosition() {
        return this.musicPlayer.clipDuration;
    }

    public float getMusicFadeDuration() {
        return this.musicPlayer.fadeOutTime;
    }

    public Uri getMusicUri() {
        return this.musicPlayer.outputUri;
    }

    public void setAnimationModel(SlideConfig slideConfig) {
        this.animationModel = slideConfig;
    }

    public void setFrameListener(FrameListener frameListener) {
        // Has no effect.
    }

    public void setPreLoadedFrame(FrameLoader frameEditor) {
        this.preLoadedFrame = frameEditor;
    }

    public void setFrameShowTextBorder(boolean showBorders) {
        // Has no effect.
    }

    public void setFrameTextEditable(boolean editable) {
        // Has no effect.
    }

    /**
     * The muted flag is written to the static shared state, and the volume applies to the shared
     * player if one exists: 0 when muted, full otherwise.
     */
    public void setMuted(boolean muted) {
        MusicTrackLoader.sharedState.muted = muted;
        MediaPlayer mediaPlayer = PlaybackState.player;
        if (mediaPlayer != null) {
            float volume = muted ? 0.0f : 1.0f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setPlayFullMusic(boolean playFullMusic) {
        this.musicPlayer.isPreview = playFullMusic;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setVideoUpdateHeld(boolean held) {
        this.videoUpdateHeld = held;
        if (this.animator != null) {
            // The held flag is copied into the current task's reversed flag, only when a presenter
            // and a current task exist.
            AnimationTask task = (AnimationTask) this.animator.currentTask;
            if (task != null) {
                task.reversed = held;
            }
        }
    }

    public void setVideoUpdatePaused(boolean paused) {
        this.videoUpdatePaused = paused;
        if (this.animator != null) {
            // The paused flag is copied into the current task's looping flag, only when a
            // presenter and a current task exist.
            AnimationTask task = (AnimationTask) this.animator.currentTask;
            if (task != null) {
                task.looping = paused;
            }
        }
    }

    public float getDuration() {
        return duration;
    }

    public int getTotalFrames() {
        return totalFrames;
    }

    public Size getWaterMarkSize() {
        return waterMarkSize;
    }

    public void setAnimatingBitmaps(Bitmap[] bitmaps) {
        this.animatingBitmaps = bitmaps;
        // The array's length is read here, so the array must not be null.
        this.imageCount = this.animatingBitmaps.length;
        System.out.println("lengthhhh " + this.animatingBitmaps.length);
    }

    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

    public void setWatermarkEnabled(boolean enabled) {
        this.watermarkEnabled = enabled;
    }

    public void setUseAnimationLayerBitmapDrawing(boolean useBitmapDrawing) {
        this.animationLayerView.setUseBitmapDrawing(useBitmapDrawing);
    }
}
