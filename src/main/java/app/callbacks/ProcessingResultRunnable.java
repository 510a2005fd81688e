/*
 * Runs one of several steps on a VideoProcessingDialogActivity; the kind given at construction
 * picks the step. Kind 2 empties the output directory and then saves the result there. It writes a
 * copied video plus a JPEG thumbnail when the animation view reports it is animated, and a PNG of
 * the activity's bitmap otherwise. It then writes an info.txt holding the activity mode's ordinal
 * as JSON. Kind 3 detaches and releases the view, broadcasts the new memory and finishes the
 * activity. Kind 4 draws the view into the activity's canvas. Kind 1 resumes the view and turns
 * the cancel button back on.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Bitmap;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoProcessingDialogActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import org.json.JSONObject;
import app.ui2.MathUtils;

public final class ProcessingResultRunnable implements Runnable {

    /**
     * Picks the branch in run. Kinds 0 and 1 to 4 have their own cases, and any other value
     * behaves like 0.
     */
    public final int kind;
    public final VideoProcessingDialogActivity activity;

    public ProcessingResultRunnable(VideoProcessingDialogActivity videoProcessingDialogActivity, int i) {
        this.kind = i;
        this.activity = videoProcessingDialogActivity;
    }

    @Override
    public final void run() {
        final VideoProcessingDialogActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.animationView.isAnimated();
                return;
            case 1:
                activity.animationView.resume();
                activity.cancelButton.setEnabled(true);
                return;
            case 2:
                int initial = VideoProcessingDialogActivity.initialValue;
                File outputDir1 = MathUtils.getOutputDir(activity.getApplicationContext());
                // The directory is emptied first so that no file from an earlier result stays
                // beside the new ones. A path that is not a directory skips the loop.
                if (outputDir1.isDirectory()) {
                    for (File deleteFile : outputDir1.listFiles()) {
                        MathUtils.deleteFile(deleteFile);
                    }
                }
                // The result of isAnimated picks the output. True writes video.mp4 plus
                // thumb_image.jpeg; false writes image.png only.
                if (activity.animationView.isAnimated()) {
                    // Each save has its own try block. A failed video copy still lets the
                    // thumbnail be written, and every failure here still lets info.txt be written.
                    try {
                        File file = activity.tempVideoFile;
                        File outputDir = MathUtils.getOutputDir(activity.getApplicationContext());

                        File outputV = new File(outputDir,"video.mp4");
                        // When the temporary video is missing, no video.mp4 is written, but the
                        // thumbnail below is still attempted.
                        if (file.exists()) {
                            try (FileChannel channel = new FileInputStream(file).getChannel();
                                 FileChannel channel2 = new FileOutputStream(outputV).getChannel()) {
                                // Copies from position 0 for the source's full size.
                                // Try-with-resources closes both channels, even when the copy
                                // throws.
                                channel2.transferFrom(channel, 0, channel.size());
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Errorrrrr a1_video_final" + e.getMessage());
                    }

                    try {
                        Bitmap bitmap = activity.bitmap;
                        File outputDirt = MathUtils.getOutputDir(activity.getApplicationContext());
                        File outputT = new File(outputDirt, "thumb_image.jpeg");

                        try (FileOutputStream fileOutputStream = new FileOutputStream(outputT)) {
                            // The thumbnail is a JPEG at quality 80. The still image below is a
                            // PNG, which is lossless, so its quality of 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.JPEG,80,fileOutputStream);
                            fileOutputStream.flush();
                        }

                    } catch (Exception e) {
                        System.out.println("Errorrrrr a2_videothumb" + e.getMessage());
                    }
                } else {
                    try {
                        Bitmap bitmap = activity.bitmap;
                        File outputDirt = MathUtils.getOutputDir(activity.getApplicationContext());
                        File outputT = new File(outputDirt, "image.png");

                        try (FileOutputStream fileOutputStream = new FileOutputStream(outputT)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);
                            fileOutputStream.flush();
                        }

                    } catch (Exception e) {
                        System.out.println("Errorrrrr a3_image" + e.getMessage());
                    }
                }
                File outputDirInfo = MathUtils.getOutputDir(activity.getApplicationContext());

                File fileInfo = new File(outputDirInfo, "info.txt");
                String[] keys = {"memory_category_id"};
                // Stored as the ordinal in text form, so the third constant of the mode's enum
                // gives "2". Reordering those constants changes what existing info files mean.
                String[] values = {""+activity.mode.ordinal()};
                try {
                    JSONObject json = new JSONObject();
                    // Keys and values are paired by index, and the bound of 1 limits the loop to
                    // the first pair.
                    for (int i = 0; i < 1; i++) {
                        json.put(keys[i], values[i]);
                    }
                    String jsonText = json.toString();
                    FileOutputStream infoStream = new FileOutputStream(fileInfo);
                    infoStream.write(jsonText.getBytes());
                    infoStream.close();
                } catch (Exception e) {
                    System.out.println("Errorrrrr json" +  e.getMessage());
                }
                break;
            case 3:
                int i = VideoProcessingDialogActivity.initialValue;
                // The video listener is cleared before release so that no further video callbacks
                // reach an activity that is about to finish.
                activity.animationView.setVideoListener(null);
                activity.animationView.release();
                // Set before finish() so the flag is already true when the activity goes through
                // its stop callbacks.
                activity.keepUpdatingOnStop = true;
                Intent returningIntent = new Intent("new_memory_created_broadcast_action");
                // The broadcast carries the activity's noValue under the template id key.
                returningIntent.putExtra("new_memory_template_id_key", activity.noValue);
                activity.sendBroadcast(returningIntent);
                activity.finish();
                return;
            case 4:
                // Layer-bitmap drawing is switched on for this single draw into the canvas and
                // switched off right after. Only then is the held video update released.
                activity.animationView.setUseAnimationLayerBitmapDrawing(true);
                activity.animationView.draw(activity.canvas);
                activity.animationView.setUseAnimationLayerBitmapDrawing(false);
                activity.animationView.setVideoUpdateHeld(false);
                return;
            default:
                activity.animationView.isAnimated();
                return;
        }
    }
}
