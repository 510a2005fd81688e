/*
 * Runs one of several small UI and export jobs, picked by a numeric type code and applied to the
 * object held in target, whose class differs by type. The export capture works as a pair: type 8
 * (or 11 for the single-photo activity) wraps itself in a type 7 (or 10) task and runs it on the
 * UI thread. That inner task shows the current frame, draws the layout holder into a bitmap and
 * saves it through the outer task's saveFrame. It then advances the activity's static frameIndex
 * and queues the activity's frameRunnable. The other types update export progress, place a sliding
 * hint, start a preview animation with music, step animation frames, show a popup, begin a
 * drag-to-reorder, or check whether scrolling has stopped.
 */
package app.task;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.slideshow.motion.AnimationListener;
import app.slideshow.motion.LayoutReadyListener;
import app.slideshow.motion.AnimationTask;
import app.slideshow.motion.PlaybackThread;

import app.dispatch2.DispatchingHandler;
import app.slideshow.motion.AnimationPresenter;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ReorderLinearLayout;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.CustomView.ResponsiveHorizontalScrollView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;

import app.gallery2.ReorderItemAnimator;
import app.gallery2.ScrollBounds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.airbnb.lottie.LottieDrawable;

import music.MusicTrackLoader;
import playback.PlaybackState;
import music.VolumeFadeThread;

import ui.LayoutChangeListener;
import ui.KeyboardPopup;

import app.ui.LoadingDialog;
import screen.ExportProgressListener;
import ticker.ProgressTicker;

import reorder.ReorderItem;

import app.callbacks.SlidingNotificationController;
import app.callbacks.FilterIntensityFragment;
import app.callbacks.VideoEncodeTask;



