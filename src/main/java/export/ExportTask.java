package export;

import android.graphics.Bitmap;
import android.os.Handler;

import app.ui.BitmapTimerTask;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.ByteBuffer;

/**
 * Started by TaskRunner 17 (kind 20, MainActivity) and 26 (kind 26, Statusmaker_editpage) on the
 * tick where the photo's progress reaches 100. Off the UI thread it cuts the person out of the
 * photo with selfie segmentation: each pixel keeps its colour and gets the mask's confidence as
 * alpha. The cut-out, or null when the segmentation failed, goes back to the screen on the handler.
 */
public final class ExportTask implements Runnable {
    public final BitmapTimerTask timerTask;
    public final Bitmap bitmap;
    public final Handler handler;
    public final int kind;

    // Both callers pass false as the last argument; nothing here depends on it.
    public ExportTask(BitmapTimerTask timerTask, Bitmap bitmap, Handler handler, int kind, boolean flag) {
        this.timerTask = timerTask;
        this.bitmap = bitmap;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap cutout = null;
        Segmenter segmenter = Segmentation.getClient(new SelfieSegmenterOptions.Builder().setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE).build());
        try {
            SegmentationMask mask = Tasks.await(segmenter.process(InputImage.fromBitmap(this.bitmap, 0)));
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            ByteBuffer buffer = mask.getBuffer();
            buffer.rewind();
            float[] confidence = new float[maskWidth * maskHeight];
            buffer.asFloatBuffer().get(confidence);
            int[] pixels = new int[width * height];
            this.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int y = 0; y < height; y++) {
                int maskY = y * maskHeight / height;
                for (int x = 0; x < width; x++) {
                    int maskX = x * maskWidth / width;
                    int alpha = (int) (confidence[maskY * maskWidth + maskX] * 255f);
                    pixels[y * width + x] = (alpha << 24) | (pixels[y * width + x] & 0xFFFFFF);
                }
            }
            cutout = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            segmenter.close();
        }
        final Bitmap result = cutout;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (kind == 20) {
                    ((MainActivity) timerTask.target).applySegmentation(bitmap, result);
                } else {
                    ((Statusmaker_editpage) timerTask.target).showCutout(result);
                }
            }
        });
    }
}
