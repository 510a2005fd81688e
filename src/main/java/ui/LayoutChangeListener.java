/*
 * Runs screen-specific setup or tracking on each global layout pass, with the integer kind chosen
 * at construction picking the branch and target cast to the type that branch expects. Kind 0 stays
 * registered and recomputes the soft keyboard height on every pass, comparing it with the popup's
 * lastKeyboardHeight and writing notch and keyboard heights to the "APP_EDITOR" shared preferences
 * for each editor holder. Every other branch unregisters itself on its first pass. It then copies
 * measured view sizes into activity or static fields and fits, shows or starts the screen's
 * content. A kind with no branch of its own falls into default, which expects a TaskRunnable chain
 * ending in a Statusmaker_editpage.
 */
package ui;

import app.dispatch.TaskRunner;

import touch.TouchListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.PhotoEditorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.templates.TemplateListFragment;

import app.gallery2.MultiTask;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.ui.ActivityTask;

import app.photoframe.FrameListFragment;
import app.photoframe.PhotoframeLoadTask;
import app.photoframe.NoOpTouchListener;

import app.animation.GifSetupTask;

import app.editor.text.EditorHolder;
import app.editor.text.TextEditFragment;

import app.editor.listeners.LoopPreparedListener;

import store.BitmapStore;

import app.emoji.KeyboardHeightTask;


