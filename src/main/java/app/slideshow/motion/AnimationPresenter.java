/*
 * Runs slideshow playback for an AnimationView, treating each image as a still phase followed by a
 * transition phase, with the field running true during the still phase. startAnimation cancels any
 * previous task and starts a new AnimationTask whose timing comes from frameSizes and
 * scaledPoints. A PlaybackThread drives that task when rendering for video, and a Choreographer
 * FrameTimer drives it otherwise. updateFrame takes a phase progress from 0 to 1 and uses it to
 * ease the pan and zoom, advance the transition, report export progress through FrameManager and
 * report overall position to listeners. showFrame binds the current and following bitmaps and
 * computes the next motion target.
 */
package app.slideshow.motion;

import app.dispatch.Birthday;

import app.render.ImagePairRenderer;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.Choreographer;
import android.view.View;

import app.callbacks.ProcessingResultRunnable;

import app.dispatch2.DispatchingHandler;

import app.geometry.FloatPoint;
import app.geometry.FloatRect;

import app.transition.TransitionBase;

import app.ui2.MathUtils;

import app.ui2.TaggedHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoProcessingDialogActivity;

import scene.FrameManager;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.timer.FrameTimer;

import app.action.ActionListener;

import app.presenter.PresenterState;

public final class AnimationPresenter implements PresenterState {
    public final Object view;
    /**
     * Index of the current slide into frameSizes, scaledPoints and animatingBitmaps.
     */
    public int index;
    /**
     * True while the current slide is in its still phase, false during its transition.
     */
    public boolean running;
    public boolean done;
    public final Object pageSet;
    public final Object motionParams;
    /**
     * The AnimationTask in progress, or null after cancelTask.
     */
    public Object currentTask;

    public AnimationPresenter(AnimationView animationView) {
        this.view = animationView;
        this.index = 0;
        this.running = true;
        this.done = false;
        ArrayList points = animationView.animationModel.getPoints();
        // With a single image the model's points are replaced by a one-point list before the
        // renderer is built.
        if (animationView.imageCount == 1) {
            points = new ArrayList();
            points.add(new FloatPoint(-5000000.0f, 0.0f));
        }
        MotionParams motionParams = new MotionParams();
        MotionPreviewLayout motionPreviewLayout = animationView.animationLayerView;
        int frameCount = animationView.frameCount;
        this.pageSet = new ImagePairRenderer(motionPreviewLayout, frameCount, points);
        MotionPreviewLayout motionPreviewLayout2 = animationView.animationLayerView;
        boolean looping = animationView.animationModel.looping;
        motionParams.view = motionPreviewLayout2;
        // The layout size is copied once here, so a later resize of the layout is not reflected in
        // these values.
        motionParams.height = motionPreviewLayout2.getWidth();
        motionParams.width = motionPreviewLayout2.getHeight();
        motionParams.enabled = looping;
        // Motion starts from identity (no offset, scale 1), which computeTarget later captures as
        // its start values.
        motionPreviewLayout2.motionX = 0.0f;
        motionPreviewLayout2.motionY = 0.0f;
        motionPreviewLayout2.motionScaleX = 1.0f;
        motionPreviewLayout2.motionScaleY = 1.0f;
        motionPreviewLayout2.setPerformingMotionEnabled(true);
        // A redraw is requested only in preview mode, since in video mode the motion is not
        // applied to the canvas directly.
        if (motionPreviewLayout2.performingMotion && !motionPreviewLayout2.videoMode) {
            motionPreviewLayout2.invalidate();
        }
        this.motionParams = motionParams;
    }