/**
 * Runnable that performs one of several small tasks, selected by {@link #type},
 * on the object held in {@link #target}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction, this code picks the branch in run() and the folder branch in
     * saveFrame; an unlisted code in run() falls to the scroll-check default.
     */
    public final int type;
    /**
     * Its class must match type, or the cast in run() throws ClassCastException. For types 3, 7
     * and 10 it is another TaskRunnable, whose own target holds the real object.
     */
    public Object target;


    /** Draws the view, over its background or white, into a new bitmap. */
    public static Bitmap captureView(View view) {
        // createBitmap throws IllegalArgumentException when the view's width or height is 0, as
        // before its first layout; the export case catches this in its outer Exception handler.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            // -1 is the colour int 0xFFFFFFFF, opaque white.
            canvas.drawColor(-1);
        }
        // The view is drawn after the fill, so its own content lands on top of it.
        view.draw(canvas);
        return bitmap;
    }

    /** Draws the view, over its background or white, into a new bitmap. */
    public static Bitmap captureViewSingle(View view) {
        // Same steps as captureView; only the type 10 export path uses this one.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(-1);
        }
        view.draw(canvas);
        return bitmap;
    }


    /** Writes the bitmap as a JPEG into the file and recycles it; the file is closed either way. */
    private static void writeFrame(File imageFile, Bitmap bitmap) throws IOException {
        try (FileOutputStream stream = new FileOutputStream(imageFile)) {
            // Quality 100 is the highest JPEG setting, and JPEG keeps no alpha, so transparent
            // pixels are not preserved.
            Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false)
                    .compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // Recycling frees the pixel memory, so the caller must not touch the bitmap after this
            // call.
            bitmap.recycle();
            // Flushes before try-with-resources closes the stream, which also happens if compress
            // throws.
            stream.flush();
        }
    }

    /** Writes the bitmap as imageN.jpg into the app's BirthdayVideos/images folder and recycles it. */
    public void saveFrame(Bitmap bitmap, int index) throws IOException {
        // Type 8 treats target as a VideoMakerActivity; every other type casts it to
        // VideoMakerActivitySingle. A runnable whose target is neither throws ClassCastException
        // here.
        switch (type) {
            case 8:
                {
                    String separator;
                    // Builds filesDir/BirthdayVideos/images/ with the platform separator, reused
                    // for every frame.
                    File folder = new File(((VideoMakerActivity) target).getFilesDir().getPath() + (separator = File.separator)
                            + "BirthdayVideos" + separator + "images" + separator);
                    if (!folder.exists()) {
                        // The mkdirs result is not checked; if the folder still does not exist,
                        // the FileOutputStream in writeFrame throws FileNotFoundException, an
                        // IOException passed to the caller.
                        folder.mkdirs();
                    }
                    // The index is used as is, so index 42 becomes image42.jpg and a repeated
                    // index overwrites the earlier frame.
                    File imageFile = new File(folder, "image" + index + ".jpg");
                    if (imageFile.exists()) {
                        // Any earlier file with this name is removed before the new frame is
                        // written.
                        imageFile.delete();
                    }
                    writeFrame(imageFile, bitmap);
                    return;
                }
            default:
                {
                    String separator;
                    // Builds the same folder path as the type 8 branch, from the single-photo
                    // activity's files dir.
                    File folder = new File(new StringBuilder()
                            .append(((VideoMakerActivitySingle) target).getFilesDir().getPath())
                            .append(separator = File.separator).append("BirthdayVideos").append(separator)
                            .append("images").append(separator).append("").toString());
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File imageFile = new File(folder, "image" + index + ".jpg");
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    writeFrame(imageFile, bitmap);
                    return;
                }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 3:
                {
                    // target is the type 4 runnable that posted this task, and that runnable's
                    // target is the controller.
                    TaskRunnable owner = (TaskRunnable) target;
                    SlidingNotificationController hint = (SlidingNotificationController) owner.target;
                    // Places the hint 3 px above the anchor's bottom edge, inside it. Anchor y 100
                    // and height 50 with a 20 px hint give hiddenTranslationY 127 and shownTranslationY 127 + 20 + 15
                    // = 162. The hint is then hidden until shown elsewhere.
                    hint.hiddenTranslationY = hint.topBar.getY() + hint.topBar.getHeight() - hint.notificationText.getHeight() - 3.0F;
                    hint.shownTranslationY = hint.hiddenTranslationY + hint.notificationText.getHeight() + 15.0F;
                    hint.notificationText.setY(hint.hiddenTranslationY);
                    hint.notificationText.setVisibility(View.GONE);
                    // GONE also takes the hint out of layout until other code shows it again.
                    return;
                }
            // Posts a type 3 task that wraps this one on the hint view's message queue, so the
            // positions and heights it reads are taken later on the UI thread rather than now.
            case 4:
                {
                    ((SlidingNotificationController) target).notificationText.post(new TaskRunnable(this, 3));
                    return;
                }
            case 5:
                {
                    // The fragment is removed through the manager it keeps itself; commit() is
                    // asynchronous and throws IllegalStateException if called after the host has
                    // saved its state.
                    FilterIntensityFragment fragment = (FilterIntensityFragment) target;
                    FragmentManager fragmentManager = fragment.fragmentManager;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commit();
                    return;
                }
            case 6:
                {
                    // Reaches the activity through the ticker's callback listener.
                    VideoMakerActivity activity = ((ExportProgressListener) ((ProgressTicker) target).callback).activity;
                    int percent = activity.exportProgress;
                    // Values above 100 are skipped, so 101 leaves the dialog at its last value. A
                    // null dialog means none is shown, and then nothing happens.
                    if (percent <= 100) {
                        LoadingDialog dialog = activity.progressDialog;
                        if (dialog != null) {
                            dialog.setProgress(percent);
                        }
                    }
                    return;
                }
            case 7:
                {
                    // owner is the type 8 task built in case 8, so owner.saveFrame takes the
                    // VideoMakerActivity folder branch.
                    TaskRunnable owner = (TaskRunnable) target;
                    VideoMakerActivity activity = (VideoMakerActivity) owner.target;
                    try {
                        try {
                            // Capture and save errors are only logged. OutOfMemoryError is an
                            // Error, not an Exception, so it is listed on its own. The outer catch
                            // also covers createBitmap rejecting a view whose width or height is
                            // 0.
                            // The frame is put in place just before it is drawn, so the preview
                            // playing meanwhile cannot change it.
                            activity.showExportFrame(VideoMakerActivity.frameIndex - VideoMakerActivity.FIRST_FRAME_FILE);
                            owner.saveFrame(captureView(activity.findViewById(R.id.video_maker_layout_holder)),
                                    VideoMakerActivity.frameIndex);
                        } catch (IOException | OutOfMemoryError e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    try {
                        // The index moves on even when capture or save failed, so a failed frame
                        // leaves its file number unused rather than being retried.
                        VideoMakerActivity.frameIndex++;
                        // A zero delay queues frameRunnable as soon as the handler's looper
                        // reaches it, which keeps the activity's frame-by-frame export going. The
                        // catch covers a null handler or runnable.
                        activity.frameHandler.postDelayed(activity.frameRunnable, 0L);
                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    return;
                }
            case 8:
                {
                    // Wraps this task so case 7 can reach both the activity and this task's type 8
                    // saveFrame branch. runOnUiThread runs it at once if already on the UI thread,
                    // otherwise it posts it there, where views can be drawn.
                    TaskRunnable captureTask = new TaskRunnable(this, 7);
                    ((VideoMakerActivity) target).runOnUiThread(captureTask);
                    return;
                }
            case 9:
                {
                    // Same progress rule as case 6, for the single-photo activity reached through
                    // the encode task.
                    VideoMakerActivitySingle activity = ((VideoEncodeTask) target).activity;
                    int percent = activity.exportProgress;
                    if (percent <= 100) {
                        LoadingDialog dialog = activity.progressDialog;
                        if (dialog != null) {
                            dialog.setProgress(percent);
                        }
                    }
                    return;
                }
            case 10:
                {
                    TaskRunnable owner = (TaskRunnable) target;
                    // owner is the type 11 task from case 11, so saveFrame takes its
                    // VideoMakerActivitySingle branch.
                    VideoMakerActivitySingle activity = (VideoMakerActivitySingle) owner.target;
                    try {
                        try {
                            // The frame offset uses VideoMakerActivity's constant even though the
                            // index here is the single activity's own static counter.
                            activity.showExportFrame(VideoMakerActivitySingle.frameIndex - VideoMakerActivity.FIRST_FRAME_FILE);
                            owner.saveFrame(captureViewSingle(activity.findViewById(R.id.video_maker_layout_holder)),
                                    VideoMakerActivitySingle.frameIndex);
                        } catch (IOException | OutOfMemoryError e) {
                            Log.e("ContentValues", "An error occurred", e);
                        }
                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    try {
                        // As in case 7, the counter advances whether or not this frame was saved,
                        // and the next frameRunnable is queued at once.
                        VideoMakerActivitySingle.frameIndex++;
                        activity.frameHandler.postDelayed(activity.frameRunnable, 0L);
                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    return;
                }
            case 11:
                {
                    // Same wrapping as case 8, giving case 10 the single activity and the type 11
                    // saveFrame branch.
                    TaskRunnable captureTask = new TaskRunnable(this, 10);
                    ((VideoMakerActivitySingle) target).runOnUiThread(captureTask);
                    return;
                }
            case 15:
                {
                    // A cancelled listener skips everything, including the animation listener
                    // call.
                    LayoutReadyListener starter = (LayoutReadyListener) target;
                    if (!starter.cancelled) {
                        AnimationView view = starter.view;
                        if (view.state != 0) {
                            // A new presenter replaces any earlier one on each start.
                            view.animator = new AnimationPresenter(view);
                            AnimationPresenter driver = view.animator;
                            // startAnimation runs only while done is false, and done is set right
                            // after so this presenter is not started twice.
                            if (!driver.done) {
                                driver.startAnimation();
                                driver.done = true;
                            }
                            MusicTrackLoader soundTrack = view.musicPlayer;
                            // Restarting the shared player happens only when muted is true and
                            // skipPlayer is false, and only if the static player exists.
                            if (soundTrack.muted && !soundTrack.skipPlayer) {
                                PlaybackState musicPlayer = MusicTrackLoader.sharedState;
                                MediaPlayer mediaPlayer = PlaybackState.player;
                                if (mediaPlayer != null) {
                                    // The track is rewound to 0 before start(), so each preview
                                    // begins the music from the top.
                                    mediaPlayer.seekTo(0);
                                    PlaybackState.player.start();
                                    // The earlier fade thread is flagged stopped and loses its
                                    // player reference before the new one is made.
                                    VolumeFadeThread previous = (VolumeFadeThread) musicPlayer.fadeThread;
                                    if (previous != null) {
                                        previous.stopped = true;
                                        previous.player = null;
                                    }
                                    MediaPlayer current = PlaybackState.player;
                                    // The new fade thread is kept in fadeThread so the next start
                                    // can stop it in turn.
                                    Thread thread = new VolumeFadeThread(musicPlayer, current);
                                    musicPlayer.fadeThread = thread;
                                    thread.start();
                                    musicPlayer.paused = false;
                                }
                            }
                            // The watermark is sized from the view. For 1080x1920 it is (int)
                            // 224.64 = 224 by (int) 133.12 = 133. The size is recomputed on every
                            // start, but the view is only added once, while previewImage is still
                            // null.
                            int watermarkWidth = (int) (view.getWidth() * 0.208F);
                            int watermarkHeight = (int) (view.getHeight() * 0.06933333F);
                            view.waterMarkSize = new Size(watermarkWidth, watermarkHeight);
                            // The image view is added only while previewImage is null. Later
                            // starts resize waterMarkSize but leave the existing view's layout
                            // params unchanged.
                            if (view.watermarkEnabled && view.previewImage == null) {
                                int width = view.waterMarkSize.getWidth();
                                int height = view.waterMarkSize.getHeight();
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                                // Gravity.BOTTOM | Gravity.RIGHT
                                params.gravity = 85;
                                Context context = view.getContext();
                                view.previewImage = new ImageView(context);
                                view.previewImage.setBackgroundColor(AnimationView.DEFAULT_BACKGROUND_COLOR);
                                // The params carry the computed size and bottom-right gravity, so
                                // the view sits in the lower right corner.
                                view.addView(view.previewImage, params);
                            }
                        }
                        // The listener is told for any non-zero state, and with state 0 nothing
                        // here runs except the cancelled check.
                        if (view.state != 0) {
                            AnimationListener listener = view.animationListener;
                            if (listener != null) {
                                listener.onPrepare();
                            }
                        }
                    }
                    return;
                }
            case 16:
                {
                    // A stopped ticker does nothing, and so does a counter already past limit.
                    PlaybackThread frameTicker = (PlaybackThread) target;
                    if (!frameTicker.stopped) {
                        int frame = frameTicker.counter;
                        int frameCount = frameTicker.limit;
                        // counter runs from its start up to limit + 1, and the step that passes
                        // limit fires tickAnimation instead of a frame update.
                        if (frame <= frameCount) {
                            AnimationTask engine = frameTicker.animation;
                            DispatchingHandler driverCallback = engine.listener;
                            // Frames advance only with a listener set and the animation neither
                            // looping nor reversed, and counter stays put until these hold.
                            if (driverCallback != null && !engine.looping && !engine.reversed) {
                                // Float division gives the progress: with limit 30, counter 9
                                // becomes 10 and updateFrame gets 10/30, about 0.333. At counter
                                // 30 it becomes 31 and tickAnimation runs; after that frame >
                                // frameCount and nothing happens. With limit 0 the first call goes
                                // straight to tickAnimation, so there is no division by zero.
                                if (frame < frameCount) {
                                    frame++;
                                    frameTicker.counter = frame;
                                    ((AnimationPresenter) driverCallback.target).updateFrame((float) frame / frameCount);
                                } else if (frame == frameCount) {
                                    frame++;
                                    frameTicker.counter = frame;
                                    driverCallback.tickAnimation();
                                }
                            }
                        }
                    }
                    return;
                }
            case 23:
                {
                    KeyboardPopup layoutPopup = (KeyboardPopup) target;
                    // A new layout listener is registered each time this task runs.
                    ViewTreeObserver viewTreeObserver = layoutPopup.resizeContainer.getViewTreeObserver();
                    viewTreeObserver.addOnGlobalLayoutListener(new LayoutChangeListener(layoutPopup, 0));
                    // The popup is shown only if it is not already showing and rootView is
                    // attached to a window, meaning it has a non-null token; showing without a
                    // token makes the window manager throw BadTokenException.
                    if (!layoutPopup.isShowing()) {
                        View parent = layoutPopup.rootView;
                        if ((parent != null ? parent.getWindowToken() : null) != null) {
                            // Gravity 0 with offsets 0,0 places it at the window origin.
                            layoutPopup.showAtLocation(layoutPopup.rootView, 0, 0, 0);
                        }
                    }
                    return;
                }
            case 27:
                // Nothing to do for this task.
                return;
            case 28:
                {
                    ReorderLinearLayout layout = (ReorderLinearLayout) target;
                    // The item list is rebuilt from scratch for each drag start, so snapshots
                    // always match the current children.
                    layout.items.clear();
                    // Record every child's position and find the one under the touch point.
                    for (int index = 0; index < layout.getChildCount(); index++) {
                        View child = layout.getChildAt(index);
                        ReorderItem snapshot = new ReorderItem();
                        snapshot.view = child;
                        snapshot.alpha = child.getAlpha();
                        // The cast requires every child to carry LinearLayout.LayoutParams, or
                        // ClassCastException is thrown.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                        snapshot.leftMargin = layoutParams.leftMargin;
                        snapshot.topMargin = layoutParams.topMargin;
                        snapshot.rightMargin = layoutParams.rightMargin;
                        snapshot.bottomMargin = layoutParams.bottomMargin;
                        snapshot.setPosition(snapshot.x = child.getX(), snapshot.y = child.getY());
                        layout.items.add(snapshot);
                        RectF bounds = snapshot.bounds;
                        PointF touchPoint = layout.lastTouch;
                        // Each child whose bounds contain the touch sets dragPosition, so with
                        // overlapping bounds the last such child wins.
                        if (bounds.contains(touchPoint.x, touchPoint.y)) {
                            layout.dragPosition = index;
                        }
                    }
                    // -1 means no child was under the touch, and then no drag starts.
                    if (layout.dragPosition != -1) {
                        if (layout.getParentScrollableView() != null) {
                            // Keeps the scroll container and direct parent from taking over the
                            // touch stream, so moving the finger drags the item rather than
                            // scrolling.
                            layout.getParentScrollableView().requestDisallowInterceptTouchEvent(true);
                        }
                        if (layout.getParent() != null) {
                            layout.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        ReorderItem snapshot = layout.items.get(layout.dragPosition);
                        // The real child is hidden while a bitmap copy of it is drawn and moved in
                        // its place; its saved alpha lets it be restored later.
                        snapshot.view.setAlpha(0.0F);
                        View dragged = snapshot.view;
                        // This createBitmap also throws IllegalArgumentException for a child with
                        // zero width or height.
                        Bitmap bitmap = Bitmap.createBitmap(dragged.getWidth(), dragged.getHeight(), Bitmap.Config.ARGB_8888);
                        dragged.draw(new Canvas(bitmap));
                        RectF bounds = snapshot.bounds;
                        Resources resources = layout.getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                        layout.dragController = new ReorderItemAnimator(layout, bounds, drawable);
                        BitmapDrawable shadowDrawable = layout.dragController.drawable;
                        if (shadowDrawable != null) {
                            // View alpha runs 0 to 1 and drawable alpha 0 to 255, so a child at
                            // 0.5 gives (int) 127.5 = 127.
                            shadowDrawable.setAlpha((int) (snapshot.alpha * 255.0F));
                        }
                        ReorderItemAnimator shadow = layout.dragController;
                        // The start exception is printed and the drag still goes ahead without its
                        // start animation.
                        if (!shadow.moving) {
                            try {
                                shadow.startAnimation();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                System.out.println("Errorrrrr Rec1" + e.getMessage());
                            }
                        }
                        // Auto-scroll bounds are set only when orientation matches the parent:
                        // horizontal inside a HorizontalScrollView, vertical inside a ScrollView.
                        // In any other pairing dragItem is left as it was.
                        if (layout.isHorizontal() && layout.getParentScrollableView() != null
                                && layout.getParentScrollableView() instanceof HorizontalScrollView) {
                            ViewGroup parentScrollableView = layout.getParentScrollableView();
                            layout.dragItem = new ScrollBounds(layout, parentScrollableView, true);
                        } else if (!layout.isHorizontal() && layout.getParentScrollableView() != null
                                && layout.getParentScrollableView() instanceof ScrollView) {
                            ViewGroup parentScrollableView = layout.getParentScrollableView();
                            layout.dragItem = new ScrollBounds(layout, parentScrollableView, false);
                        }
                        // dragging is set only on this path, after a child was found under the
                        // touch.
                        layout.dragging = true;
                    }
                    return;
                }
            default:
                {
                    // A change in scroll X since the last check means scrolling is still going on,
                    // so another check is scheduled. For example, lastScrollX 340 against scrollX
                    // 310 gives 30 and reschedules. Equal values set scrollState to 2 unless it
                    // already is 2.
                    ResponsiveHorizontalScrollView scrollView = (ResponsiveHorizontalScrollView) target;
                    if (scrollView.lastScrollX - scrollView.getScrollX() != 0) {
                        scrollView.scheduleScrollCheck();
                    } else if (scrollView.scrollState != 2) {
                        scrollView.scrollState = 2;
                    }
                    return;
                }
        }
    }


    /**
     * Neither argument is checked here; a target that does not fit the type fails only when run()
     * or saveFrame casts it.
     */
    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
