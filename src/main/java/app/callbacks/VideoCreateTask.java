/*
 * Runs the slow parts of video making off the UI thread as an AsyncTask whose behaviour is chosen
 * by an int mode. Mode 0 deletes the first two frame images before starting, then builds an ffmpeg
 * command that joins the numbered frames with the merged audio into a file under the public
 * Pictures folder and hands it to FfmpegExecutor. Any other mode shows the effect-progress message
 * and clears sticker selection on the UI thread, then starts the activity's workerThread in the
 * background, so the caller must assign that thread before calling execute.
 */
package app.callbacks;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.arthenica.mobileffmpeg.Config;

import java.io.File;
import java.util.Random;

import app.events.PreviewTask;
import app.ffmpeg.FfmpegExecutor;
import app.listeners.ActionListener;
import app.ui.NetworkUtils;

public final class VideoCreateTask extends AsyncTask {
	/**
	 * 0 selects the encode path; every other value selects the worker-thread path in all four
	 * callbacks.
	 */
	public final int mode;
	public final VideoMakerActivity activity;

	public VideoCreateTask(VideoMakerActivity activity, int mode) {
		super();
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		// doInBackground runs on a background thread and returns null in both branches.
		switch (mode) {
			case 0: {
				String[] files = (String[]) params;
				VideoMakerActivity activity = this.activity;
				try {
					int i = 0;
					// Resets the activity's shared static progress counter before each new encode.
					VideoMakerActivity.progress = 0;
					// For example, songCategory "Kids" and songName "Cake" give <files
					// dir>/Birthday Video Maker/Kids Songs/Cake.mp3.
					String path =
						activity.getFilesDir().getPath()
							+ File.separator
							+ "Birthday Video Maker"
							+ File.separator
							+ NetworkUtils.songCategory
							+ " Songs"
							+ File.separator
							+ NetworkUtils.songName
							+ ".mp3";
					File file = new File(path);
					System.out.println(path + " songs " + file);
					int nextInt1 = new Random().nextInt(1000);
					File absolutePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
					File creationsDir = new File(absolutePath, "/BirthdayVideoMaker//Creations/");
					if (!creationsDir.exists()) {
						creationsDir.mkdirs();
					}
					// The output path is kept on the activity in lastText and read back below as
					// the command's last argument, so both name the same file.
					activity.lastText = new File(creationsDir, VideoMakerActivity.buildVideoName(activity)).getAbsolutePath();
					// ffmpeg: numbered images at 5 fps plus the audio track, encoded with libx264
					String[] command = new String[17];
					// -y overwrites an existing output file; -r 5.0 before the first -i sets the
					// input frame rate, so each image lasts 0.2 s and 25 images give 5 seconds;
					// -shortest ends the output with the shorter stream.
					command[0] = "-y";
					command[1] = "-r";
					command[2] = "5.0";
					command[3] = "-i";
					// ffmpeg fills %d with 0, 1, 2 and so on, matching image0.jpg upward.
					command[4] = activity.getFilesDir().getPath() + File.separator + "BirthdayVideos" + File.separator + "images" + File.separator + "image%d.jpg";
					command[5] = "-i";
					command[6] = activity.createMergedAudioFile().getAbsolutePath();
					command[7] = "-strict";
					command[8] = "experimental";
					command[9] = "-vcodec";
					command[10] = "libx264";
					command[11] = "-preset";
					command[12] = "ultrafast";
					command[13] = "-crf";
					command[14] = "25";
					command[15] = "-shortest";
					String lastText;
					String outputPath =
						lastText = activity.lastText;
					command[16] = lastText;
					// The bound 17 must match the array length, or the loop runs past the end.
					for (; i < 17; i++) {
						Log.e("Command", command[i]);
					}
					try {
						// Failures here are caught on their own so the log callback below is still
						// registered.
						FfmpegExecutor.execute(command, new PreviewTask(activity, 3));
					} catch (Exception e) {
						Log.e("ContentValues", "An error occurred", e);
					}
					Config.enableLogCallback(new ActionListener(this, 5));
				} catch (Exception e) {
					Log.e("ContentValues", "An error occurred", e);
				}
				return null;
			}
			default: {
				String[] strArr = (String[]) params;
				try {
					// A Thread can be started only once; starting the same workerThread a second
					// time throws IllegalThreadStateException, which lands in this catch.
					this.activity.workerThread.start();
				} catch (Exception e) {
					Log.e("ContentValues", "An error occurred", e);
				}
				return null;
			}
		}
	}

	@Override
	public final void onPostExecute(Object o) {
		int mode = this.mode;
		// doInBackground returns null in both modes, so result is null and both branches just
		// defer to the superclass.
		String result = (String) o;
		switch (mode) {
			case 0:
				super.onPostExecute(result);
				return;
			default:
				super.onPostExecute(result);
		}
	}

	@Override
	public final void onPreExecute() {
		switch (mode) {
			case 0: {
				VideoMakerActivity activity = this.activity;
				// Drops any pending posts of workerThread from the activity's handler before
				// encoding begins.
				activity.handler.removeCallbacks(activity.workerThread);
				activity.themeApplier.setMessage(activity.getResources().getString(R.string.crevid));
				try {
					String path = activity.getFilesDir().getPath();
					String separator = File.separator;
					String firstImage = path + separator + "BirthdayVideos" + separator + "images" + separator + "image0.jpg";
					String secondImage =
						activity.getFilesDir().getPath() + separator + "BirthdayVideos" + separator + "images" + separator + "image1.jpg";
					File firstFile = new File(firstImage);
					File secondFile = new File(secondImage);
					// Each file is deleted only if present; absent files are skipped.
					if (firstFile.exists()) {
						firstFile.delete();
					}
					if (secondFile.exists()) {
						secondFile.delete();
					}
				} catch (Exception e) {
					Log.e("ContentValues", "An error occurred", e);
				}
				return;
			}
			default: {
				VideoMakerActivity activity = this.activity;
				try {
					// Runs on the UI thread before doInBackground starts the worker, so the
					// message is already showing while it works.
					activity.watermarkCloseButton.setVisibility(View.GONE);
					activity.refreshAnimation(true);
					activity.themeApplier.show();
					activity.themeApplier.setMessage(activity.getResources().getString(R.string.creatngeffect));
					// Each static sticker view that exists has its selection cleared and
					// currentSticker nulled; a null view is skipped.
					StickerView primarySticker = VideoMakerActivity.primaryStickerView;
					if (primarySticker != null) {
						primarySticker.clearSelection();
						VideoMakerActivity.primaryStickerView.currentSticker = null;
					}
					StickerView secondarySticker = VideoMakerActivity.secondaryStickerView;
					if (secondarySticker != null) {
						secondarySticker.clearSelection();
						VideoMakerActivity.secondaryStickerView.currentSticker = null;
					}
				} catch (Exception e) {
					Log.e("ContentValues", "An error occurred", e);
				}
			}
		}
	}

	@Override
	public final void onProgressUpdate(Object[] values) {
		int mode = this.mode;
		Integer[] numArr = (Integer[]) values;
		switch (mode) {
			case 0:
				super.onProgressUpdate(numArr);
				return;
			default:
				super.onProgressUpdate(numArr);
		}
	}
}
