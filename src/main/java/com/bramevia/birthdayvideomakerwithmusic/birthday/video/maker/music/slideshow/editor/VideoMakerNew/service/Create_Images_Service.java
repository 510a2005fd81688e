/*
 * A background IntentService that turns the selected images into numbered JPEG video frames.
 * onCreate makes the temp folders. onHandleIntent builds a progress notification, takes the theme
 * name from the intent and the image list from MyApplication, calls initArray, and then runs
 * createImages synchronously. createImages blends each image into the next through the theme's
 * animated masks and reports progress to the notification and, on the main thread, to the
 * application's OnProgressReceiver. State is shared through static and application fields: isBreak
 * or a theme change aborts, isEditModeEnable pauses, min_pos restarts from an earlier image, and
 * isImageComplate and pro_img expose the outcome.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ProgressBuilder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.OnProgressReceiver;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.data.ImageData;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.mask.ThemesMasking;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.util.ScalingUtilities;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Renders the transition frames between consecutive selected images as JPEG files and appends
 * their paths to application.videoImages. onHandleIntent runs the task's doInBackground on the
 * service's own thread, so the service lives until the frames are done.
 */
public class Create_Images_Service extends IntentService {

    /**
     * Reset to false at the start of each intent; set true when frame creation ends, fails, or is
     * broken off during an edit pause.
     */
    public static boolean isImageComplate = false;


    public static final String EXTRA_SELECTED_THEME = "selected_theme";
    MyApplication application;
    private NotificationManager mNotifyManager;
    private Notification.Builder mBuilder;
    private ProgressBuilder progressDialog;

    int totalImages = 0;
    /**
     * The builder in onHandleIntent and the channel made in updateNotification use the same id,
     * which lets the notification appear on API 26 and later.
     */
    String channelId = "exampleServiceChannel";


    public Create_Images_Service() {
        this(Create_Images_Service.class.getName());
    }

    public Create_Images_Service(String name) {
        super(name);
    }


    /**
     * Last percentage computed by calculateProgress; it is the same value sent to the progress
     * receiver.
     */
    public static int pro_img = 0;

    public File mSdCard = new File(MyApplication.getInstance().getFilesDir().getAbsolutePath());
    public File APP_DIRECTORY = new File(mSdCard, "/BirthdayVideos//Videos/");

    /**
     * Frames go below this folder in the app's internal files directory, one subfolder per theme.
     */
    public final File TEMP_DIRECTORY = new File(APP_DIRECTORY, "temp");
    public final File TEMP_VID_DIRECTORY = new File(TEMP_DIRECTORY, ".temp_vid");


    private String selectedTheme;
    ArrayList<ImageData> selectedImages;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        application = MyApplication.getInstance();

        if (!TEMP_DIRECTORY.exists()) {
            TEMP_DIRECTORY.mkdirs();
        }

