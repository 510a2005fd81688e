/*
 * Shows a processing dialog that renders an AnimationView off-screen, in video mode at 60 fps,
 * into a 640×640 bitmap canvas. onCreate prepares the animation and clears a temp MP4 in the
 * external cache. It then starts a RunThenPostThread with two ProcessingResultRunnable instances,
 * codes 0 and 1, and wires the cancel button. Lifecycle methods pause and resume video updates
 * through setVideoUpdatePaused, and finish deletes the temp file.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ActionClickListener2;
import app.callbacks.ProcessingResultRunnable;
import app.callbacks.RunThenPostThread;
import app.callbacks.SharedFlagFactory;

import app.gallery2.TouchDispatchListener;

import motion.VideoListener;

import app.ui2.MathUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;

import java.io.File;
import java.io.IOException;

import modes.EditMode;

public class VideoProcessingDialogActivity extends AppCompatActivity implements VideoListener {
    public AnimationView animationView;
    public Bitmap bitmap;
    public final int noValue;
    public Canvas canvas;
    public View cancelButton;
    public int canvasHeight;
    public int canvasWidth;
    public View processingDialogView;
    public ProgressBar loadingBar;
    public final EditMode mode;
    public final Handler handler;
    public File tempVideoFile;
    public static final int initialValue;

    /**
     * When false, onStop pauses the view's video updates.
     */
    public boolean keepUpdatingOnStop;

    public boolean pending;

    public VideoProcessingDialogActivity() {
        SharedFlagFactory.getInstance();
        this.keepUpdatingOnStop = false;
        this.handler = new Handler();
        SharedFlagFactory.getInstance();
        this.mode = EditMode.FREE_STYLE;
        this.pending = false;
        SharedFlagFactory.getInstance();
        this.noValue = -100000;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        supportRequestWindowFeature(1);
        setContentView(R.layout.vid_processing_dialog);
        setFinishOnTouchOutside(false);
        // Keeps the display awake
        // while processing runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.processingDialogView = findViewById(R.id.video_processing_dialog);
        this.loadingBar = (ProgressBar) findViewById(R.id.loading_bar);
        this.cancelButton = findViewById(R.id.cancel_video_rendering_button);
        this.animationView = (AnimationView) findViewById(R.id.animation_view);
        try {
            Display defaultDisplay = ((WindowManager) getApplicationContext().getSystemService("window")).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            Point point = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
            this.canvasWidth = 640;
            this.canvasHeight = 640;
            // An ARGB_8888 bitmap uses 4 bytes per pixel, so 640 × 640 takes 1,638,400 bytes.
            this.bitmap = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(this.bitmap);
            MathUtils.setViewSize(this.animationView, this.canvasWidth, this.canvasHeight);
            // Render off-screen: move the view beyond the visible display area.
            this.animationView.setX((float) (point.x * 2));
            this.animationView.setY((float) (point.y * 2));
            this.animationView.setWatermarkEnabled(false);
            this.animationView.setVideoListener(this);
            // Video mode makes the view skip the shared music player during pause, resume and
            // release.
            this.animationView.setForVideo(true);
            // 60 fps feeds prepareAnimation, so each second of slideshow yields 60 frames per
            // half-segment second.
            this.animationView.setFrameRate(60.0f);
            this.animationView.setAnimatingBitmaps(null);
            this.animationView.setAnimationModel(null);
            try {
                this.animationView.prepareAnimation();
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
            File externalCacheDir = getApplicationContext().getExternalCacheDir();
            this.tempVideoFile = new File(externalCacheDir, "your_temp_video_memory.mp4");
            // A file left at the same path is deleted before rendering starts.
            MathUtils.deleteFile(this.tempVideoFile);
            if (this.animationView.isAnimated()) {
                System.out.println("ssssss_musicepath " + this.animationView.getMusicUri());
            }
            // The cancel button starts disabled and gets its touch and click listeners only after
            // the thread is started.
            this.cancelButton.setEnabled(false);
            new RunThenPostThread(this, new ProcessingResultRunnable(this, 0), new ProcessingResultRunnable(this, 1)).start();
            this.cancelButton.setOnTouchListener(new TouchDispatchListener(2));
            this.cancelButton.setOnClickListener(new ActionClickListener2(this, 1));
        } catch (RuntimeException runtimeException) {
            runtimeException.printStackTrace();
        }
    }

    @Override
    public final void finish() {
        // The temp video is deleted on every finish, so the cache file does not outlive the
        // dialog.
        if (this.tempVideoFile != null) {
            MathUtils.deleteFile(this.tempVideoFile);
        }
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        System.out.println("backkkkk");
        setFinishOnTouchOutside(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores video updates that onStop may have paused.
        this.animationView.setVideoUpdatePaused(false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!this.keepUpdatingOnStop) {
            this.animationView.setVideoUpdatePaused(true);
        }
    }

    static {
        int value = 0;
        initialValue = value;
    }
}
