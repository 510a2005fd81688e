/*
 * Does the work behind an RxJava Observable for the eraser screen. Mode 0 commits the eraser
 * view's mask. Any other mode takes the view's final bitmap and trims it to the smallest rectangle
 * that holds every non-zero pixel. Results go into static EraserActivity fields: eraseBitmap gets
 * the full bitmap and repairBitmap gets the trimmed one. On its normal path each branch signals
 * completion without emitting any item. The trimming branch runs on whatever scheduler it is
 * subscribed on, so any view change is posted to the UI thread.
 */
package app.gesture;

import android.graphics.Bitmap;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class BitmapCropper implements ObservableOnSubscribe<Object> {

    public final EraserActivity activity;
    public final int mode;

    public BitmapCropper(EraserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        switch (this.mode) {
            case 0: {
                this.activity.eraserView.commitMask();
                emitter.onComplete();
                return;
            }
            default: {
                EraserActivity activity = this.activity;
                if (activity.isRestoreMode) {
                    // The mode change is posted because views may only be changed on the UI
                    // thread, and this source is subscribed on Schedulers.io().
                    activity.runOnUiThread(new EraserUiUpdater(activity, 0));
                }
                Bitmap croppedBmp = null;
                Bitmap sourceBmp = activity.eraserView.getFinalBitmap();
                // eraseBitmap is set to the untrimmed bitmap before the scan, so it is updated
                // even when trimming later fails.
                EraserActivity.eraseBitmap = sourceBmp;
                try {
                    int width = sourceBmp.getWidth();
                    int height = sourceBmp.getHeight();
                    // Pixels are read row by row with a stride equal to the width, so pixel (x, y)
                    // sits at index width*y + x. A pixel counts as empty only when its whole ARGB
                    // int is 0.
                    int[] pixels = new int[sourceBmp.getWidth() * sourceBmp.getHeight()];
                    sourceBmp.getPixels(pixels, 0, sourceBmp.getWidth(), 0, 0, sourceBmp.getWidth(), sourceBmp.getHeight());
                    int top = 0;
                    int left = 0;
                    // first column holding a non-transparent pixel
                    findLeft:
                    for (int x = 0; x < sourceBmp.getWidth(); x++) {
                        for (int y = 0; y < sourceBmp.getHeight(); y++) {
                            int pixel = pixels[(sourceBmp.getWidth() * y) + x];
                            if (pixel != 0) {
                                left = x;
                                break findLeft;
                            }
                        }
                    }
                    // first row holding a non-transparent pixel right of the left edge
                    findTop:
                    for (int y = 0; y < sourceBmp.getHeight(); y++) {
                        for (int x = left; x < sourceBmp.getWidth(); x++) {
                            int pixel = pixels[(sourceBmp.getWidth() * y) + x];
                            if (pixel != 0) {
                                top = y;
                                break findTop;
                            }
                        }
                    }
                    // last column holding a non-transparent pixel
                    findRight:
                    for (int x = sourceBmp.getWidth() - 1; x >= left; x--) {
                        // width and height are reused to hold one past the last column and row index found.
                        // Rows above top are all zero, so the scan stops at top.
                        for (int y = sourceBmp.getHeight() - 1; y >= top; y--) {
                            int pixel = pixels[(sourceBmp.getWidth() * y) + x];
                            if (pixel != 0) {
                                width = x + 1;
                                break findRight;
                            }
                        }
                    }
                    // last row holding a non-transparent pixel
                    findBottom:
                    for (int y = sourceBmp.getHeight() - 1; y >= top; y--) {
                        for (int x = sourceBmp.getWidth() - 1; x >= left; x--) {
                            int pixel = pixels[(sourceBmp.getWidth() * y) + x];
                            if (pixel != 0) {
                                height = y + 1;
                                break findBottom;
                            }
                        }
                    }
                    // Worked example: a 100x80 bitmap whose non-zero pixels fill columns 10..29
                    // and rows 5..14 gives left 10, top 5, width 30 and height 15, so the crop
                    // starts at (10, 5) and is 20x10. If every pixel is 0, no loop finds anything.
                    // Left and top then stay 0 and width and height keep the full size, so the
                    // whole bitmap is copied.
                    croppedBmp = Bitmap.createBitmap(sourceBmp, left, top, width - left, height - top);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // If anything in the try block throws, croppedBmp is still null and repairBitmap
                // is set to null.
                EraserActivity.repairBitmap = croppedBmp;
                emitter.onComplete();
                return;
            }
        }
    }
}
