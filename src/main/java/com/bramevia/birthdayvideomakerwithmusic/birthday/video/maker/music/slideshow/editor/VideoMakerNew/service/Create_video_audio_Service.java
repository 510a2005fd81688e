/*
 * Turns the application's selected images and optional music track into an MP4 with FFmpeg,
 * working on the IntentService worker thread. onHandleIntent prepares the directories and a
 * progress notification builder, then calls createVideo. createVideo first runs joinAudio
 * synchronously to build a looped audio file, then writes a concat list of frame paths and starts
 * the video encode asynchronously. FFmpeg log lines are turned into percentages by
 * durationToprogtess and sent to the application's progress receiver and to notification 1001. On
 * success the file is registered with the media store, the notification is replaced, the temp
 * directory is cleared in the background and the service stops itself.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.OnProgressReceiver;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.util.ScalingUtilities;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Create_video_audio_Service extends IntentService
{
    MyApplication application;

    /**
     * Static, so the finished path stays readable after the service instance is gone; str is set
     * from videoPath just before the main-thread callback reads it.
     */
    public static String videoPath, str;
    private File audioFile, audioIp;
    private float toatalSecond;
    private String extension;

    /**
     * Field initialisers run at construction, so MyApplication.getInstance() must already be
     * available then. Work files live under the app's private files directory, while the finished
     * video goes to the public Pictures directory.
     */
    public File mSdCard = new File(MyApplication.getInstance().getFilesDir().getAbsolutePath());
    public File APP_DIRECTORY = new File(mSdCard,"/BirthdayVideos//Videos/");
    public File APP_DIRECTORY_SAVE = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "/BirthdayVideos//Videos/");
    public final File TEMP_DIRECTORY = new File(APP_DIRECTORY, "temp");
    public final File TEMP_VID_DIRECTORY = new File(TEMP_DIRECTORY, ".temp_vid");
    /**
     * Running total of bytes reported by File.length() for everything deleteFile removes.
     */
    public long mDeleteFileCount = 0;
    public final File frameFile2 = new File(APP_DIRECTORY, ".frame1.png");
    public final File TEMP_DIRECTORY_AUDIO = new File(APP_DIRECTORY, "temp_audio");

    private NotificationManager mNotifyManager;
    /**
     * Holds the progress builder from onHandleIntent until buildNotification replaces it with the
     * finished-video notice.
     */
    private NotificationCompat.Builder mBuilder;
    String notificationChannelId = "exampleServiceChannel";
    /**
     * Matches ffmpeg progress text such as "time=00:00:14.50", capturing hours, minutes and
     * seconds with hundredths.
     */
    String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    /**
     * Last computed percentage, returned for log lines that carry no time field so progress never
     * drops back to zero.
     */
    int lastProgress = 0;

    /**
     * The name is passed to IntentService, which uses it for its worker thread.
     */
    public Create_video_audio_Service(String name)
    {
        super(name);
    }



    public Create_video_audio_Service() {
        this(Create_video_audio_Service.class.getName());
    }

    /**
     * Posts the finished notice under the same ID 1001 as the progress updates, so it replaces the
     * progress bar; tapping it opens New_Gallery with the video path as EXTRA_TEXT.
     */
    private void buildNotification(String path)
    {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel serviceChannel = null;
            serviceChannel = new NotificationChannel(
                    notificationChannelId,
                    "Example Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }

        Intent intent = new Intent(this, New_Gallery.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Intent.EXTRA_TEXT, path);
        // FLAG_UPDATE_CURRENT makes a later call with request code 0 overwrite the extra, so the
        // notice always carries the newest path.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        getResources();




        // Create Notification using NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            mBuilder = new NotificationCompat.Builder(this, notificationChannelId);
        }
        else
        {
            mBuilder = new NotificationCompat.Builder(this);
        }

        mBuilder
                // Set PendingIntent into Notification
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.birth_video_icon)
                .setAutoCancel(true)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("Video Created")
        ;

        Notification notification = mBuilder.build();

        // Issue the notification
        int notificationID = 1001;
        mNotifyManager.notify(notificationID, notification);
    }

    private void createVideo() {
        long startTime = System.currentTimeMillis();
        // Length in seconds used for -t, progress and the audio loop. For example 3 seconds per
        // image and 10 images gives 3 * 10 - 1 = 29.
        toatalSecond = (application.getSecond() * application.getSelectedImages().size()) - 1;

        // Must finish before the video command is built, because the music branches read audio.mp3
        // as an input.
        joinAudio();


        // wait until the image service has written all frames
        while (!Create_Images_Service.isImageComplate)
        {

        }


        // The list is opened in append mode, so the old file is removed first to keep earlier
        // runs' lines out of this run.
        File videoTxtFile = new File(TEMP_DIRECTORY, "video.txt");

        if (videoTxtFile.exists()) {
            videoTxtFile.delete();
        }

        // Each entry becomes a line in the concat demuxer format, file '<path>'; -safe 0 below
        // lets those lines hold absolute paths.
        for (int i = 0; i < application.videoImages.size(); i++) {

            try {
                appendVideoLog(String.format("file '%s'", application.videoImages.get(i)));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File txtFile = new File(TEMP_DIRECTORY, "video.txt");

        videoPath = new File(APP_DIRECTORY_SAVE, getVideoName()).getAbsolutePath();
        String cmd[] = null;

        // Without music, only the images are encoded: no audio input and no -t limit. The input
        // rate is 30 / seconds, so 3 seconds per image reads 10 frames per second and outputs at
        // 30.
        if (application.getMusicData() == null) {
            System.out.println("mani load cmd fail ");
            cmd = new String[]{"-r", (30.0f / application.getSecond()) + "", "-f", "concat", "-safe", "0", "-i", txtFile.getAbsolutePath(), "-r", "30", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    videoPath};

            System.out.println("mani load cmd fail  "+cmd);
        } else if (MyApplication.frame_sticker_pic != null) {
            System.out.println("mani load cmd stic ");
            try {
                Bitmap frame_sticker_pic = MyApplication.frame_sticker_pic;
                // The overlay is drawn at 0:0 over the full frame, so it is center-cropped to the
                // video size when its dimensions differ.
                if (frame_sticker_pic.getWidth() != MyApplication.VIDEO_WIDTH || frame_sticker_pic.getHeight() != MyApplication.VIDEO_HEIGHT) {
                    frame_sticker_pic = ScalingUtilities.scaleCenterCrop(frame_sticker_pic, MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT);
                }
                if (frameFile2.exists()) {
                    frameFile2.delete();
                }
                try (FileOutputStream fos = new FileOutputStream(frameFile2)) {
                    frame_sticker_pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                }
                // The scaled or original bitmap is recycled after writing, so
                // MyApplication.frame_sticker_pic must not be drawn again once it is the same
                // object.
                frame_sticker_pic.recycle();
                System.gc();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Inputs are 0 the frame list, 1 the sticker PNG and 2 the joined audio; overlay
            // places input 1 on input 0, and -t trims the looped audio to the video length.
            cmd = new String[]{"-r", (30.0f / application.getSecond()) + "", "-f", "concat", "-safe", "0", "-i", txtFile.getAbsolutePath(),
                    "-i", frameFile2.getAbsolutePath(), "-i", audioFile.getAbsolutePath(), "-filter_complex",
                    "overlay= 0:0","-strict", "experimental", "-r", (30.0f / application.getSecond()) + "", "-t", toatalSecond + "",
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac","2", videoPath};
            System.out.println("mani load cmd stic  " +cmd);

        } else {
            System.out.println("mani load cmd common  ");
            // Music without a sticker: frame list plus joined audio, with -t cutting the output at
            // the computed length.
            cmd = new String[]{"-r", (30.0f / application.getSecond()) + "", "-f", "concat", "-safe", "0", "-i", txtFile.getAbsolutePath(),
                    "-i", audioFile.getAbsolutePath(),"-strict", "experimental","-r",""+ 30, "-t", toatalSecond + "", "-c:v",
                    "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac","2", videoPath};



        }
        System.gc();

        // Only logs frame number and time; the percentage comes from the log callback below.
        Config.enableStatisticsCallback(new StatisticsCallback() {
            @Override
            public void apply(Statistics newStatistics) {
                Log.d("mobile-ffmpeg", String.format("frame: %d, time: %d", newStatistics.getVideoFrameNumber(), newStatistics.getTime()));
            }
        });
        final String[] command = cmd;
        // Runs asynchronously, so createVideo returns before encoding ends. On a failure return
        // code the callback only removes the progress notice.
        FFmpeg.executeAsync(cmd, new ExecuteCallback() {
            public void apply(long executionId, int returnCode) {
                System.out.println("mani load cmd enter  "+command);
                if (returnCode == Config.RETURN_CODE_SUCCESS) {
                    System.out.println("mani load cmd success  "+command);
                    try {
                        // Size and a duration of toatalSecond * 1000 milliseconds are written to
                        // the media store row; failures there are ignored so the success path
                        // continues.
                        long totalSize = new File(videoPath).length();
                        String artistName = (String) getResources().getText(R.string.artist_name);

                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DATA, videoPath);
                        values.put(MediaStore.MediaColumns.SIZE, totalSize);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                        values.put(MediaStore.Video.Media.ARTIST, ""+artistName);
                        values.put(MediaStore.Video.Media.DURATION, toatalSecond * 1000);
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (Exception e) {

                    }


                    try {
                        // Also asks the media scanner to index the file, independently of the
                        // insert above.
                        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(videoPath)));
                        sendBroadcast(mediaScanIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs on the FFmpeg callback thread, before the UI is told, so the selection
                    // is cleared once the file exists.
                    application.clearAllSelection();
                    buildNotification(videoPath);
                    str = videoPath;

                    System.out.println("mani load success ");

                    // The receiver is called on the main looper because it may touch views; it
                    // first gets a final 100 and then the output path.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            OnProgressReceiver progressReceiver = application.getOnProgressReceiver();
                            if (progressReceiver != null) {
                                System.out.println("mani load success1 ");
                                progressReceiver.onVideoProgressUpdate(100);
                                progressReceiver.onProgressFinish(str);
                            }
                        }
                    });

                    // Deletion runs on an AsyncTask so the callback thread is not blocked by the
                    // recursive file walk.
                    new delete_temp().execute();
                    application.setFrame(-1);
                    // The service is stopped here, from the callback, because onHandleIntent has
                    // already returned while encoding continues.
                    stopSelf();
                } else {
                    // A failed encode takes its progress notice away.
                    mNotifyManager.cancel(1001);
                }
}
        });



        // Every ffmpeg log line passes through here; lines without "time=" reuse lastProgress, so
        // the UI sees repeated values rather than zeros.
        Config.enableLogCallback(new LogCallback() {
            public void apply(LogMessage message) {

                int progress = durationToprogtess(message.getText());

                System.out.println("mani load service "+message.getText());

                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.post(new Runnable() {
                    @Override
                    public void run() {
                        OnProgressReceiver progressReceiver = application.getOnProgressReceiver();
                        if (progressReceiver != null) {

                            progressReceiver.onVideoProgressUpdate(progress);
                            updateNotification(progress);
                            System.out.println("mani load service1 "+progress);
                        }
                    }
                });
            }
        });


    }

    /**
     * Converts the last time= match in a log line into a percent of toatalSecond. For example
     * time=00:00:14.50 with 29 seconds gives 14.5 * 100 / 29 = 50.
     */
    private int durationToprogtess(String message) {
        Pattern timePattern = Pattern.compile(this.timePattern);
        Matcher timePatternMatcher = timePattern.matcher(message);
        String timeString;
        int progress = 0;
        // Checking for "time=" first keeps lines without it from resetting progress to 0.
        if (!TextUtils.isEmpty(message) && message.contains("time=")) {
            progress = 0;
            while (timePatternMatcher.find()) {
                timeString = timePatternMatcher.group();
                // Character 61 is '=', so this keeps only the HH:MM:SS.ss part after it.
                timeString = timeString.substring(timeString.lastIndexOf(61) + 1);
                String[] arr = timeString.split(":");
                progress = (int) ((Float.valueOf(arr[0]) * 3600 + Float.valueOf(arr[1]) * 60 + Float.valueOf(arr[2])) * 100 / toatalSecond);
            }
            // Stored even when the regex finds nothing, in which case progress stays 0 for a line
            // that mentions time= in another form.
            this.lastProgress = progress;
        } else {
            progress = this.lastProgress;
        }
        return progress;
    }

    /**
     * Names the file to the second, so two encodes started within the same second share a name.
     */
    private String getVideoName() {
        return "video_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4";
    }

    /**
     * Writes a concat list repeating the track enough times to cover the video, then joins it into
     * audio.mp3 before returning.
     */
    private void joinAudio() {
        audioIp = new File(TEMP_DIRECTORY, "audio.txt");
        audioFile = new File(TEMP_DIRECTORY_AUDIO, "audio.mp3");
        // audio.txt is appended to, so it is deleted first; delete on a missing file simply
        // returns false.
        audioIp.delete();
        // without music there is nothing to join
        if (application.getMusicData() == null) {
            return;
        }
        // The track line is written before each length check, so the list holds k + 1 copies. For
        // example 29 seconds and a 12000 ms track: checks against 0, 12000, 24000 and 36000,
        // giving four copies.
        int k = 0;
        // repeat the track until it covers the whole video length
        while (true) {
            try {
                appendAudioLog(String.format("file '%s'", application.getMusicData().track_data));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                // track_duration is compared with toatalSecond * 1000, so it is taken to be in
                // milliseconds; a duration of 0 never satisfies this unless the video length is
                // also 0.
                if ((toatalSecond * 1000) <= (application.getMusicData().track_duration * k)) {
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            k++;
        }
        // -y overwrites the previous audio.mp3 and -c copy joins without re-encoding;
        // FFmpeg.execute blocks until it finishes.
        String cmd[] = new String[]{"-y", "-f", "concat", "-safe", "0", "-i", audioIp.getAbsolutePath(), "-c", "copy","-preset", "ultrafast", "-ac","2" , audioFile.getAbsolutePath()};
        FFmpeg.execute(cmd);

    }

    /**
     * Only doInBackground does work; the other two callbacks are empty.
     */
    private class delete_temp extends AsyncTask<String, Integer, String> {
        protected void onPreExecute() {
        }

        protected String doInBackground(String... sUrl) {
            try {
                deleteTempDir();
            } catch (Exception e) {

                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String result) {
        }
    }

    /**
     * Maps encode progress 0 to 100 onto the bar range 25 to 100. For example 40 gives 40 * 0.75 =
     * 30, plus 25 = 55.
     */
    private void updateNotification(int progress)
    {
        float progressVar = (progress * 75.0f) / 100.0f;
        int progresss = (int) progressVar;
        progresss = progresss + 25;
        mBuilder.setProgress(100, progresss, false);

        // Recreating a channel that already exists with the same ID is allowed on Android O and
        // later, so this runs on every update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel serviceChannel = null;
            serviceChannel = new NotificationChannel(
                    notificationChannelId,
                    "Example Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }

        // ID 1001 is the same one buildNotification and the failure path use, so all three act on
        // a single notice.
        mNotifyManager.notify(1001, mBuilder.build());
    }

    /**
     * Opens, appends one line and closes on each call, creating the temp directory and file on
     * demand; I/O errors are printed and the line is lost.
     */
    public void appendAudioLog(String text) {
        if (!TEMP_DIRECTORY.exists()) {
            TEMP_DIRECTORY.mkdirs();
        }
        File catFile = new File(TEMP_DIRECTORY, "audio.txt");

        if (!catFile.exists()) {
            try {
                catFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            BufferedWriter buf = new BufferedWriter(new FileWriter(catFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same append logic as appendAudioLog but for video.txt, with each line also written to the
     * debug log.
     */
    public void appendVideoLog(String text) {
        if (!TEMP_DIRECTORY.exists()) {
            TEMP_DIRECTORY.mkdirs();
        }
        File catFile = new File(TEMP_DIRECTORY, "video.txt");

        Log.d("FFMPEG", "File append " + text);

        if (!catFile.exists()) {
            try {
                catFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            BufferedWriter buf = new BufferedWriter(new FileWriter(catFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes depth-first so a directory is empty before its own delete; returns false for null or
     * missing files, and the result only reflects the top-level entry.
     */
    public boolean deleteFile(File file) {
        boolean checkDeted = false;
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File file2 : files) {
                        deleteFile(file2);
                    }
                }
                this.mDeleteFileCount += file.length();
                checkDeted = file.delete();
            } else {
                this.mDeleteFileCount += file.length();
                checkDeted = file.delete();
            }
        }
        return checkDeted;
    }


    /**
     * listFiles returns null when TEMP_DIRECTORY is missing or unreadable, and the caught
     * NullPointerException covers that case. The directory itself is kept.
     */
    public void deleteTempDir() {
        try {
            for (File file : TEMP_DIRECTORY.listFiles()) {
                deleteFile(file);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, so createVideo's busy wait
     * and the synchronous audio join do not block the main thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        application = MyApplication.getInstance();

        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            mBuilder = new NotificationCompat.Builder(this, notificationChannelId);
        }
        else
        {
            mBuilder = new NotificationCompat.Builder(this);
        }
        // This builder is the one updateNotification adds the progress bar to; it is not posted
        // until the first progress update.
        mBuilder.setContentTitle("Creating Video")
                .setContentText("Making in progress")
                .setSmallIcon(R.mipmap.birth_video_icon);

        if (!TEMP_DIRECTORY.exists())

        {
            TEMP_DIRECTORY.mkdirs();
        }

        // The public output directory is created on every run; mkdirs does nothing if it already
        // exists.
        APP_DIRECTORY_SAVE.mkdirs();
        if (!TEMP_DIRECTORY_AUDIO.exists())

        {
            TEMP_DIRECTORY_AUDIO.mkdirs();
        }

        if (!TEMP_VID_DIRECTORY.exists())

        {
            TEMP_VID_DIRECTORY.mkdirs();
        }
        createVideo();
    }

}
