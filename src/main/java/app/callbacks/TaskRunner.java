/*
 * Runs one of several UI and media jobs chosen by an integer action code, casting target and
 * argument to the types that code expects. Some actions prepare bitmaps for the video maker:
 * action 0 cover-crops the picked photos, and actions 1 and 2 store rendered frames and seek the
 * animation. Action 8 pads the eraser's source image, and actions 17 and 26 advance a percentage
 * and start an export at 100. The rest remove a grid photo, copy a bundled song, download a frame
 * image or show subscription prices. Actions 0, 19 and 20 end by posting follow-up work to a
 * Handler, with the dispatch TaskRunner getting codes 22 and 24.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
import app.core.ObjectHolder;

import app.slideshow.motion.AnimationPresenter;
import app.ui.BitmapTimerTask;
import app.gallery3.GridAdapter;
import app.gallery3.GridViewHolder;
import app.gallery4.MediaItem;
import app.photoframe.PhotoframesFragment;
import app.ui2.MultiHolder;
import app.ui2.ResourceHolder;
import com.android.billingclient.api.ProductDetails;
import imaging.BitmapLoader;
import filters.BitmapFilter;
import app.slideshow.CachedBitmap;
import viewutil.ViewFinder;
import export.ExportTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runnable that performs one of several posted actions, chosen by its action code. */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run. Only 0, 1, 2, 8, 17, 18, 19, 20, 26 and 27 do anything.
     */
    public final int action;
    /**
     * Object the action works on, cast per action: a VideoMakerActivity for 0, a
     * BitmapRenderThread for 1 and 2, a BitmapTimerTask for 17 and 26, and so on. A mismatched
     * type fails with ClassCastException inside run.
     */
    public final Object target;
    /**
     * Extra input, also cast per action: a Handler for 0, a Bitmap array for 1 and 2, a
     * ProgressDialog for 8, a Bitmap for 17 and 26, then a MediaItem, ObjectHolder, URL string or
     * ProductDetails for the rest.
     */
    public final Object argument;

    @Override
    public final void run() {
        // There is no default branch, so any other code falls out of the switch and run returns
        // without effect.
        switch (this.action) {
            case 0:
                VideoMakerActivity videoMakerActivity = (VideoMakerActivity) this.target;
                ArrayList<String> imagePaths = videoMakerActivity.getIntent().getStringArrayListExtra("imagePaths");
                PrintStream printStream = System.out;
                printStream.println("pathssss " + imagePaths);
                // A null or empty path list skips the loop entirely, but the follow-up runnable
                // below is still posted.
                if (imagePaths != null && !imagePaths.isEmpty()) {
                    Iterator<String> it = imagePaths.iterator();
                    while (it.hasNext()) {
                        String path = it.next();
                        // Paths whose bitmap loads as null are skipped and add nothing to
                        // selectedImages.
                        Bitmap bitmap = BitmapLoader.loadBitmap(path);
                        if (bitmap != null) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Square images keep their original size. Only non-square ones are
                            // redrawn into a new 640x640 bitmap.
                            if (width != height) {
                                // Scale to cover a 640x640 square, centred.
                                int size = 640;
                                float side = size;
                                // Taking the larger ratio makes the image cover the whole square
                                // and crop the overflow rather than fit inside it. Example
                                // 1280x720: ratios 0.5 and 0.889, max 0.889, scaled to about
                                // 1138x640.
                                float max = Math.max(side / width, side / height);
                                float scaledWidth = width * max;
                                float scaledHeight = max * height;
                                Bitmap square = Bitmap.createBitmap(size, size, bitmap.getConfig());
                                Canvas canvas = new Canvas(square);
                                // The destination rect is centred on the square. For the 1138x640
                                // example it spans about -249 to 889 horizontally, so the side
                                // strips fall outside the canvas and are cut off.
                                canvas.drawBitmap(bitmap, null, new RectF((side - scaledWidth) / 2.0f, (side - scaledHeight) / 2.0f, (side + scaledWidth) / 2.0f, (side + scaledHeight) / 2.0f), null);
                                // Errors from the filter and overlay step, including
                                // OutOfMemoryError, are only printed. The square is still used as
                                // the result.
                                try {
                                    BitmapFilter.apply(square);
                                    Canvas canvas2 = new Canvas(square);
                                    Paint paint = new Paint();
                                    canvas2.drawBitmap(BitmapLoader.createOverlay(bitmap), 0.0f, 0.0f, paint);
                                    paint.setColor(-1996488705);
                                    paint.setStrokeWidth(120.0f);
                                    paint.setTextSize(120.0f);
                                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                                    printStream.println("pathssss11 " + square);
                                    printStream.println("pathssss22 " + square);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                // The cropped square replaces the loaded bitmap, so the square is
                                // what gets cached below.
                                bitmap = square;
                            }
                            try {
                                CachedBitmap cachedBitmap = new CachedBitmap();
                                cachedBitmap.bitmap = bitmap;
                                // Each image is appended, in path order, to the application's
                                // shared selectedImages list, then its useCount is incremented.
                                // Any exception here is rethrown unchecked, which stops processing
                                // of the remaining paths.
                                MyApplication.getInstance().selectedImages.add(cachedBitmap);
                                cachedBitmap.useCount++;
                            } catch (Exception e3) {
                                throw new RuntimeException(e3);
                            }
                        }
                    }
                }
                // Posted through the Handler passed as argument after the whole list is processed,
                // whether or not any image was added.
                VideoMakerRunnable videoMakerRunnable = new VideoMakerRunnable(videoMakerActivity, 0);
                ((Handler) this.argument).post(videoMakerRunnable);
                return;
            case 1:
                BitmapRenderThread bitmapRenderThread = (BitmapRenderThread) this.target;
                VideoMakerActivity videoMakerActivity3 = (VideoMakerActivity) bitmapRenderThread.activity;
                // A cancelled thread skips applying its frames, but the loading bar and flag below
                // are still updated.
                if (!bitmapRenderThread.cancelled) {
                    Bitmap[] bitmapArr = (Bitmap[]) this.argument;
                    if (bitmapArr != null) {
                        // The loop reads indices 0 to imageCount-1, so the array must hold at
                        // least imageCount entries. A null entry leaves the bitmap already in that
                        // slot of animatingBitmaps.
                        for (int i4 = 0; i4 < videoMakerActivity3.imageCount; i4++) {
                            Bitmap bitmap = bitmapArr[i4];
                            if (bitmap != null) {
                                videoMakerActivity3.animatingBitmaps[i4] = bitmap;
                            }
                        }
                        // A NullPointerException from setAnimatingBitmaps is logged and swallowed,
                        // so the seek, callback and loading-bar steps still run.
                        try {
                            videoMakerActivity3.animationView.setAnimatingBitmaps(videoMakerActivity3.animatingBitmaps);
                        } catch (NullPointerException e4) {
                            Log.e("ContentValues", "An error occurred", e4);
                        }
                        AnimationView animationView = videoMakerActivity3.animationView;
                        Integer imageIndex = bitmapRenderThread.value;
                        // The thread's value, when set, chooses the image to seek to. When it is
                        // null, the animator is re-seeked to the image the view already shows.
                        int currentlyShownImageIndex = imageIndex == null ? animationView.getCurrentlyShownImageIndex() : imageIndex.intValue();
                        AnimationPresenter animationPresenter = animationView.animator;
                        if (animationPresenter != null) {
                            animationPresenter.seekTo(currentlyShownImageIndex);
                        }
                        // Optional completion callback, run on this same thread after the seek.
                        Runnable runnable = bitmapRenderThread.callback;
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }
                // Runs even when the thread was cancelled or delivered no array, so the loading
                // bar is always hidden and bitmapsLoaded is set.
                videoMakerActivity3.findViewById(R.id.loading_bar).setVisibility(View.GONE);
                videoMakerActivity3.bitmapsLoaded = true;
                return;
            case 2:
                // Same sequence as action 1, applied to a VideoMakerActivitySingle.
                BitmapRenderThread bitmapRenderThread2 = (BitmapRenderThread) this.target;
                VideoMakerActivitySingle videoMakerActivitySingle = (VideoMakerActivitySingle) bitmapRenderThread2.activity;
                if (!bitmapRenderThread2.cancelled) {
                    Bitmap[] bitmapArr2 = (Bitmap[]) this.argument;
                    if (bitmapArr2 != null) {
                        for (int i5 = 0; i5 < videoMakerActivitySingle.imageCount; i5++) {
                            Bitmap bitmap2 = bitmapArr2[i5];
                            if (bitmap2 != null) {
                                videoMakerActivitySingle.animatingBitmaps[i5] = bitmap2;
                            }
                        }
                        try {
                            videoMakerActivitySingle.animationView.setAnimatingBitmaps(videoMakerActivitySingle.animatingBitmaps);
                        } catch (NullPointerException e5) {
                            Log.e("ContentValues", "An error occurred", e5);
                        }
                        AnimationView animationView2 = videoMakerActivitySingle.animationView;
                        Integer imageIndex = bitmapRenderThread2.value;
                        int currentlyShownImageIndex = imageIndex == null ? animationView2.getCurrentlyShownImageIndex() : imageIndex.intValue();
                        AnimationPresenter animationPresenter2 = animationView2.animator;
                        if (animationPresenter2 != null) {
                            animationPresenter2.seekTo(currentlyShownImageIndex);
                        }
                        Runnable runnable2 = bitmapRenderThread2.callback;
                        if (runnable2 != null) {
                            runnable2.run();
                        }
                    }
                }
                // As in action 1, this runs on every path through the branch.
                videoMakerActivitySingle.findViewById(R.id.loading_bar).setVisibility(View.GONE);
                videoMakerActivitySingle.bitmapsLoaded = true;
                return;
            case 8:
                EraserActivity eraserActivity = (EraserActivity) this.target;
                ((ProgressDialog) this.argument).dismiss();
                try {
                    // Scales when either side exceeds screenWidth or statusBarHeight, or when both
                    // are smaller. A bitmap that equals one limit and is smaller in the other is
                    // left unchanged.
                    if (eraserActivity.sourceBitmap.getWidth() > eraserActivity.screenWidth || eraserActivity.sourceBitmap.getHeight() > eraserActivity.statusBarHeight) {
                        eraserActivity.sourceBitmap = ViewFinder.scaleBitmap(eraserActivity.sourceBitmap, eraserActivity.screenWidth, eraserActivity.statusBarHeight);
                    } else if (eraserActivity.sourceBitmap.getWidth() < eraserActivity.screenWidth && eraserActivity.sourceBitmap.getHeight() < eraserActivity.statusBarHeight) {
                        eraserActivity.sourceBitmap = ViewFinder.scaleBitmap(eraserActivity.sourceBitmap, eraserActivity.screenWidth, eraserActivity.statusBarHeight);
                    }
                    Bitmap sourceBitmap = eraserActivity.sourceBitmap;
                    if (sourceBitmap != null) {
                        // A mutable copy of the scaled image goes into the static displayBitmap.
                        // It is taken before padding, so it keeps the scaled size.
                        EraserActivity.displayBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
                        eraserActivity.sourceBitmap.getWidth();
                        eraserActivity.sourceBitmap.getHeight();
                        // Pads into a transparent viewWidth x viewHeight bitmap. The image is
                        // centred horizontally against viewWidth but vertically against
                        // canvasLayout's height, using integer division. Example: viewWidth 1080
                        // and width 720 give an x offset of 180.
                        Bitmap padded = Bitmap.createBitmap(eraserActivity.viewWidth, eraserActivity.viewHeight, eraserActivity.sourceBitmap.getConfig());
                        Canvas canvas = new Canvas(padded);
                        canvas.drawColor(Color.TRANSPARENT);
                        Bitmap source = eraserActivity.sourceBitmap;
                        canvas.drawBitmap(source, (eraserActivity.viewWidth - source.getWidth()) / 2, (eraserActivity.canvasLayout.getHeight() - eraserActivity.sourceBitmap.getHeight()) / 2, null);
                        eraserActivity.sourceBitmap = padded;
                    } else {
                        // Sets the same isProcessing flag that both catch branches set.
                        eraserActivity.isProcessing = true;
                    }
                    // On the success path the thread pauses 100 ms before returning.
                    Thread.sleep(100L);
                    return;
                } catch (OutOfMemoryError e7) {
                    e7.printStackTrace();
                    eraserActivity.isProcessing = true;
                    ((ProgressDialog) this.argument).dismiss();
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    eraserActivity.isProcessing = true;
                    ((ProgressDialog) this.argument).dismiss();
                    return;
                }
            case 17:
                Bitmap photo = (Bitmap) this.argument;
                BitmapTimerTask bitmapTimerTask = (BitmapTimerTask) this.target;
                MainActivity mainActivity = (MainActivity) bitmapTimerTask.target;
                // One timer tick shows the current percentage and then increments it. Once
                // progress has passed 100, the timer task is cancelled instead.
                int progress = mainActivity.progress;
                if (progress <= 100) {
                    mainActivity.progressView.setPercentage(progress);
                    mainActivity.progress++;
                } else {
                    bitmapTimerTask.cancel();
                }
                // Checked after the increment, so the export starts once: on the tick that shows
                // 99 and raises progress to 100. The tick showing 100 moves it to 101, and the
                // next tick cancels.
                if (mainActivity.progress == 100) {
                    try {
                        ExecutorService exportExecutor = Executors.newSingleThreadExecutor();
                        // ExportTask gets a main-looper Handler for posting back and code 20.
                        // shutdown lets the single queued task finish and then ends the executor's
                        // thread.
                        exportExecutor.execute(new ExportTask(bitmapTimerTask, photo, new Handler(Looper.getMainLooper()), 20, false));
                        exportExecutor.shutdown();
                    } catch (Exception e9) {
                        Log.e("error", e9.getMessage());
                    }
                }
                return;
            case 18:
                MediaItem mediaItem = (MediaItem) this.argument;
                // Removes the tapped item from the activity's selected photos. An empty list is
                // left untouched.
                ArrangePhotosActivity arrangePhotosActivity = ((GridViewHolder) this.target).adapter.activity;
                if (arrangePhotosActivity.selectedPhotos.size() > 0) {
                    arrangePhotosActivity.selectedPhotos.remove(mediaItem);
                    // A fresh adapter over the updated list replaces the old one, so the grid is
                    // rebound from the current selection.
                    GridAdapter gridAdapter = new GridAdapter(arrangePhotosActivity, arrangePhotosActivity.getApplicationContext(), arrangePhotosActivity.selectedPhotos, arrangePhotosActivity);
                    arrangePhotosActivity.adapter = gridAdapter;
                    arrangePhotosActivity.gridView.setAdapter(gridAdapter);
                    return;
                }
                return;
            case 19:
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                // Copies the bundled song from the assets into the app's files directory.
                try {
                    InputStream open = galleryActivity.getAssets().open("music_1.mp3");
                    try {
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(open);
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            try {
                                // Reads in 50-byte chunks into memory, so the whole asset is held
                                // as one byte array before it is written.
                                byte[] buffer = new byte[50];
                                while (true) {
                                    int read = bufferedInputStream.read(buffer, 0, 50);
                                    if (read == -1) {
                                        break;
                                    }
                                    byteArrayOutputStream.write(buffer, 0, read);
                                }
                                String absolutePath = galleryActivity.getFilesDir().getAbsolutePath();
                                String separator = File.separator;
                                // The target is a nested path under getFilesDir() ending in 2.mp3.
                                // mkdirs creates any missing parent folders, and FileOutputStream
                                // overwrites an existing file.
                                File file = new File(absolutePath + separator + "Birthday Video Maker" + separator + "English Songs" + separator + "2.mp3");
                                file.getParentFile().mkdirs();
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                // On success the streams are closed in reverse order of opening.
                                // On failure each nested catch closes its stream, attaches any
                                // close error as suppressed and rethrows, in the same way as
                                // try-with-resources.
                                try {
                                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                                } catch (Throwable th0) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (Throwable th1) {
                                        th0.addSuppressed(th1);
                                    }
                                    throw th0;
                                }
                                fileOutputStream.close();
                                byteArrayOutputStream.close();
                                bufferedInputStream.close();
                                if (open != null) {
                                    open.close();
                                }
                            } catch (Throwable th) {
                                try {
                                    byteArrayOutputStream.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                        } catch (Throwable th3) {
                            try {
                                bufferedInputStream.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                            throw th3;
                        }
                    } catch (Throwable th5) {
                        if (open != null) {
                            try {
                                open.close();
                            } catch (Throwable th6) {
                                th5.addSuppressed(th6);
                            }
                        }
                        throw th5;
                    }
                } catch (IOException e10) {
                    // Only IOException is logged here. Other throwables propagate out of run.
                    Log.e("ContentValues", "An error occurred", e10);
                }
                // Posted on the activity's main handler even after a failed copy, passing the
                // ObjectHolder argument on with code 22.
                galleryActivity.mainHandler.post(new app.dispatch.TaskRunner((ObjectHolder) this.argument, 22));
                return;
            case 20:
                // The target ResourceHolder's fourth element holds the fragment that receives the
                // frame.
                PhotoframesFragment photoframesFragment = (PhotoframesFragment) ((ResourceHolder) this.target).fourth;
                try {
                    // The argument is a URL string. If opening or decoding throws, the fragment's
                    // bitmap keeps its old value, and decodeStream can also store null. On the
                    // Android main thread opening the stream throws, which this catch only prints.
                    try (InputStream frameStream = new URL((String) this.argument).openStream()) {
                        photoframesFragment.bitmap = BitmapFactory.decodeStream(frameStream);
                    }
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
                // Action 24 is posted whether or not the download succeeded, so the follow-up may
                // see an old or null bitmap.
                photoframesFragment.mainHandler.post(new app.dispatch.TaskRunner((ResourceHolder) this.target, 24));
                return;
            case 26:
                // Same tick-and-export logic as action 17, for the status editor page. Here
                // ExportTask gets code 26, and export errors are printed rather than logged.
                Bitmap statusPhoto = (Bitmap) this.argument;
                BitmapTimerTask bitmapTimerTask2 = (BitmapTimerTask) this.target;
                Statusmaker_editpage statusmaker_editpage = (Statusmaker_editpage) bitmapTimerTask2.target;
                int statusProgress = statusmaker_editpage.progress;
                if (statusProgress <= 100) {
                    statusmaker_editpage.progressView.setPercentage(statusProgress);
                    statusmaker_editpage.progress++;
                } else {
                    bitmapTimerTask2.cancel();
                }
                if (statusmaker_editpage.progress == 100) {
                    try {
                        ExecutorService exportExecutor2 = Executors.newSingleThreadExecutor();
                        exportExecutor2.execute(new ExportTask(bitmapTimerTask2, statusPhoto, new Handler(Looper.getMainLooper()), 26, false));
                        exportExecutor2.shutdown();
                        return;
                    } catch (Exception e13) {
                        e13.printStackTrace();
                        return;
                    }
                }
                return;
            case 27:
                MultiHolder multiHolder1 = (MultiHolder) this.target;
                PrintStream printStream2 = System.out;
                ProductDetails planInfo = (ProductDetails) this.argument;
                printStream2.println("weekly gggggggggg " + planInfo.getProductId());
                // The target's second element is the PremiumPageActivity whose price labels and
                // plan fields are filled.
                String str4 = planInfo.getProductId();
                // Product ids are matched exactly. Unknown ids are ignored. Only the weekly plan
                // also becomes the selected plan (weeklyProductDetails).
                if (str4.equals("birthdayvideoweekly")) {
                    PremiumPageActivity premiumPageActivity = (PremiumPageActivity) multiHolder1.second;
                    premiumPageActivity.weeklyProductDetails = planInfo;
                    premiumPageActivity.subscriptionDetails = planInfo;
                    ((TextView) premiumPageActivity.findViewById(R.id.weeklypricepro)).setText(planInfo.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    return;
                } else if (str4.equals("birthdayvideomonthly")) {
                    PremiumPageActivity premiumPageActivity2 = (PremiumPageActivity) multiHolder1.second;
                    premiumPageActivity2.monthlyProductDetails = planInfo;
                    ((TextView) premiumPageActivity2.findViewById(R.id.monthlypricepro)).setText(planInfo.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    return;
                } else if (str4.equals("birthdayvideoyearly")) {
                    PremiumPageActivity premiumPageActivity3 = (PremiumPageActivity) multiHolder1.second;
                    premiumPageActivity3.yearlyProductDetails = planInfo;
                    ((TextView) premiumPageActivity3.findViewById(R.id.yearlypricepro)).setText(planInfo.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Parameters come in the order target, action, argument, which differs from the field order.
     * Callers must pass the action code second.
     */
    public TaskRunner(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }
}
