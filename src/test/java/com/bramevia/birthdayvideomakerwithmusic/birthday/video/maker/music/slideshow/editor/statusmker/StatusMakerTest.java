package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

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

    /** Starts the content stand-in, waiting while another test run on this machine holds its port. */
    void startContent() throws InterruptedException {
        for (int i = 0; server == null; i++) {
            try {
                server = Screens.startContent();
            } catch (IllegalStateException busy) {
                if (i == 300) {
                    throw busy;
                }
                Thread.sleep(1000);
            }
        }
    }


    static Uri photo() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3060d0);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(photo);
    }

    @Test
    public void templateAndPhotoBecomeAVideoThatIsShared() throws Exception {
        startContent();
        Robolectric.buildActivity(LaunchPage.class).setup();
        assertTrue(Screens.waitFor(() -> LaunchPage.jsonDataFilePath != null && new File(LaunchPage.jsonDataFilePath).exists()));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), More_Statustabs.class).putExtra("isDataLoaded", true);
        More_Statustabs tabs = Robolectric.buildActivity(More_Statustabs.class, open).setup().get();

        // The first tab's free template is downloaded and unpacked; the photo picker opens.
        StatusTabFragment tabsFragment = (StatusTabFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        StickerFragment list = (StickerFragment) tabsFragment.getChildFragmentManager().getFragments().get(0);
        assertTrue(Screens.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null));
        RecyclerView.ViewHolder item = list.recyclerView.findViewHolderForAdapterPosition(0);
        item.itemView.findViewById(R.id.imageview).performClick();
        ShadowActivity shadow = shadowOf(tabs);
        Intent[] picker = new Intent[1];
        assertTrue(Screens.waitFor(() -> (picker[0] = shadow.getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_GET_CONTENT, picker[0].getAction());
        assertTrue(Screens.waitFor(() -> More_Statustabs.outputFile != null));
        new ResultCallback(tabs, 13).onActivityResult(photo());
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(Statusmaker_editpage.class.getName(), edit.getComponent().getClassName());

        NetworkUtils.responseLoaded = false;
        Statusmaker_editpage page = Robolectric.buildActivity(Statusmaker_editpage.class, edit).setup().get();
        assertTrue(Screens.waitFor(() -> page.userBitmap != null));
        // The sticker tool opens the picker; the chosen sticker goes into the video.
        Screens.pickSticker(page, page.binding.stickersIcon, server);
        assertTrue(Screens.waitFor(() -> Screens.holdsSticker(Statusmaker_editpage.stickerView)));
        page.exportButton.performClick();
        Intent[] share = new Intent[1];
        assertTrue(Screens.waitFor(() -> (share[0] = shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(Sharing_act.class.getName(), share[0].getComponent().getClassName());
        assertEquals("fromstatusmaker", share[0].getStringExtra("navigation"));

        File video = new File(share[0].getStringExtra("videoUrl"));
        File creations = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BirthdayVideoMaker/Creations");
        assertEquals(creations.getAbsolutePath(), video.getParent());
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type",
                "-of", "csv=p=0", video.getAbsolutePath()).redirectErrorStream(true).start();
        String out = new BufferedReader(new InputStreamReader(probe.getInputStream())).lines().reduce("", (a, b) -> a + b + "\n");
        assertEquals(0, probe.waitFor());
        assertTrue(out, out.contains("video") && out.contains("audio"));
        double seconds = Double.parseDouble(out.trim().substring(out.trim().lastIndexOf('\n') + 1));
        // a status is 10 s: the template's 2 s video loops under its frames for the export's -t 10
        assertEquals(10.0, seconds, 0.2);
        File still = new File(RuntimeEnvironment.getApplication().getCacheDir(), "still.png");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", video.getAbsolutePath(), "-frames:v", "1", still.getAbsolutePath()).start().waitFor());
        assertTrue(Screens.has(BitmapFactory.decodeFile(still.getPath()), Screens.STICKER));
    }

    @Test
    public void templateWithoutItsVideoSaysSoInsteadOfExporting() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Birthday Video Maker/Cake Status Maker");
        folder.mkdirs();
        File zip = new File(folder, "cake1.zip");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream("stubs/content/status/cake1.zip"));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (!entry.getName().endsWith(".mp4")) {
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
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(page.getString(R.string.failedtofetchdata), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theTextToolPutsTheTypedTextOnItsLayerAndTheEffectsToolOpensItsPanel() throws Exception {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Statusmaker_editpage.class)
                .putExtra("img_uri", photo().toString()).putExtra("navigation", "tostatusmaker");
        Statusmaker_editpage page = Robolectric.buildActivity(Statusmaker_editpage.class, edit).setup().get();
        assertTrue(Screens.waitFor(() -> page.userBitmap != null));
        page.textToolButton.performClick();
        assertTrue(Screens.waitFor(() -> page.textInput != null));
        page.textInput.setText("Happy birthday");
        page.addTextButton.performClick();
        assertEquals("Happy birthday", ((TextSticker) Statusmaker_editpage.stickerViewPrimary.getCurrentSticker()).text);
        page.effectToolButton.performClick();
        assertTrue(Screens.waitFor(() -> page.effectsPanel.getVisibility() == View.VISIBLE));
    }
}
