/*
 * AsyncTask with two roles on a VideoMakerActivitySingle, chosen by kind. For kind 0, the first
 * two frame images are deleted before the task starts. The background step then builds an FFmpeg
 * command that encodes the numbered JPEG frames together with the activity's audio track into an
 * H.264 file in the public Pictures folder, and runs it through FfmpegExecutor with
 * VideoMakerCallbacks. Any other kind first hides the watermark close button, shows animationTask
 * with a message and clears sticker selections, then starts the activity's worker thread in the
 * background. Post-execute and progress updates only defer to AsyncTask.
 */
package app.callbacks;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.arthenica.mobileffmpeg.Config;

import app.ui.NetworkUtils;
import app.ffmpeg.FfmpegExecutor;

import java.io.File;
import java.util.Random;

public final class VideoEncodeTask extends AsyncTask<String, Integer, String> {

    /**
     * 0 selects the encode path; any other value selects the worker-thread path.
     */
    public final int kind;
    public final VideoMakerActivitySingle activity;

    public VideoEncodeTask(VideoMakerActivitySingle videoMakerActivitySingle, int i) {
        this.kind = i;
        this.activity = videoMakerActivitySingle;
    }

    @Override
    public final String doInBackground(String[] params) {
        VideoMakerActivitySingle videoMakerActivitySingle = this.activity;
        int i = this.kind;
        switch (i) {
            case 0:
                try {
                    // pageIndex is reset to 0 before the encode starts.
                    videoMakerActivitySingle.pageIndex = 0;
                    String path = videoMakerActivitySingle.getFilesDir().getPath();

                    String path2 = path + File.separator + "Birthday Video Maker" + File.separator + NetworkUtils.songCategory + " Songs" + File.separator + NetworkUtils.songName + ".mp3";
                    File file = new File(path2);
                    System.out.println(path2 + " songs " + file);

                    new Random().nextInt(1000);
                    File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                    File file3 = new File(file2, "/BirthdayVideoMaker//Creations/");
                    // mkdirs also creates any missing parent folders of the Creations folder.
                    if (!file3.exists()) {
                        file3.mkdirs();
                    }
                    // pendingTitle holds the full output path. It becomes the last command
                    // argument and, once the encode succeeds, the path handed to the media scanner.
                    videoMakerActivitySingle.pendingTitle = new File(file3, createVideoName(videoMakerActivitySingle)).getAbsolutePath();

                    String fileSeperator = File.separator;
                    // image%d.jpg is FFmpeg's numbered-sequence pattern, which reads image0.jpg,
                    // image1.jpg and onward in order.
                    String imagesPicture = videoMakerActivitySingle.getFilesDir().getPath() + fileSeperator  + "BirthdayVideos" + fileSeperator + "images" + fileSeperator +  "image%d.jpg";

                    // Worked reading: -r 5.0 before -i sets the input rate, so 50 frames last 10
                    // seconds. -shortest stops at the end of the shorter input, video or audio. -y
                    // overwrites an existing file. The empty last slot is filled on the next line.
                    String[] command = {"-y", "-r", "5.0", "-i", imagesPicture, "-i", videoMakerActivitySingle.buildAudioTrack().getAbsolutePath(), "-strict", "experimental", "-vcodec", "libx264", "-preset", "ultrafast", "-crf", "25", "-shortest", ""};
                    // The output path must be the final argument. Replacing the placeholder keeps
                    // the array at its fixed length.
                    command[command.length - 1] = videoMakerActivitySingle.pendingTitle;
                    for (String part : command) {
                        Log.e("Command", part);
                    }

                    try {
                        // This has its own catch so that a failure here still lets the log callback be
                        // assigned below.
                        FfmpegExecutor.execute(command, new VideoMakerCallbacks(videoMakerActivitySingle));
                    } catch (Exception e) {
                        Log.e("ContentValues", "An error occurred", e);
                    }
                    // Routes FFmpeg log lines to a MultiCallback of kind 6.
                    Config.enableLogCallback(new MultiCallback(this, 6));
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                // Both branches return null, so onPostExecute always receives null.
                return null;
            default:
                try {
                    // Starting a Thread a second time throws IllegalThreadStateException. Running
                    // this kind again with the same workerThread therefore lands in the catch.
                    videoMakerActivitySingle.workerThread.start();
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                return null;
        }
    }

    @Override
    public final void onPreExecute() {

        int i = this.kind;
        VideoMakerActivitySingle videoMakerActivitySingle = this.activity;

        switch (i) {
            case 0:
                // Drops any pending post of workerThread from uiHandler before the encode begins.
                videoMakerActivitySingle.uiHandler.removeCallbacks(videoMakerActivitySingle.workerThread);
                videoMakerActivitySingle.animationTask.setMessage(videoMakerActivitySingle.getResources().getString(R.string.crevid));
                try {
                    String imagePath0 = videoMakerActivitySingle.getFilesDir().getPath()
                            + File.separator + "BirthdayVideos" + File.separator + "images" + File.separator + "image0.jpg";
                    String imagePath1 = videoMakerActivitySingle.getFilesDir().getPath()
                            + File.separator + "BirthdayVideos" + File.separator + "images" + File.separator + "image1.jpg";
                    File imageFile0 = new File(imagePath0);
                    File imageFile1 = new File(imagePath1);
                    // Only image0 and image1 are deleted; later frames stay in place.
                    if (imageFile0.exists()) {
                        imageFile0.delete(); // Delete the first image file if it exists
                    }
                    if (imageFile1.exists()) {
                        imageFile1.delete(); // Delete the second image file if it exists
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                break;
            default:
                try {
                    // onPreExecute runs on the main thread, as AsyncTask requires, so views and
                    // dialogs can be changed here.
                    videoMakerActivitySingle.watermarkCloseButton.setVisibility(View.GONE);
                    videoMakerActivitySingle.refreshAnimation(true);
                    videoMakerActivitySingle.animationTask.show();
                    videoMakerActivitySingle.animationTask.setMessage(videoMakerActivitySingle.getResources().getString(R.string.creatngeffect));
                    // Both sticker views are static and checked for null separately. Each one has
                    // its selection cleared and its current sticker reset.
                    StickerView stickerView = VideoMakerActivitySingle.stickerView;
                    if (stickerView != null) {
                        stickerView.clearSelection();
                        VideoMakerActivitySingle.stickerView.currentSticker = null;
                    }
                    StickerView stickerView2 = VideoMakerActivitySingle.stickerViewSecondary;
                    if (stickerView2 != null) {
                        stickerView2.clearSelection();
                        VideoMakerActivitySingle.stickerViewSecondary.currentSticker = null;
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "An error occurred", e);
                }
                break;
        }
    }

    /**
     * The returned name becomes the file name inside the Creations folder.
     */
    private static String createVideoName(VideoMakerActivitySingle videoMakerActivitySingle) {
        return VideoMakerActivitySingle.createVideoName(videoMakerActivitySingle);
    }

    @Override
    public final void onPostExecute(String result) {
        // Both kinds only call the base AsyncTask behaviour, here and in onProgressUpdate.
        switch (this.kind) {
            case 0:
                super.onPostExecute(result);
                break;
            default:
                super.onPostExecute(result);
                break;
        }
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        switch (this.kind) {
            case 0:
                super.onProgressUpdate(values);
                break;
            default:
                super.onProgressUpdate(values);
                break;
        }
    }
}