        if (!TEMP_VID_DIRECTORY.exists()) {
            TEMP_VID_DIRECTORY.mkdirs();
        }
    }

    @SuppressLint("WrongThread")
    @Override
    protected void onHandleIntent(Intent intent) {

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new Notification.Builder(this, channelId);
        } else {
            mBuilder = new Notification.Builder(this);
        }


        mBuilder.setContentTitle("Preparing Video")
                .setContentText("Creating Frames")
                .setSmallIcon(R.mipmap.birth_video_icon);

        // The theme name is kept so isSameTheme can tell when the user switched themes mid-run.
        selectedTheme = intent.getStringExtra(EXTRA_SELECTED_THEME);
        selectedImages = application.getSelectedImages();
        application.initArray();

        isImageComplate = false;


        // Calling doInBackground directly, not through execute, means onPreExecute and
        // onPostExecute are never invoked.
        new Create_Images_Service.MyCustomAsyncTask().doInBackground();

    }

    public class MyCustomAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Catching OutOfMemoryError and every Exception ensures isImageComplate still becomes
            // true when createImages fails.
            try {
                createImages();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isImageComplate = true;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }


    /**
     * Compares the theme taken from the intent with the application's current theme; a mismatch
     * stops both loops in createImages.
     */
    private boolean isSameTheme() {
        return selectedTheme.equals(application.getCurrentTheme());
    }

    private void createImages() {

        // totalImages is the base of the denominator in calculateProgress.
        totalImages = selectedImages.size();


        Bitmap source = null, destination = null, bitmap = null;


        // One transition per adjacent pair, so n images give n-1 transitions, and a list of 0 or 1
        // images writes no frames.
        for (int i = 0; i < selectedImages.size() - 1; i++) {
            if (!isSameTheme() || MyApplication.isBreak) {
                break;
            }
            // Each transition gets its own folder under the theme folder: IMG_000, IMG_001 and so
            // on.
            File imageDir = getImageDirectory(MyApplication.selectedTheme.toString(), i);

            // image shown at the start of the transition
            Bitmap currentBitmap;
            // Only the first transition decodes its start image here. Later ones reuse bitmap,
            // which holds the end image of the previous transition.
            if (i == 0) {
                currentBitmap = null;
                try {
                    source = ScalingUtilities.checkBitmap(selectedImages.get(i).imagePath);
                    destination = ScalingUtilities.scaleCenterCrop(source, MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT);
                    currentBitmap = ScalingUtilities.ConvetrSameSize(source, destination, MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT, 1f, 0);

                    destination.recycle();
                    source.recycle();
                    destination = null;
                    source = null;
                    System.gc();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // bitmap is null after an edit restart, or may be recycled; in either case
                    // image i is decoded again.
                    if (bitmap == null || bitmap.isRecycled()) {
                        source = ScalingUtilities.checkBitmap(selectedImages.get(i).imagePath);
                        destination = ScalingUtilities.scaleCenterCrop(source, MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT);
                        bitmap = ScalingUtilities.ConvetrSameSize(source, destination, MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT, 1f, 0);
                        destination.recycle();
                        source.recycle();
                        destination = null;
                        source = null;
                    }
                    currentBitmap = bitmap;

                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    currentBitmap = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    currentBitmap = null;
                }
            }


            try {
                // Decodes this transition's end image into bitmap, which the next iteration reuses
                // as its start image.
                source = ScalingUtilities.checkBitmap(selectedImages.get(i + 1).imagePath);
                destination = ScalingUtilities.scaleCenterCrop(source, MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT);
                bitmap = ScalingUtilities.ConvetrSameSize(source, destination, MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT, 1f, 0);

                destination.recycle();
                source.recycle();
                destination = null;
                source = null;
                System.gc();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


            ThemesMasking.reintRect();
            // Effects cycle through the theme's list: with 3 effects, transition 3 uses effect 0
            // again.
            ThemesMasking.EFFECT effect = MyApplication.selectedTheme.getTheme().get(i % MyApplication.selectedTheme.getTheme().size());

            // j only takes whole values and is cast to int for the mask frame and the file name.
            for (float j = 0; j < ThemesMasking.ANIMATED_FRAME; j++) {

                if (!isSameTheme() || MyApplication.isBreak) {
                    break;
                }
                // mask holds the start image with the effect's shape cut out of it: DST_OUT keeps
                // destination pixels only where the drawn mask is transparent.
                Bitmap mask = Bitmap.createBitmap(MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);

                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

                Canvas c = new Canvas(mask);

                // If currentBitmap is null, this draw throws and the exception is caught. The mask
                // then stays transparent, so the frame shows only the end image.
                try {
                    c.drawBitmap(currentBitmap, 0, 0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    c.drawBitmap(effect.getMask(MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT, (int) j), 0, 0, p);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Bitmap modded = null;
                try {
                    modded = Bitmap.createBitmap(MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    // Falls back to the 16-bit RGB_565 config when the ARGB_8888 allocation runs
                    // out of memory.
                    modded = Bitmap.createBitmap(MyApplication.VIDEO_WIDTH, MyApplication.VIDEO_HEIGHT, Bitmap.Config.RGB_565);
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Canvas canvas = new Canvas(modded);
                try {
                    canvas.drawBitmap(bitmap, 0, 0, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The end image is drawn first and the cut-out start image on top, so the end
                // image shows through wherever the effect mask removed pixels.
                canvas.drawBitmap(mask, 0, 0, new Paint());


                if (isSameTheme()) {
                    // Files are named img00, img01 and so on by frame, replacing any file left
                    // from an earlier run.
                    File imgFile = new File(imageDir, String.format("img%02d.jpg", (int) j));
                    OutputStream fOut = null;

                    try {
                        if (imgFile.exists()) {
                            imgFile.delete();
                        }

                        fOut = new FileOutputStream(imgFile);
                        modded.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A frame that cannot be written is skipped, and its path is never added
                        // to videoImages.
                        continue;
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }


                    // wait while the user edits; an edit position restarts from there
                    boolean isLoop = false;
                    // Busy-waits while edit mode is on. A min_pos other than 10000, the value it
                    // is reset to below, is taken as the image to restart from. isBreak during the
                    // wait ends the service at once.
                    while (application.isEditModeEnable) {
                        int tempPos = application.min_pos;
                        if (tempPos != 10000) {
                            i = tempPos;
                            isLoop = true;
                        }
                        if (MyApplication.isBreak) {
                            isImageComplate = true;
                            stopSelf();
                            return;
                        }
                    }
                    // On restart, only the paths of transitions before i are kept, at 30 per
                    // transition: i=2 keeps the first 60. i-- plus the break lets the outer i++
                    // land on i again, and bitmap = null forces its start image to be decoded
                    // afresh.
                    if (isLoop) {
                        ArrayList<String> oldList = new ArrayList<>();
                        oldList.addAll(application.videoImages);
                        application.videoImages.clear();
                        int lastSize = Math.min(oldList.size(), Math.max(0, i) * 30);
                        for (int v = 0; v < lastSize; v++) {
                            application.videoImages.add(oldList.get(v));
                        }
                        application.min_pos = 10000;
                        i--;
                        bitmap = null;
                        break;
                    }

                    if (!isSameTheme() || MyApplication.isBreak) {
                        break;
                    }

                    // A path is added only after a successful write and after the abort checks
                    // pass.
                    application.videoImages.add(imgFile.getAbsolutePath());

                    // The last frame's path is added 8 more times so the final image holds on
                    // screen before the next transition starts.
                    if (j == ThemesMasking.ANIMATED_FRAME - 1) {
                        int EXTRA_TIME = 8;
                        //add lastFrame again
                        for (int k = 0; k < EXTRA_TIME; k++) {
                            if (isSameTheme() && !MyApplication.isBreak) {
                                application.videoImages.add(imgFile.getAbsolutePath());
                            } else {
                                break;
                            }
                        }

                    }
                    calculateProgress(i, (int) j);
                }
            }
        }

        // Glide's disk cache clear has to run off the main thread, and here it runs on the worker
        // thread.
        Glide.get(this).clearDiskCache();
        isImageComplate = true;
        stopSelf();
        isSameTheme();


    }


    /**
     * Assumes 30 paths per transition: 5 images give a denominator of 120, so 60 collected paths
     * report 50.
     */
    private void calculateProgress(int loopIndex, int frameIndex) {
        int progress = (int) (application.videoImages.size() * 100f / ((totalImages - 1) * 30));
        pro_img = progress;

        try {
            updateNotification(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Receiver callbacks are posted to the main looper so they can update UI; progress is
        // effectively final, so the runnable can capture it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnProgressReceiver onProgressReceiver = application.getOnProgressReceiver();
                if (onProgressReceiver != null) {
                    onProgressReceiver.onImageProgressUpdate(progress);
                    onProgressReceiver.onImageProgress(progress);
                }
            }
        });

    }


    /**
     * Returns the theme folder's IMG_ subfolder for index, zero-padded to three digits (index 7
     * gives IMG_007), and creates it if missing.
     */
    public File getImageDirectory(String theme, int index) {

        File sdData = new File(getImageDirectory(theme), String.format("IMG_%03d", index));

        if (!sdData.exists()) {
            sdData.mkdirs();
        }
        return sdData;
    }


    public File getImageDirectory(String theme) {


        File sdData = new File(TEMP_DIRECTORY, theme);

        if (!sdData.exists()) {
            sdData.mkdirs();
        }
        return sdData;
    }


    private void updateNotification(int tot) {
        // The bar shows a quarter of the frame progress out of 100, e.g. 50 percent is drawn as
        // 12.
        mBuilder.setProgress(100, (int) (tot * 25.0f / 100), false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel id that already exists does not add another channel, so this
            // runs on every update; sound is cleared so progress updates are silent.
            NotificationChannel serviceChannel = new NotificationChannel(
                    channelId,
                    "Example Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            serviceChannel.setSound(null, null);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }

        // Shows the progress notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The fixed id 1001 makes each update replace the same notification.
            mNotifyManager.notify(1001, mBuilder.build());

        }
    }

    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.create_video : R.mipmap.birth_video_icon;
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

}
