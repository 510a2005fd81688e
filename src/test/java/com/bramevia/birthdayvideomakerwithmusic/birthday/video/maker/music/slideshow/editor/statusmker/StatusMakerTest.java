/*
 * Drives the status maker end to end under Robolectric with native graphics. The launch page loads
 * its data, the tabs screen downloads a template and opens the picker, and a generated photo is
 * fed back. The edit page then cuts out the person, adds a sticker, toggles the sound and exports
 * a video, whose duration, streams and pixels are checked with the ffprobe and ffmpeg command-line
 * tools. The other tests build the edit page straight from an intent to check a template zip with
 * no .mp4, a switch to a template with no song, the text and effects tools, and an export whose
 * background file is deleted. The tests share static fields of the app, such as stickerView and
 * outputFile.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.animation.MediaExportTask;
import app.download.DownloadRegistry;
import app.editor.listeners.StatusTabFragment;
import app.editor.listeners.StickerFragment;
import app.photoframe.ResultCallback;
import app.sticker.TextSticker;
import app.ui.NetworkUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import contentserver.ContentServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusMakerTest {
    private ContentServer server;

    @After
    public void stopContent() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the content stand-in for the tests that use it. */
    void startContent() throws InterruptedException {
        // Only the first call in a test starts a server; later calls reuse it until stopContent
        // stops it after the test.
        if (server == null) {
            server = Screens.startContent();
        }
    }


    /**
     * Writes a 400x300 PNG into the app's cache directory, replacing any earlier photo.png, and
     * returns its file URI. The green block covers x 150 to 249 and y 80 to 219, so the centre
     * (200,150) is green and a corner such as (2,2) stays white.
     */
    static Uri photo() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A green "person" on a white background.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 80; y < 220; y++) {
            for (int x = 150; x < 250; x++) {
                bitmap.setPixel(x, y, 0xff20c040);
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the exact green and white reach the page, and the cut-out
            // assertions can compare pixels exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(photo);
    }

    @Test
    public void templateAndPhotoBecomeAVideoThatIsShared() throws Exception {
        startContent();
        Robolectric.buildActivity(LaunchPage.class).setup();
        // The launch page loads in the background, so the tabs screen is opened only once the
        // static path is set and a file exists at it.
        assertTrue(Screens.waitFor(() -> LaunchPage.jsonDataFilePath != null && new File(LaunchPage.jsonDataFilePath).exists()));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), More_Statustabs.class).putExtra("isDataLoaded", true);
        More_Statustabs tabs = Robolectric.buildActivity(More_Statustabs.class, open).setup().get();

        // The first tab's free template is downloaded and unpacked; the photo picker opens.
        StatusTabFragment tabsFragment = (StatusTabFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        StickerFragment list = (StickerFragment) tabsFragment.getChildFragmentManager().getFragments().get(0);
        // List items are bound asynchronously, so the holder at position 0 is polled for rather
        // than read straight away.
        assertTrue(Screens.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null));
        RecyclerView.ViewHolder item = list.recyclerView.findViewHolderForAdapterPosition(0);
        item.itemView.findViewById(R.id.imageview).performClick();
        ShadowActivity shadow = shadowOf(tabs);
        // A one-element array lets the lambda keep the intent it found, because a local captured
        // by a lambda must be effectively final.
        Intent[] picker = new Intent[1];
        assertTrue(Screens.waitFor(() -> (picker[0] = shadow.getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_GET_CONTENT, picker[0].getAction());
        // outputFile must be set before the photo result is delivered; once the callback runs, the
        // next started activity must be the edit page.
        assertTrue(Screens.waitFor(() -> More_Statustabs.outputFile != null));
        new ResultCallback(tabs, 13).onActivityResult(photo());
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(Statusmaker_editpage.class.getName(), edit.getComponent().getClassName());

        NetworkUtils.responseLoaded = false;
        // the test's player knows the template's song
        File song = new File(tabs.getFilesDir(), "Birthday Video Maker/Cake Status Maker/cake1/audio.mp3");
        // Robolectric's MediaPlayer shadow rejects data sources it has no media info for, so the
        // song's file URI is registered before the page starts playing it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tabs, Uri.fromFile(song)), new ShadowMediaPlayer.MediaInfo());
        Statusmaker_editpage page = Robolectric.buildActivity(Statusmaker_editpage.class, edit).setup().get();
        // userBitmap is filled in asynchronously; waitFor polls until it is non-null.
        assertTrue(Screens.waitFor(() -> page.userBitmap != null));
        // The photo layer gets the person cut out once the progress circle has counted to 100.
        assertTrue(page.progress >= 100);
        // The page bitmap's centre keeps the person's exact green, while the corner at (2,2),
        // white in the photo, must now have alpha 0.
        assertEquals(0xff20c040, page.userBitmap.getPixel(page.userBitmap.getWidth() / 2, page.userBitmap.getHeight() / 2));
        assertEquals(0, Color.alpha(page.userBitmap.getPixel(2, 2)));
        // The sticker tool opens the picker; the chosen sticker goes into the video.
        Screens.pickSticker(page, page.binding.stickersIcon, server);
        assertTrue(Screens.waitFor(() -> Screens.holdsSticker(Statusmaker_editpage.stickerView)));
        // Touching it brings back the lists under the main menu.
        Screens.touch(Statusmaker_editpage.stickerView);
        assertEquals(View.VISIBLE, page.binding.norBgsLayout.getVisibility());
        // the user shrinks the sticker into the corner, off the person
        Statusmaker_editpage.stickerView.stickers.get(0).matrix.postScale(0.3f, 0.3f);
        // The sound button mutes the preview's song, and a second tap brings it back.
        Screens.tapShown(page.playButton);
        // The shadow reports the volume last set on the player: 0 after the first tap and 1 after
        // the second.
        assertEquals(0f, shadowOf(page.backgroundPlayer).getLeftVolume(), 0f);
        Screens.tapShown(page.playButton);
        assertEquals(1f, shadowOf(page.backgroundPlayer).getLeftVolume(), 0f);
        // OK shows the save button in its place.
        Screens.tapShown(page.doneButton);
        Screens.tapShown(page.exportButton);
        Intent[] share = new Intent[1];
        // The export runs off the main thread, so the share screen's start is polled for.
        assertTrue(Screens.waitFor(() -> (share[0] = shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(Sharing_act.class.getName(), share[0].getComponent().getClassName());
        assertEquals("fromstatusmaker", share[0].getStringExtra("navigation"));
        // the export's dialog is closed once ffmpeg has answered
        assertFalse(page.addingAudioDialog.dialog != null && page.addingAudioDialog.dialog.isShowing());

        File video = new File(share[0].getStringExtra("videoUrl"));
        File creations = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BirthdayVideoMaker/Creations");
        // The video must be written straight into Pictures/BirthdayVideoMaker/Creations on
        // external storage.
        assertEquals(creations.getAbsolutePath(), video.getParent());
        // The CSV output has no section names: one codec_type line per stream, then the duration.
        // Merging stderr puts any ffprobe error text into the failure message below.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                "-of", "csv=p=0", video.getAbsolutePath()).redirectErrorStream(true).start();
        // The lines are joined with a trailing newline each, so the duration can be split off as
        // the last line.
        String out = new BufferedReader(new InputStreamReader(probe.getInputStream())).lines().reduce("", (a, b) -> a + b + "\n");
        // The output is read before waitFor, so a full pipe cannot block the process.
        assertEquals(0, probe.waitFor());
        assertTrue(out, out.contains("video") && out.contains("audio"));
        // Takes the text after the last newline of the trimmed output; for example,
        // "video\naudio\n10.000000" gives 10.0.
        double seconds = Double.parseDouble(out.trim().substring(out.trim().lastIndexOf('\n') + 1));
        // a status is 10 s: the template's 2 s video loops under its frames for the export's -t 10
        assertEquals(10.0, seconds, 0.2);
        // The cut-out person stands on the template's video; the photo's white background is gone.
        byte[] rgb = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "0.5", "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start().getInputStream().readAllBytes();
        // The frame at 0.5 s arrives as raw rgb24, three bytes per pixel with no header, which is
        // the layout has() expects.
        assertTrue("person", has(rgb, 0x20c040));
        assertFalse("the photo's own background is cut away", has(rgb, 0xffffff));
        assertTrue("sticker", has(rgb, Screens.STICKER));
    }

    /** True if some pixel of the rgb24 frame is within the encoder's error of the colour. */
    static boolean has(byte[] rgb, int color) {
        // Steps three bytes per pixel; the i + 2 bound keeps a trailing partial pixel from being
        // read.
        for (int i = 0; i + 2 < rgb.length; i += 3) {
            // Masking with 0xff turns each signed byte into 0..255. A match needs the summed
            // channel differences to stay under 30: pixel (36,190,70) against 0x20c040 =
            // (32,192,64) gives 4 + 2 + 6 = 12, a match.
            if (Math.abs((rgb[i] & 0xff) - Color.red(color)) + Math.abs((rgb[i + 1] & 0xff) - Color.green(color))
                    + Math.abs((rgb[i + 2] & 0xff) - Color.blue(color)) < 30) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void templateWithoutItsVideoSaysSoInsteadOfExporting() throws Exception {
        // Rebuilds the cake1 template zip from the bundled content with every .mp4 entry left out,
        // so the page finds the template without its video.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Birthday Video Maker/Cake Status Maker");
        folder.mkdirs();
        File zip = new File(folder, "cake1.zip");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream("stubs/content/status/cake1.zip"));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // getNextEntry returns null after the last entry. transferTo copies only the current
            // entry's bytes, because the stream reports end of input at each entry's end.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (!entry.getName().endsWith(".mp4")) {
                    // Only the name is carried over, and the output stream works out the new
                    // entry's size and CRC itself.
                    out.putNextEntry(new ZipEntry(entry.getName()));
                    in.transferTo(out);
                }
            }
        }
        DownloadRegistry.register(zip.getAbsolutePath(), folder.getAbsolutePath());
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Statusmaker_editpage.class)
                .putExtra("img_uri", photo().toString()).putExtra("zipname", "cake1")
                .putExtra("categoryname", "Cake Status Maker").putExtra("navigation", "tostatusmaker");
        Statusmaker_editpage page = Robolectric.buildActivity(Statusmaker_editpage.class, edit).setup().get();
        assertTrue(Screens.waitFor(() -> page.userBitmap != null));
        page.exportButton.performClick();
        // The wait's result is not asserted; the next line compares the text of whatever toast was
        // last shown.
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.failedtofetchdata), ShadowToast.getTextOfLatestToast());
        // No activity was started, so the export stopped before the share screen.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aSecondTemplateWithoutASongDoesNotKeepTheFirstOnesSong() throws Exception {
        File category = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Birthday Video Maker/Cake Status Maker");
        // Only cake1 gets an audio.mp3, which is empty; cake2 is an empty folder, so that template
        // has no song.
        File song = new File(category, "cake1/audio.mp3");
        song.getParentFile().mkdirs();
        song.createNewFile();
        new File(category, "cake2").mkdirs();
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Statusmaker_editpage.class)
                .putExtra("img_uri", photo().toString()).putExtra("zipname", "cake1")
                .putExtra("categoryname", "Cake Status Maker").putExtra("navigation", "tostatusmaker");
        Statusmaker_editpage page = Robolectric.buildActivity(Statusmaker_editpage.class, edit).setup().get();
        assertEquals(song, page.getOverlayFile());
        // Switching to cake2 must move the overlay file into the cake2 folder rather than leave it
        // on cake1's song.
        page.showDownloadedStatus(0, "Cake Status Maker", "cake2.zip");
        assertEquals(new File(category, "cake2"), page.getOverlayFile().getParentFile());
    }

    @Test
    public void theTextToolPutsTheTypedTextOnItsLayerAndTheEffectsToolOpensItsPanel() throws Exception {
        // Without zipname or categoryname extras, the page opens with just the photo.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Statusmaker_editpage.class)
                .putExtra("img_uri", photo().toString()).putExtra("navigation", "tostatusmaker");
        Statusmaker_editpage page = Robolectric.buildActivity(Statusmaker_editpage.class, edit).setup().get();
        assertTrue(Screens.waitFor(() -> page.userBitmap != null));
        page.textToolButton.performClick();
        assertTrue(Screens.waitFor(() -> page.textInput != null));
        page.textInput.setText("Happy birthday");
        page.addTextButton.performClick();
        // The added text becomes the current sticker of the static stickerViewPrimary.
        assertEquals("Happy birthday", ((TextSticker) Statusmaker_editpage.stickerViewPrimary.getCurrentSticker()).text);
        page.effectToolButton.performClick();
        assertTrue(Screens.waitFor(() -> page.effectsPanel.getVisibility() == View.VISIBLE));
    }

    @Test
    public void anExportWhosePhotoLayerFailsToLoadClosesItsDialog() throws Exception {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Statusmaker_editpage.class)
                .putExtra("img_uri", photo().toString()).putExtra("navigation", "tostatusmaker");
        Statusmaker_editpage page = Robolectric.buildActivity(Statusmaker_editpage.class, edit).setup().get();
        // prepareExport sets backgroundPath. Deleting that file before the task runs makes the
        // photo layer fail to load.
        page.prepareExport();
        new File(page.backgroundPath).delete();
        new MediaExportTask(page).execute();
        // The dialog counts as closed when it was never created or is no longer showing.
        assertTrue(Screens.waitFor(() -> !(page.addingAudioDialog.dialog != null && page.addingAudioDialog.dialog.isShowing())));
    }
}
