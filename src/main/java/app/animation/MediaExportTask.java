/*
 * Exports the editor's work in one of two modes, fixed by which constructor is used. Built from a
 * Gifs_editpage and a Bitmap (mode 0), it shows a loading dialog and builds a GIF in the
 * background, then opens Sharing_act with the saved path on the UI thread. Built from a
 * Statusmaker_editpage (mode 1), it creates the output folder in onPreExecute. doInBackground then
 * saves scaled still frames and hands an ffmpeg command to FfmpegExecutor. The input field carries
 * the Bitmap in mode 0 and the Pictures directory in mode 1.
 */
package app.animation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.arthenica.mobileffmpeg.Config;

import java.io.File;
import java.io.PrintStream;

import app.ui.LoadingDialog;
import app.dispatch3.ActionDispatcher;
import app.editor.events.EditorEventHandler;
import app.ffmpeg.FfmpegExecutor;
import androidx.appcompat.app.AppCompatActivity;

public final class MediaExportTask extends AsyncTask {
    public final int mode;
    public final AppCompatActivity owner;
    /**
     * Frame count passed to createGif; only the mode 0 constructor sets it, to 16.
     */
    public int frameCount;
    /** Percent of the status video encoded, set by the ffmpeg statistics callback (kind 15). */
    public int progress;
    /**
     * Holds the source Bitmap in mode 0. In mode 1 it starts null, and onPreExecute replaces it
     * with the public Pictures directory, which doInBackground needs.
     */
    public Object input;