/**
 * Global layout listener shared by several screens; {@code kind} selects the behaviour
 * that is run for the captured {@code target}.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Values 0, 1 and 6 to 11 have their own branches; any other value runs the default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the kind's branch casts to, otherwise onGlobalLayout throws
     * ClassCastException on the first layout pass.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched target and kind only fails when the first layout
     * callback casts target.
     */
    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // ViewTreeObserver calls this after each layout change, so branches that remove the
        // listener run exactly once.
        switch (kind) {
            case 0: {
                // KeyboardPopup: tracks keyboard height and stores notch / keyboard heights for the editors
                KeyboardPopup popup = (KeyboardPopup) target;
                // h first accumulates top cutout heights and is later reused for the computed
                // keyboard height.
                int h;
                Rect r = new Rect();
                Point size = new Point();
                Activity activity = popup.activity;
                activity.getWindowManager().getDefaultDisplay().getSize(size);
                // The popup uses adjust-resize input mode, so the bottom of this visible frame
                // moves up while the keyboard is shown.
                popup.resizeContainer.getWindowVisibleDisplayFrame(r);
                Resources resources = activity.getResources();
                int orientation = resources.getConfiguration().orientation;
                int h1 = size.y;
                Window window = activity.getWindow();
                View view = window.getDecorView();
                int heightOfNonVisibleItems;
                // The cutout height stays 0 when the decor view is missing, when insets are not
                // attached yet, or below API 28, where getDisplayCutout is not available.
                if (view != null) {
                    int sdk = Build.VERSION.SDK_INT;
                    WindowInsets x = view.getRootWindowInsets();
                    if (x == null || sdk < Build.VERSION_CODES.P) heightOfNonVisibleItems = 0;
                    else {
                        DisplayCutout cutout = x.getDisplayCutout();
                        if (cutout != null) {
                            h = 0; // sum height of cutouts at the top edge
                            // Only rectangles touching the top edge count: a notch spanning 0 to
                            // 80 adds 80, while a cutout at the bottom adds nothing.
                            for (Rect rect : cutout.getBoundingRects()) {
                                if (rect.top == 0) h += rect.bottom - rect.top;
                            }
                            heightOfNonVisibleItems = h;
                        } else heightOfNonVisibleItems = 0;
                    }
                } else heightOfNonVisibleItems = 0;
                // Display height plus top cutout, minus the visible bottom: 2000 + 80 - 1280 gives
                // a keyboard height of 800. When the visible bottom reaches 2080 or beyond, h is
                // zero or negative.
                h = h1 + heightOfNonVisibleItems - r.bottom;
                // Editors are only updated when the height changes; lastKeyboardHeight starts at
                // -1, so the first pass updates them unless h is also -1.
                if (h != popup.lastKeyboardHeight) {
                    for (EditorHolder state : popup.editors) {
                        PhotoEditorActivity photoEditorActivity = state.activity;
                        // A positive h is treated as an open keyboard. A zero or negative h is
                        // stored negated as the notch height, so h = -80 stores 80, and a later h
                        // = 800 then posts and saves 880.
                        if (h > 0) {
                            TextEditFragment fragment = photoEditorActivity.textFragment;
                            // When the editor has no text fragment, nothing is posted or saved for
                            // it.
                            if (fragment != null) {
                                int x = h + photoEditorActivity.getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_notch", -1);
                                // The Handler is bound to the calling thread's looper, so the
                                // fragment receives the height in a later message rather than
                                // during this layout pass.
                                new Handler().post(new KeyboardHeightTask(x, 11, fragment));
                                Context c = photoEditorActivity.getApplicationContext();
                                int x2 = h + photoEditorActivity.getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_notch", -1);
                                SharedPreferences prefs = c.getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                // The key is the same for every editor, so with several holders
                                // the last one written wins.
                                editor.putInt("height_of_keyboard", x2);
                                editor.apply();
                            }
                        } else {
                            RelativeLayout layout = PhotoEditorActivity.progressLayout;
                            int x = -h;

                            SharedPreferences prefs  = photoEditorActivity.getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            // The notch height is written once per editor and read back when the
                            // keyboard later opens.
                            editor.putInt("height_of_notch", x);
                            editor.apply();
                        }
                    }
                }
                // Updated on every pass, including unchanged ones, so the next comparison uses
                // this pass's value.
                popup.lastKeyboardHeight = h;
                break;
            }
            case 1: {
                // EraserActivity: store the measured canvas size, then schedule the follow-up task
                com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity erasingActivity = (EraserActivity) target;
                // Measured sizes are valid here because the callback runs after layout.
                erasingActivity.viewWidth = erasingActivity.canvasLayout.getMeasuredWidth();
                erasingActivity.viewHeight = erasingActivity.canvasLayout.getMeasuredHeight();
                // The follow-up task is posted 10 ms later on the container so it runs after this
                // layout pass completes, with the sizes already stored.
                erasingActivity.canvasContainer.postDelayed(new TaskRunner(this, 16), 10L);
                // Unregistering makes this branch run once; the listener must have been added to
                // canvasLayout's observer for the removal to take effect.
                erasingActivity.canvasLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            case 6: {
                // MainActivity: cache the overlay size after measurement
                MainActivity mainActivity = (MainActivity) target;
                // The listener is removed before anything else, then the overlay's measured size
                // is cached on the activity.
                mainActivity.segmentOverlay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int w = mainActivity.widthCache = mainActivity.segmentOverlay.getMeasuredWidth();
                int h = mainActivity.heightCache = mainActivity.segmentOverlay.getMeasuredHeight();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
                lp.gravity = Gravity.CENTER;
                break;
            }
            case 7: {
                // MainActivity preview canvas:
                // - removes the active listener
                // - stores the measured panel size
                // - sets a new OnTouchListener on the panel
                // - fits the canvas to the bitmap, then sets the overlay and preview images.
                // - If something fails it sets default images.
                app.runner.TaskRunnable holder = (app.runner.TaskRunnable) target;
                ((ActivityTask) holder.target).mainActivity.toolbarPanel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The measured panel size is stored in static fields that the fit call below
                // reads.
                MainActivity.lastHeight = MainActivity.secondaryPanel.getMeasuredHeight();
                MainActivity.lastWidth = MainActivity.secondaryPanel.getMeasuredWidth();
                // Any exception here, for example from a missing template bitmap, switches to the
                // resource-image fallback in the catch.
                try {
                    MainActivity.secondaryPanel.setOnTouchListener(new TouchListener(this, 2));
                    // Arguments are the panel size first, then the source bitmap size.
                    MainActivity.fitCanvasSize(MainActivity.lastWidth, MainActivity.lastHeight, TemplateListFragment.thumbBitmap.getWidth(), TemplateListFragment.thumbBitmap.getHeight());
                    MainActivity.canvasOverlay.setImageBitmap(TemplateListFragment.previewBitmap);
                    MainActivity.canvasPreview.setImageBitmap(TemplateListFragment.thumbBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    // fallback, set images manually
                    Bitmap ov = BitmapFactory.decodeResource(((ActivityTask) holder.target).mainActivity.getResources(), R.drawable.nature_b2);
                    Bitmap pre = BitmapFactory.decodeResource(((ActivityTask) holder.target).mainActivity.getResources(), R.drawable.tansparant_img);
                    // Both fallback images are scaled to 500 by 500 before display, and the
                    // overlay and card are made visible.
                    Bitmap scaledOverlay = Bitmap.createScaledBitmap(ov, 500, 500, true);
                    Bitmap scaledPreview = Bitmap.createScaledBitmap(pre, 500, 500, true);
                    MainActivity.canvasOverlay.setVisibility(View.VISIBLE);
                    MainActivity.canvasCard.setVisibility(View.VISIBLE);
                    MainActivity.canvasOverlay.setImageBitmap(scaledOverlay);
                    MainActivity.canvasPreview.setImageBitmap(scaledPreview);
                }
                break;
            }
            case 8: {
                // Photoframes_Editpage: measure canvas, fit bitmap, set display, no-op touch listener.
                app.runner.TaskRunnable ref = (app.runner.TaskRunnable) target;
                // The target chain is TaskRunnable, then PhotoframeLoadTask, whose activity owns
                // the binding and zoom controller.
                PhotoframeLoadTask frag = (PhotoframeLoadTask) ref.target;
                frag.activity.binding.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Photoframes_Editpage.canvasHeight = Photoframes_Editpage.canvasView.getMeasuredHeight();
                Photoframes_Editpage.canvasWidth = Photoframes_Editpage.canvasView.getMeasuredWidth();
                try {
                    Photoframes_Editpage.canvasView.setOnTouchListener(new NoOpTouchListener());
                    // The zoom is reset after fitting and before the frame bitmap is set.
                    Photoframes_Editpage.fitCanvasSize(Photoframes_Editpage.canvasWidth, Photoframes_Editpage.canvasHeight, FrameListFragment.sharedBitmap.getWidth(), FrameListFragment.sharedBitmap.getHeight());
                    frag.activity.zoomController.reset();
                    Photoframes_Editpage.frameImage.setImageBitmap(FrameListFragment.sharedBitmap);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // The fallback skips fitting; it only makes the frame views visible, resets
                    // the zoom and sets the same shared bitmap.
                    Photoframes_Editpage.frameImage.setVisibility(View.VISIBLE);
                    Photoframes_Editpage.frameHolder.setVisibility(View.VISIBLE);
                    frag.activity.zoomController.reset();
                    Photoframes_Editpage.frameImage.setImageBitmap(FrameListFragment.sharedBitmap);
                }
                break;
            }
            case 9: {
                // Gifs_editpage: measure canvas, fit the preview bitmap and show it
                app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                // This branch uses app.tasks.TaskRunnable, a different class from the
                // app.runner.TaskRunnable used by kinds 7 and 8.
                GifSetupTask gifSetupTask = (GifSetupTask) ref.target;
                gifSetupTask.activity.contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Gifs_editpage.canvasHeight = Gifs_editpage.canvasView.getMeasuredHeight();
                int width = Gifs_editpage.canvasWidth = Gifs_editpage.canvasView.getMeasuredWidth();
                int height = Gifs_editpage.canvasHeight;
                Math.min(width, height);

                try {
                    Gifs_editpage.canvasView.setOnTouchListener(new TouchListener(this, 4));
                    // Here the zoom is reset before fitting, the reverse of kind 8.
                    gifSetupTask.activity.zoomController.reset();
                    Gifs_editpage.fitCanvasSize(Gifs_editpage.canvasWidth, Gifs_editpage.canvasHeight, Gifs_editpage.previewBitmap.getWidth(), Gifs_editpage.previewBitmap.getHeight());
                    Gifs_editpage.imageView.setImageBitmap(Gifs_editpage.previewBitmap);
                } catch (Exception e3) {
                    e3.printStackTrace();
                    // The retry first shows the placeholder and then repeats the fit; a second
                    // failure is only logged and leaves the canvas as it is.
                    try {
                        Gifs_editpage.placeholderLayout.setVisibility(View.VISIBLE);
                        Gifs_editpage.fitCanvasSize(Gifs_editpage.canvasWidth, Gifs_editpage.canvasHeight, Gifs_editpage.previewBitmap.getWidth(), Gifs_editpage.previewBitmap.getHeight());
                        Gifs_editpage.imageView.setImageBitmap(Gifs_editpage.previewBitmap);
                    } catch (Exception e4) {
                        e4.printStackTrace();

                    }
                }
                break;
            }
            case 10: {
                // OverlayActivity: fit the overlay frame to the bitmap's aspect ratio inside the measured canvas
                MultiTask ref = (MultiTask) target;

                // The outer try covers the cast, unregistering and measuring; the inner one covers
                // sizing and applying the frame.
                try {
                    ((OverlayActivity) ref.owner).overlayView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity overlayActivity =
                            ((OverlayActivity) ref.owner);

                    overlayActivity.viewWidth = overlayActivity.canvasView.getMeasuredWidth();
                    overlayActivity.viewHeight = overlayActivity.canvasView.getMeasuredHeight();
                    int width = overlayActivity.viewWidth;
                    int height = overlayActivity.viewHeight;
                    // The bitmap comes from the static BitmapStore, which must be set before this
                    // layout pass.
                    int bitmapWidth = BitmapStore.bitmap.getWidth();
                    int bitmapHeight = BitmapStore.bitmap.getHeight();
                    try {
                        // Three regimes follow: bitmap smaller than the canvas on both sides,
                        // exactly one or both sides equal to the canvas, and everything else.
                        if (bitmapWidth < width && bitmapHeight < height) {
                            // In a portrait canvas a wide bitmap keeps the canvas width: canvas
                            // 600x1000 with bitmap 400x300 gives height (int)(0.75 * 600) = 450,
                            // so the frame is 600x450.
                            if (width < height) {
                                if (bitmapWidth < bitmapHeight) {
                                    width = (int) ((float) bitmapWidth / bitmapHeight * height);
                                } else if (bitmapWidth > bitmapHeight) {
                                    height = (int) ((float) bitmapHeight / bitmapWidth * width);
                                } else {
                                    height = width;
                                }
                            } else if (width <= height) {
                                height = width;
                            } else if (bitmapWidth < bitmapHeight) {
                                width = (int) ((float) bitmapWidth / bitmapHeight * height);
                            } else if (bitmapWidth > bitmapHeight) {
                                height = (int) ((float) bitmapHeight / bitmapWidth * width);
                            } else {
                                width = Math.min(width, height);
                                height = width;
                            }
                        } else if (bitmapWidth == width || bitmapHeight == height) {
                            if (bitmapWidth != width || bitmapHeight != height) {
                                // With equal heights, a wider bitmap is scaled down: canvas
                                // 800x1000 with bitmap 1600x1000 gives height 500. A narrower one
                                // takes the bitmap width.
                                if (bitmapWidth != width) {
                                    if (bitmapWidth > width) {
                                        height = (int) ((float) bitmapHeight / bitmapWidth * width);
                                    } else {
                                        width = bitmapWidth;
                                    }
                                } else if (bitmapHeight > height) {
                                    width = (int) ((float) bitmapWidth / bitmapHeight * height);
                                } else {
                                    height = bitmapHeight;
                                }
                            }
                        } else if (bitmapWidth < bitmapHeight) {
                            width = (int) ((float) bitmapWidth / bitmapHeight * height);
                        } else if (bitmapWidth > bitmapHeight) {
                            height = (int) ((float) bitmapHeight / bitmapWidth * width);
                        } else {
                            width = Math.min(width, height);
                            height = width;
                        }
                        (overlayActivity.overlayParams = new RelativeLayout.LayoutParams(width, height)).addRule(RelativeLayout.CENTER_IN_PARENT);
                        overlayActivity.overlayFrame.setLayoutParams(overlayActivity.overlayParams);
                        overlayActivity.overlayFrame.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: {
                // Statusmaker_editpage: caches canvas size from canvasView when it gets measured
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) target;
                // Unregistered first so the canvas size is cached only once.
                statusmaker_editpage.canvasView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int mWidth = statusmaker_editpage.canvasWidth = statusmaker_editpage.canvasView.getMeasuredWidth();
                int mHeight = statusmaker_editpage.canvasHeight = statusmaker_editpage.canvasView.getMeasuredHeight();
                FrameLayout.LayoutParams canvasParams = new FrameLayout.LayoutParams(mWidth, mHeight);
                canvasParams.gravity = Gravity.CENTER;
                break;
            }
            default: {
                // Statusmaker_editpage: initializes preview animation and video after the preview view is measured.
                app.tasks.TaskRunnable ref = (app.tasks.TaskRunnable) target;
                // The target chain is TaskRunnable, then app.music.MultiTask, then the
                // Statusmaker_editpage that owns every view used below.
                app.music.MultiTask task = (app.music.MultiTask) ref.target;
                Statusmaker_editpage page = (Statusmaker_editpage) task.target;
                page.rootContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The static fields receive the preview view's measured size, which fitCanvasSize
                // then reads.
                int measuredHeight = Statusmaker_editpage.measuredHeight = page.previewView.getMeasuredHeight();
                int measuredWidth = Statusmaker_editpage.measuredWidth = page.previewView.getMeasuredWidth();
                Math.min(measuredWidth, measuredHeight);
                try {
                    page.previewView.setOnTouchListener(new NoOpTouchListener());
                    page.fitCanvasSize(Statusmaker_editpage.measuredWidth, Statusmaker_editpage.measuredHeight);
                    page.frameAnimation = new AnimationDrawable();
                    // One frame per stored path, each shown for 150 ms, so 20 paths make a
                    // 3-second loop, repeated because one-shot is off.
                    for (int i = 0; i < page.framePaths.size(); i++) {
                        Drawable frame = Drawable.createFromPath(page.framePaths.get(i));
                        page.frameAnimation.addFrame(frame, 150);
                    }
                    page.frameAnimation.setOneShot(false);
                    page.frameAnimation.start();
                    // Load the AnimationDrawable into the preview image with Glide
                    Glide.with(page)
                            .as(Drawable.class)
                            .load(page.frameAnimation)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .into(page.previewImage);
                    // The path lives under the app's internal files directory: a fixed folder,
                    // then the project name, the folder name and "effectbg_" plus the effect id
                    // with an .mp4 extension.
                    page.videoPath = page.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + page.projectName + File.separator + page.folderName + File.separator + "effectbg_" + page.effectId + ".mp4";
                    Uri uri = Uri.parse(page.videoPath);
                    try {
                        // MediaPlayer.create returns null when the file cannot be opened; the
                        // resulting exception is caught, leaving videoDuration unchanged. The
                        // duration is truncated to whole seconds, so 12750 ms gives 12.
                        MediaPlayer mediaPlayer = MediaPlayer.create(page, Uri.parse(page.videoPath));
                        page.videoDuration = TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDuration());
                        // The player exists only to read the duration and is released immediately.
                        mediaPlayer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Order: prepare the video, start the animation, resume background music, then
                    // start the video view.
                    page.prepareVideo();
                    page.startAnimation();

                    // Start background player if not playing
                    if (page.backgroundPlayer != null && !page.backgroundPlayer.isPlaying()) {
                        page.backgroundPlayer.start();
                    }
                    page.videoView.setVideoURI(uri);
                    page.videoView.start();
                    page.videoView.setOnPreparedListener(new LoopPreparedListener(0));
                } catch (Exception e) {
                    // The fallback shows loadingView and starts the same video with the other
                    // listener mode, skipping the frame animation, the Glide load and the duration
                    // probe.
                    e.printStackTrace();
                    Statusmaker_editpage.loadingView.setVisibility(View.VISIBLE);

                    page.videoPath =
                            page.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator +
                                    page.projectName + File.separator + page.folderName + File.separator + "effectbg_" +
                                    page.effectId + ".mp4";
                    Uri uri = Uri.parse(page.videoPath);
                    page.prepareVideo();
                    page.startAnimation();

                    // Start background player if not playing
                    if (page.backgroundPlayer != null && !page.backgroundPlayer.isPlaying()) {
                        page.backgroundPlayer.start();
                    }
                    page.videoView.setVideoURI(uri);
                    page.videoView.start();
                    page.videoView.setOnPreparedListener(new LoopPreparedListener(1));
                }
                break;
            }
        }
    }
}
