/*
 * Tests the two-step theme export: Create_Images_Service renders the application's selected photos
 * into frame files listed in videoImages, then Create_video_audio_Service encodes them into an MP4
 * whose path it puts in its static str. The steps share state only through the MyApplication
 * singleton and static fields, so the image step, or setting isImageComplate by hand, must come
 * before the encode. The second test runs the encode with no frames and checks that progress was
 * reported and notification 1001 was taken away.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.OnProgressReceiver;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.data.ImageData;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeVideoServicesTest {

    /**
     * Writes a solid-colour 400x300 JPEG into the cache folder and wraps its path in an ImageData;
     * nothing else of the ImageData is set.
     */
    static ImageData photo(String name, int color) throws Exception {
        File file = new File(MyApplication.getInstance().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageData image = new ImageData();
        image.setImagePath(file.getPath());
        return image;
    }

    @Test
    public void twoPhotosAreRenderedIntoThemeFramesAndEncodedAsAnMp4() throws Exception {
        MyApplication application = MyApplication.getInstance();
        // Red and blue photos are added to the application's shared selection, which the image
        // service reads.
        application.addSelectedImage(photo("red", 0xffd03030));
        application.addSelectedImage(photo("blue", 0xff3030d0));
        Intent frames = new Intent().putExtra(Create_Images_Service.EXTRA_SELECTED_THEME, application.getCurrentTheme());
        // Only create() is run; onHandleIntent is called directly below, not through a started
        // service.
        Create_Images_Service images = Robolectric.buildIntentService(Create_Images_Service.class, frames).create().get();
        // As on a device, the request is handled on the service's own thread.
        Thread worker = new Thread(() -> images.onHandleIntent(frames));
        worker.start();
        worker.join();
        // The frames are done when the request returns, so the service lives as long as the work.
        assertTrue(Create_Images_Service.isImageComplate);
        // Two photos must give more than 8 frames, and the first frame file must have been
        // written.
        assertTrue(application.videoImages.size() > 8);
        assertTrue(new File(application.videoImages.get(0)).length() > 0);

        Robolectric.buildIntentService(Create_video_audio_Service.class).create().get().onHandleIntent(new Intent());
        // str may be set after onHandleIntent returns, so it is polled.
        assertTrue(Screens.waitFor(() -> Create_video_audio_Service.str != null));
        File video = new File(Create_video_audio_Service.str);
        // An MP4 starts with a 4-byte box size and then the box type ftyp, so bytes 4 to 7 are
        // compared.
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(video)) {
            in.read(head);
        }
        assertEquals("ftyp", new String(head, 4, 4, "US-ASCII"));
    }

    @Test
    public void aFailedEncodeTakesItsProgressNoticeAway() throws Exception {
        MyApplication application = MyApplication.getInstance();
        application.addSelectedImage(photo("red", 0xffd03030));
        // One-element array so the anonymous receiver can set the flag the test then polls.
        boolean[] progress = {false};
        application.setOnProgressReceiver(new OnProgressReceiver() {
            public void onImageProgress(int i) {
            }

            public void onImageProgressUpdate(int i) {
            }

            public void onProgressFinish(String str) {
            }

            public void onVideoProgressUpdate(int i) {
                progress[0] = true;
            }
        });
        // No frames were rendered, so ffmpeg finds no frame list and fails.
        Create_Images_Service.isImageComplate = true;
        Robolectric.buildIntentService(Create_video_audio_Service.class).create().get().onHandleIntent(new Intent());
        NotificationManager notices = application.getSystemService(NotificationManager.class);
        assertTrue(Screens.waitFor(() -> progress[0]));
        // getNotification returns null once notification 1001 is cancelled.
        assertTrue(Screens.waitFor(() -> shadowOf(notices).getNotification(1001) == null));
    }
}
