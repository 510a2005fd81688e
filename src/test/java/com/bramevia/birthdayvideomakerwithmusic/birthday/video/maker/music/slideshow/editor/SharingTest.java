/*
 * Drives Sharing_act in two ways. The first test writes a tiny PNG under six names, each paired
 * with a "navigation" value. It opens the sharing screen for each one and checks that .mp4 names
 * go to the video player and other names to the image preview. It then checks that the "more"
 * button offers the file through the app's FileProvider. The second test points LaunchPage's
 * static data fields at a stub template list and expects the suggestion fragment to load it.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    @Test
    public void everyResultIsShownAndSharedThroughTheFileProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The results folder sits under the public Pictures directory; its parent is made the
        // external storage root just below.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BirthdayVideoMaker");
        folder.mkdirs();
        // Robolectric keeps the public folders outside its external storage root (put them under
        // it), and FileProvider keeps the roots of an earlier test's folders (drop them).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The cache is a static field, so it is read with a null receiver and cleared in place.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Each pair is a navigation value and a file name. The extension, not the navigation
        // value, decides which preview branch is checked.
        String[][] cases = {
                {"fromvideomaker", "video.mp4"}, {"fromphotoframes", "frame.jpg"}, {"fromgifspage", "anim.gif"},
                {"fromstatusmaker", "status.mp4"}, {"frombgremovepage", "bg.png"}, {"creationpage", "made.jpg"}};
        for (String[] c : cases) {
            File file = new File(folder, c[1]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Every file holds the same PNG bytes. The video branch only checks the URI handed
                // to the VideoView shadow, so nothing plays it.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent intent = new Intent(context, Sharing_act.class)
                    .putExtra("navigation", c[0]).putExtra("videoUrl", file.getPath());
            Sharing_act share = Robolectric.buildActivity(Sharing_act.class, intent).setup().get();

            if (c[1].endsWith(".mp4")) {
                // Passing c[0] as the message labels any failure with its case.
                assertEquals(c[0], View.VISIBLE, share.videoContainer.getVisibility());
                assertEquals(c[0], file.getPath(), shadowOf(share.videoView).getVideoURIString());
            } else {
                assertEquals(c[0], View.VISIBLE, share.previewImage.getVisibility());
                // The image is set later, so waitFor runs the main looper until a drawable
                // appears.
                assertTrue(c[0], Screens.waitFor(() -> share.previewImage.getDrawable() != null));
            }

            share.moreIcon.performClick();
            Intent chooser = Screens.nextScreen(share);
            assertNotNull(c[0], chooser);
            // The chooser carries the actual send intent in EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(c[0], "content", uri.getScheme());
            // The URI must equal the one FileProvider builds for authority package + ".provider".
            // This shows the file lies under a root the provider serves.
            assertEquals(c[0], FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), uri);
        }
    }

    @Test
    public void theSharingPageSuggestsTheBirthdayBackgrounds() throws Exception {
        File list = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Jsondata.txt");
        java.nio.file.Files.copy(new File("stubs/content/birthdaymaker.txt").toPath(), list.toPath());
        // Setting both static fields lets the sharing page read the copied list as if the launch
        // page had already loaded it.
        LaunchPage.jsonDataFilePath = list.getPath();
        LaunchPage.isDataLoaded = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sharing_act.class)
                .putExtra("navigation", "frombgremovepage").putExtra("videoUrl", "none.png");
        Sharing_act share = Robolectric.buildActivity(Sharing_act.class, intent).setup().get();
        app.templates.TemplateListFragment suggestions =
                (app.templates.TemplateListFragment) share.getSupportFragmentManager().findFragmentById(R.id.fr2);
        assertTrue(Screens.waitFor(() -> suggestions.templates != null));
        // The count of two comes from the copied stub list.
        assertEquals(2, suggestions.templates.size());
        // Resetting the static flag keeps it from carrying into later tests in the same process.
        LaunchPage.isDataLoaded = false;
    }
}