    public MediaExportTask(Gifs_editpage gifs_editpage, Bitmap bitmap) {
        this.mode = 0;
        this.owner = gifs_editpage;
        this.frameCount = 16;
        this.input = bitmap;
        // Created at construction so that onPreExecute can show this dialog and onPostExecute can
        // dismiss it.
        gifs_editpage.loadingDialog = new LoadingDialog(gifs_editpage, 0);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                Gifs_editpage page = (Gifs_editpage) this.owner;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // At the constructor value of 16 this branch runs; a frameCount of 1 or less
                    // skips it and returns whatever gifPath already held.
                    if (this.frameCount > 1) {
                        Bitmap frame = (Bitmap) this.input;
                        Bitmap processed = Gifs_editpage.prepareFrame(frame);
                        Gifs_editpage ctx = page;
                        int count = this.frameCount;
                        // The path returned by createGif is stored on the activity before
                        // onGifSaved receives it.
                        page.gifPath = Gifs_editpage.createGif(ctx, count, processed);
                        intent.setType("image/gif");
                        Gifs_editpage.onGifSaved(page, page.gifPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returned even after a caught exception, so onPostExecute may get a path from an
                // earlier export, or null if none was ever stored.
                return page.gifPath;
            }
            default: {
                Statusmaker_editpage page = (Statusmaker_editpage) this.owner;
                try {
                    page.prefs = PreferenceManager.getDefaultSharedPreferences(page);
                    page.prefs.edit();
                    // Concatenates the directory's string form with a fixed suffix. For a
                    // millisecond count of 12345, the result is the Pictures path followed by
                    // /BirthdayVideoMaker/Creations/Videos12345.mp4, inside the folder
                    // onPreExecute created.
                    page.videoUrl = ((File) this.input)
                            + "/BirthdayVideoMaker/Creations/Videos" + System.currentTimeMillis() + ".mp4";
                    PrintStream out = System.out;
                    out.println("videofiledata2 " + Statusmaker_editpage.stickerLayerA.getStickerCount());
                    // When both sticker layers are empty, only the background is saved as a still.
                    // Otherwise the frame image is drawn onto the background first. The branches
                    // differ only in the still used as ffmpeg input 1.
                    if (Statusmaker_editpage.stickerLayerB.getStickerCount() == 0
                            && Statusmaker_editpage.stickerLayerA.getStickerCount() == 0) {
                        out.println("videofiledata " + Statusmaker_editpage.stickerLayerB.getStickerCount());
                        // A null bitmap from loadBitmap makes createScaledBitmap throw; the outer
                        // catch then returns null, so onPostExecute closes the dialog.
                        String bgFrame = Statusmaker_editpage.saveFrame(page, Bitmap.createScaledBitmap(
                                Statusmaker_editpage.loadBitmap(page.backgroundPath), 600, 600, true));
                        Bitmap stickerScaled = Bitmap.createScaledBitmap(
                                Statusmaker_editpage.loadBitmap(page.overlayPath), 600, 600, true);
                        out.println("videofiledata1 " + Statusmaker_editpage.stickerLayerA.getStickerCount());
                        String stickerFrame = Statusmaker_editpage.saveFrame(page, stickerScaled);
                        // Inputs: 0 is the background video looped endlessly, 1 the background
                        // still, 2 the sticker still, 3 the numbered PNGs read at 10 frames a
                        // second and looped for 10 seconds, and 4 the overlay file supplying
                        // audio. The filter lays 1 over 0 at the top-left, centres 3 and stops at
                        // the shorter stream, then puts 2 in the bottom-right, 10 pixels in. A
                        // 400-pixel overlay on a 600-pixel main sits at 100,100. The output -t 10
                        // caps the video at 10 seconds.
                        String[] command = new String[]{
                                "-stream_loop", "-1", "-i", page.backgroundVideoPath,
                                "-i", bgFrame,
                                "-i", stickerFrame,
                                "-framerate", "10", "-loop", "1", "-t", "10",
                                "-i", page.frameDirectory + "/%d.png", "-i", page.getOverlayFile().getAbsolutePath(),
                                "-filter_complex", "[0:v][1:v]overlay=0:0[bg];[bg][3:v]overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2:shortest=1[v];[v][2:v]overlay=W-w-10:H-h-10[final];[4:a]aformat=sample_rates=44100:channel_layouts=stereo[bg_audio];[4:a]aformat=sample_rates=44100:channel_layouts=stereo[user_audio];[bg_audio][user_audio]amerge=inputs=2[a]",
                                "-map", "[final]", "-map", "[a]", "-c:v", "libx264", "-c:a", "aac", "-t", "10",
                                page.videoUrl
                        };
                        try {
                            // A failure to start returns null, and onPostExecute then dismisses
                            // addingAudioDialog.
                            FfmpegExecutor.execute(command, new ActionDispatcher(page, 21));
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    } else {
                        Bitmap bgBmp = Statusmaker_editpage.loadBitmap(page.backgroundPath);
                        Bitmap frameBmp = Statusmaker_editpage.loadBitmap(page.framePath);
                        Bitmap stickerBmp = Statusmaker_editpage.loadBitmap(page.overlayPath);
                        bgBmp = Bitmap.createScaledBitmap(bgBmp, 600, 600, true);
                        frameBmp = Bitmap.createScaledBitmap(frameBmp, 600, 600, true);
                        stickerBmp = Bitmap.createScaledBitmap(stickerBmp, 600, 600, true);
                        out.println("videofiledata1 " + Statusmaker_editpage.stickerLayerA.getStickerCount());
                        // The canvas takes the scaled background's 600 by 600 size, so a frame
                        // drawn at 10,10 spans pixels 10 to 610 and loses its last 10 columns and
                        // rows.
                        Bitmap combined = Bitmap.createBitmap(bgBmp.getWidth(), bgBmp.getHeight(), bgBmp.getConfig());
                        Canvas canvas = new Canvas(combined);
                        canvas.drawBitmap(bgBmp, 0.0f, 0.0f, null);
                        canvas.drawBitmap(frameBmp, 10.0f, 10.0f, null);
                        String combinedFrame = Statusmaker_editpage.saveFrame(page, combined);
                        String stickerFrame = Statusmaker_editpage.saveFrame(page, stickerBmp);
                        String[] command = new String[]{
                                "-stream_loop", "-1", "-i", page.backgroundVideoPath,
                                "-i", combinedFrame,
                                "-i", stickerFrame,
                                "-framerate", "10", "-loop", "1", "-t", "10",
                                "-i", page.frameDirectory + "/%d.png", "-i", page.getOverlayFile().getAbsolutePath(),
                                "-filter_complex", "[0:v][1:v]overlay=0:0[bg];[bg][3:v]overlay=(main_w-overlay_w)/2:(main_h-overlay_h)/2:shortest=1[v];[v][2:v]overlay=W-w-10:H-h-10[final];[4:a]aformat=sample_rates=44100:channel_layouts=stereo[bg_audio];[4:a]aformat=sample_rates=44100:channel_layouts=stereo[user_audio];[bg_audio][user_audio]amerge=inputs=2[a]",
                                "-map", "[final]", "-map", "[a]", "-c:v", "libx264", "-c:a", "aac", "-t", "10",
                                page.videoUrl
                        };
                        try {
                            FfmpegExecutor.execute(command, new ActionDispatcher(page, 21));
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                    // Reached only when execute did not throw, so no statistics callback is
                    // registered for a command that was never started.
                    Config.enableStatisticsCallback(new EditorEventHandler(this, 15));
                    return page.videoUrl;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                String outputPath = (String) result;
                Gifs_editpage page = (Gifs_editpage) this.owner;
                try {
                    // Dismissed before the null check, so the dialog closes whether or not a GIF
                    // path came back.
                    page.loadingDialog.dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (outputPath != null) {
                    new MediaScanClient(page, outputPath);
                    try {
                        // Sharing opens only when selectedItems is non-empty; otherwise the
                        // pleasebirstisave toast is shown, although the GIF was already written.
                        if (page.selectedItems.size() > 0) {
                            page.isSharing = false;
                            System.out.println("pathhhhhhhhhhh oodss" + outputPath);
                            Intent shareIntent = new Intent(page.getApplicationContext(), Sharing_act.class);
                            shareIntent.putExtra("videoUrl", outputPath);
                            shareIntent.putExtra("navigation", "fromgifspage");
                            // endsWith checks only the bare letters, so any path ending in png,
                            // with or without a dot, is flagged as a PNG.
                            if (outputPath.endsWith("png")) {
                                shareIntent.putExtra("isPng", true);
                            }
                            page.startActivity(shareIntent);
                        } else {
                            Toast.makeText(page, page.getResources().getString(R.string.pleasebirstisave), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                // null means the video was never handed to ffmpeg, so no ffmpeg callback will
                // dismiss the dialog.
                if (result == null) {
                    ((Statusmaker_editpage) this.owner).addingAudioDialog.dismissDialog();
                }
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0: {
                Gifs_editpage page = (Gifs_editpage) this.owner;
                super.onPreExecute();
                try {
                    page.loadingDialog.show();
                    LoadingDialog dialog = page.loadingDialog;
                    String message = page.getResources().getString(R.string.creatinggif);
                    dialog.messageView.setText(message);
                    dialog.message = message;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                Statusmaker_editpage page = (Statusmaker_editpage) this.owner;
                // Unlike mode 0, nothing in this branch is caught, so a failure while showing the
                // dialog or hiding the banner propagates out of execute().
                page.addingAudioDialog.show();
                LoadingDialog dialog = page.addingAudioDialog;
                String message = page.getResources().getString(R.string.addingaudio);
                dialog.messageView.setText(message);
                dialog.message = message;
                // doInBackground builds the video path from this File; AsyncTask calls
                // onPreExecute first, so it is set before that read.
                this.input = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                // File drops the extra slashes, giving Pictures/BirthdayVideoMaker/Creations;
                // mkdirs also creates any missing parents.
                File outDir = new File((File) this.input, "/BirthdayVideoMaker//Creations/");
                if (!outDir.exists()) {
                    outDir.mkdirs();
                }
                page.bannerView.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            case 1: {
                super.onProgressUpdate((Integer[]) values);
                break;
            }
            default: {
                super.onProgressUpdate(values);
                break;
            }
        }
    }

    /**
     * Leaves input null and frameCount at 0; onPreExecute supplies input before doInBackground
     * uses it.
     */
    public MediaExportTask(Statusmaker_editpage statusmaker_editpage) {
        this.mode = 1;
        this.owner = statusmaker_editpage;
    }
}