    @Override
    public boolean isDone() {
        return this.done;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public Set getPageSet() {
        return (Set) this.pageSet;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    public void startAnimation() {
        float startValue;
        int endValue;
        // Stops the previous task's timer or thread and drops its handler so it cannot report into
        // this run.
        cancelTask();
        boolean stillPhase = this.running;
        AnimationView animationView = (AnimationView) this.view;
        // The still phase uses the x components for duration and step count; the transition phase
        // uses the y components and first calls onPrepare.
        if (stillPhase) {
            startValue = ((PointF) animationView.frameSizes.get(this.index)).x;
            endValue = ((Point) animationView.scaledPoints.get(this.index)).x;
            // Only the still phase rebinds bitmaps and the motion target; the transition keeps the
            // pair bound for this slide.
            showFrame(this.index);
        } else {
            startValue = ((PointF) animationView.frameSizes.get(this.index)).y;
            endValue = ((Point) animationView.scaledPoints.get(this.index)).y;
            AnimationListener animationListener = animationView.animationListener;
            if (animationListener != null) {
                animationListener.onPrepare();
            }
        }
        boolean forVideo = animationView.forVideo;
        AnimationTask task = new AnimationTask();
        this.currentTask = task;
        task.startValue = startValue;
        task.endValue = endValue;
        task.looping = animationView.videoUpdatePaused;
        task.reversed = animationView.videoUpdateHeld;
        task.listener = new DispatchingHandler(this, 7);
        // For video a PlaybackThread steps the task until its counter passes endValue, and no
        // timer is created.
        if (forVideo) {
            PlaybackThread playbackThread = task.thread;
            if (playbackThread != null) {
                playbackThread.stopped = true;
                task.thread = null;
            }
            PlaybackThread playbackThread2 = new PlaybackThread(task, task.endValue);
            task.thread = playbackThread2;
            playbackThread2.counter = 0;
            playbackThread2.start();
            return;
        }
        task.cancel();
        FrameTimer frameTimer = new FrameTimer();
        frameTimer.duration = 300L;
        frameTimer.elapsed = 0L;
        frameTimer.lastTime = 0L;
        task.timer = frameTimer;
        // Duration is startValue seconds in milliseconds, e.g. 2.5 becomes 2500, replacing the 300
        // ms set above.
        frameTimer.duration = Math.round(task.startValue * 1000.0f);
        FrameTimer frameTimer2 = task.timer;
        frameTimer2.onFrame = new ActionListener(task, 6);
        frameTimer2.onEnd = new ActionListener(task, 8);
        if (frameTimer2.running || frameTimer2.started) {
            return;
        }
        frameTimer2.running = true;
        frameTimer2.started = true;
        frameTimer2.elapsed = 0L;
        frameTimer2.startTime = android.os.SystemClock.uptimeMillis();
        frameTimer2.lastTime = frameTimer2.elapsed;
        // Removing first keeps the callback from being registered twice for the next frame.
        Choreographer.getInstance().removeFrameCallback(frameTimer2);
        Choreographer.getInstance().postFrameCallback(frameTimer2);
    }

    public void seekTo(int id) {
        PrintStream printStream = System.out;
        printStream.println("Errorrrrr 2");
        // Out-of-range ids are ignored; otherwise the slide is shown at the start of its still
        // phase with progress 0.
        if (id >= 0) {
            if (id < ((AnimationView) this.view).imageCount) {
                printStream.println("Errorrrrr 3");
                this.index = id;
                this.running = true;
                showFrame(id);
                updateFrame(0.0f);
            }
        }
    }

    public void showFrame(int id) {
        AnimationView animationView = (AnimationView) this.view;
        try {
            ImagePairRenderer imagePairRenderer = (ImagePairRenderer) this.pageSet;
            int imageCount = animationView.imageCount;
            // An id at or past imageCount wraps to 0, and the last image pairs with the first,
            // e.g. with three images frame 2 binds bitmaps 2 and 0.
            int frame = id >= imageCount ? 0 : id;
            imagePairRenderer.bind(animationView.animatingBitmaps[frame], animationView.animatingBitmaps[frame + 1 < imageCount ? frame + 1 : 0], frame);
            PointF pointF = (PointF) animationView.frameSizes.get(id);
            // The slide's still plus transition length is passed as the duration, so longer slides
            // zoom further.
            float sumWidth = pointF.x + pointF.y;
            MotionParams motionParams = (MotionParams) this.motionParams;
            int frameCount = animationView.frameCount;
            motionParams.computeTarget(sumWidth, frameCount, id);
            animationView.animationLayerView.setPerformingMotionEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelTask() {
        AnimationTask animationTask = (AnimationTask) this.currentTask;
        if (animationTask != null) {
            // The handler is cleared first so no callback arrives after cancellation; the thread
            // is stopped by its flag, not interrupted.
            animationTask.listener = null;
            animationTask.cancel();
            PlaybackThread playbackThread = animationTask.thread;
            if (playbackThread != null) {
                playbackThread.stopped = true;
                animationTask.thread = null;
            }
            this.currentTask = null;
        }
    }

    public void updateFrame(float value) {
        float slideProgress;
        System.out.println("Errorrrrr 4");
        // Halving maps the still phase onto 0 to 0.5 and the transition onto 0.5 to 1 of one ease
        // curve, e.g. value 0.4 in the transition gives 0.7.
        float halfValue = value / 2.0f;
        AnimationView animationView = (AnimationView) this.view;
        animationView.animationLayerView.setPerformingMotionEnabled(true);
        boolean stillPhase = this.running;
        ImagePairRenderer imagePairRenderer = (ImagePairRenderer) this.pageSet;
        if (stillPhase) {
            slideProgress = halfValue;
        } else {
            slideProgress = halfValue + 0.5f;
            TransitionBase transitionBase = imagePairRenderer.transition;
            if (transitionBase != null) {
                // Transitions that set usesCanvasMotion switch the layout's canvas motion off.
                animationView.animationLayerView.setPerformingMotionEnabled(!transitionBase.usesCanvasMotion);
            }
        }
        MotionParams motionParams = (MotionParams) this.motionParams;
        if (motionParams.enabled) {
            // Cosine ease between the start and target motion values
            double angle = ((slideProgress > 1.0f ? 1.0f : slideProgress) + 1.0f) * 3.141592653589793d;
            float halfCos = ((float) Math.cos(angle)) / 2.0f;
            float ease = (halfCos + 0.5f);
            FloatRect floatRect = motionParams.target;
            // computeTarget set target.left to height/2, so the pan target is height/2 minus
            // height/2 = 0: the offset eases back to zero while the scale eases toward
            // target.right.
            float motionX = MathUtils.lerp(motionParams.startX, floatRect.left - (motionParams.height / 2), ease);
            float motionY = MathUtils.lerp(motionParams.startY, floatRect.top - (motionParams.width / 2), ease);
            float scaleX = MathUtils.lerp(motionParams.startScaleX, floatRect.right, ease);
            float scaleY = MathUtils.lerp(motionParams.startScaleY, floatRect.bottom, ease);
            MotionPreviewLayout motionPreviewLayout = motionParams.view;
            motionPreviewLayout.setMotionX(motionX);
            motionPreviewLayout.setMotionY(motionY);
            motionPreviewLayout.setMotionScaleX(scaleX);
            motionPreviewLayout.setMotionScaleY(scaleY);
            if (motionPreviewLayout.performingMotion && !motionPreviewLayout.videoMode) {
                motionPreviewLayout.invalidate();
            }
        }

        // Only the transition phase advances the transition, using the raw phase value.
        if (!this.running) {
            TransitionBase transitionBase2 = imagePairRenderer.transition;
            if (transitionBase2 != null) {
                transitionBase2.setProgress(value);
            }
        }
        FrameManager progressTracker = animationView.frameManager;
        if (progressTracker.running && progressTracker.armed) {
            int counter = progressTracker.counter;
            int limit = progressTracker.limit;
            // When counter passes limit, the next entry of limits becomes the limit if any remain,
            // and counting restarts at 1, so the reported fraction is 1 over the new limit.
            if (counter > limit) {
                int limitIndex = progressTracker.index;
                int[] limits = progressTracker.limits;
                if (limitIndex < limits.length) {
                    progressTracker.limit = limits[limitIndex];
                }
                progressTracker.index = limitIndex + 1;
                progressTracker.counter = 1;
            }
            float fraction = (float) progressTracker.counter / progressTracker.limit;
            Birthday loadingListener = progressTracker.birthday;
            if (loadingListener != null) {
                loadingListener.onProgress(fraction);
            }
            progressTracker.counter++;
        }
        if (animationView.animationListener != null) {
            int lastEarlier = this.index - 1;
            ArrayList arrayList = animationView.frameSizes;
            float elapsed = 0.0f;
            // Earlier slides add their full still plus transition lengths only when frameSizes has
            // one entry per frame and the index has a predecessor; at index 0 elapsed stays 0.
            if (arrayList != null && arrayList.size() == animationView.frameCount && lastEarlier >= 0 && lastEarlier < animationView.frameCount) {
                float sum = 0.0f;
                for (int i = 0; i <= lastEarlier; i = i + 1) {
                    PointF pointF = (PointF) animationView.frameSizes.get(i);
                    sum += pointF.x + pointF.y;
                }
                elapsed = sum;
            }
            PointF pointF2 = (PointF) animationView.frameSizes.get(this.index);
            float x;
            if (this.running) {
                x = pointF2.x;
            } else {
                // During the transition the current slide's still length has already passed.
                elapsed += pointF2.x;
                x = pointF2.y;
            }
            // Example: frameSizes (2,1) and (3,1), index 1, transition, value 0.5 give elapsed 3 +
            // 3 = 6 and position 1 × 0.5 + 6 = 6.5, then divided by duration.
            float position = x * value + elapsed;
            animationView.animationListener.onProgress(animationView, position / animationView.duration);
        }
        if (animationView.videoListener != null) {
            System.out.println("Errorrrrr aaaaaaaaaaa");
            VideoProcessingDialogActivity videoProcessingDialogActivity = (VideoProcessingDialogActivity) animationView.videoListener;
            System.out.println("Errorrrrr 1");
            // While the view is animated, video updates are held and a ProcessingResultRunnable is
            // posted.
            if (videoProcessingDialogActivity.animationView.isAnimated()) {
                videoProcessingDialogActivity.animationView.setVideoUpdateHeld(true);
                AnimationView animationView2 = videoProcessingDialogActivity.animationView;
                animationView2.post(new ProcessingResultRunnable(videoProcessingDialogActivity, 4));
            }
            // The loading bar is hidden on the first call only, because pending stays true
            // afterward.
            if (!videoProcessingDialogActivity.pending) {
                videoProcessingDialogActivity.loadingBar.setVisibility(View.GONE);
            }
            videoProcessingDialogActivity.pending = true;
        }
    }
}
