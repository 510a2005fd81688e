/*
 * Robolectric tests of the GIF flow: the animation list, the editor with its text and sticker
 * layers, and export to an animated GIF. The content server is started lazily by startContent and
 * stopped after each test. clickAnimation runs LaunchPage and then clicks an item in the current
 * tab. The export test reads the GIF back with javax.imageio and compares colours through
 * GifEncoder's palette mapping, because a palette colour can differ from the ARGB that was drawn.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import app.animation.AnimationTabsFragment;
import app.animation.GifEncoder;
import app.animation.StickerListFragment;
import app.photoframe.ResultCallback;
import app.sticker.TextSticker;
import app.ui.NetworkUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import contentserver.ContentServer;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifMakerTest {
    /**
     * The photo's fill colour. It is only ever compared after passing through GifEncoder's
     * palette.
     */
    private static final int PHOTO = 0xff3060d0;
    /**
     * Stays null until startContent is called, so tests that never call it run without a server.
     */
    private ContentServer server;

    @After
    public void stopContent() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the content stand-in for the tests that use it. */
    void startContent() throws InterruptedException {
        // A second call within the same test reuses the running server.
        if (server == null) {
            server = Screens.startContent();
        }
    }


    /** Home fetches the content list; the GIF screen's first tab then gets a click on its item at position. */
    private More_Gifstabs clickAnimation(int position) throws Exception {
        startContent();
        Robolectric.buildActivity(LaunchPage.class).setup();
        // Waits until LaunchPage has set the path and the content list file exists.
        assertTrue(Screens.waitFor(() -> LaunchPage.jsonDataFilePath != null && new File(LaunchPage.jsonDataFilePath).exists()));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), More_Gifstabs.class).putExtra("isDataLoaded", true);
        More_Gifstabs tabs = Robolectric.buildActivity(More_Gifstabs.class, open).setup().get();
        AnimationTabsFragment tabsFragment = (AnimationTabsFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Takes the child fragment at the view pager's current index, which assumes the child
        // fragments are held in page order.
        StickerListFragment list = (StickerListFragment) tabsFragment.getChildFragmentManager().getFragments().get(tabsFragment.viewPager.getCurrentItem());
        // The list fills in asynchronously, so the test waits for the holder at position to exist
        // before clicking.
        assertTrue(Screens.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(position) != null));
        list.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageview).performClick();
        return tabs;
    }

    @Test
    public void proAnimationOpensThePremiumScreenInsteadOfDownloading() throws Exception {
        // The item at position 1 leads to the premium screen, and its animation frame is not
        // extracted to disk.
        More_Gifstabs tabs = clickAnimation(1);
        assertEquals(PremiumPageActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new File(tabs.getFilesDir(), "Birthday Video Maker/Cake Animation/gifframe1").exists());
    }

    @Test
    public void photoUnderADownloadedAnimationBecomesAGifThatIsShared() throws Exception {
        // The first tab's first animation (free) is downloaded and unpacked; the photo picker opens.
        More_Gifstabs tabs = clickAnimation(0);
        ShadowActivity shadow = shadowOf(tabs);
        Intent[] picker = new Intent[1];
        // The one-element array lets the lambda store the intent it finds. Each
        // getNextStartedActivity call consumes an intent, so the found one is kept there.
        assertTrue(Screens.waitFor(() -> (picker[0] = shadow.getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_GET_CONTENT, picker[0].getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked photo's Uri straight to a ResultCallback created with request 7,
        // which starts the editor.
        new ResultCallback(tabs, 7).onActivityResult(Uri.fromFile(photo));
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(Gifs_editpage.class.getName(), edit.getComponent().getClassName());

        NetworkUtils.responseLoaded = false;
        Gifs_editpage page = Robolectric.buildActivity(Gifs_editpage.class, edit).setup().get();
        assertTrue(Screens.waitFor(() -> page.currentBitmap != null));
        // The downloaded animation was unpacked into four frame files.
        assertEquals(4, page.framePaths.size());
        // The sticker tool opens the picker; the chosen sticker goes on the picture.
        Screens.pickSticker(page, page.binding.ibStickersImage, server);
        assertTrue(Screens.waitFor(() -> Screens.holdsSticker(Gifs_editpage.stickerView)));
        // Touching it closes the text panel's font list.
        Screens.touch(Gifs_editpage.stickerView);
        assertEquals(View.INVISIBLE, page.binding.fontRecyclerLayout.getVisibility());
        // OK shows the save button in its place.
        Screens.tapShown(page.doneButton);
        // Tapping OK shows the export button, and the export then starts the share screen.
        Screens.tapShown(Gifs_editpage.exportButton);
        Intent[] share = new Intent[1];
        assertTrue(Screens.waitFor(() -> (share[0] = shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(Sharing_act.class.getName(), share[0].getComponent().getClassName());
        assertEquals("fromgifspage", share[0].getStringExtra("navigation"));

        File gif = new File(share[0].getStringExtra("videoUrl"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BirthdayVideoMaker/Creations"), gif.getParentFile());
        // The first six bytes must be the GIF89a header.
        assertEquals("GIF89a", new String(java.nio.file.Files.readAllBytes(gif.toPath()), 0, 6, "US-ASCII"));
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(gif)) {
            reader.setInput(in);
            // getNumImages(true) scans the whole file to count its frames.
            assertEquals(16, reader.getNumImages(true));
            BufferedImage first = reader.read(0);
            // 480 wide, in the shape of the canvas, which takes the animation's square frames
            assertEquals(480, first.getWidth());
            assertEquals(480, first.getHeight());
            // The mask drops alpha from getRGB. The expected value is PHOTO mapped to its palette
            // index and back.
            assertEquals(GifEncoder.paletteColor(GifEncoder.colorIndex(PHOTO)), first.getRGB(first.getWidth() / 4, first.getHeight() / 4) & 0xffffff);
            // the photo, not the sticker, fills the canvas around the photo's own shape
            assertEquals(GifEncoder.paletteColor(GifEncoder.colorIndex(PHOTO)), first.getRGB(2, 2) & 0xffffff);
            boolean sticker = false;
            // Scans the whole middle row for the sticker's palette colour, wherever on that row
            // the sticker lies.
            for (int x = 0; x < first.getWidth(); x++) {
                sticker |= (first.getRGB(x, first.getHeight() / 2) & 0xffffff) == GifEncoder.paletteColor(GifEncoder.colorIndex(Screens.STICKER));
            }
            assertTrue(sticker);
            // the animation's frames 1.png-4.png in their order: each draws alone at its own spot
            int[][] spot = {{184, 336}, {184, 240}, {184, 144}, {224, 16}};
            for (int f = 0; f < 8; f++) {
                assertEquals(GifEncoder.paletteColor(GifEncoder.colorIndex(0xff8e24aa)), reader.read(f).getRGB(spot[f % 4][0], spot[f % 4][1]) & 0xffffff);
            }
        }
    }

    /** The editor on a photo, as the photo picker opens it, with a typed text placed. */
    static Gifs_editpage editorWithText() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Builds the editor intent directly from a photo Uri and navigation extra, with no list
        // screen and no server.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), Gifs_editpage.class)
                .putExtra("img_uri", Uri.fromFile(photo).toString()).putExtra("navigation", "togifspage");
        Gifs_editpage page = Robolectric.buildActivity(Gifs_editpage.class, edit).setup().get();
        assertTrue(Screens.waitFor(() -> page.currentBitmap != null));
        // The text tool opens a dialog. Once its input exists, the text is typed and the static
        // addTextButton places it.
        page.binding.textImage.performClick();
        assertTrue(Screens.waitFor(() -> page.textInput != null));
        page.textInput.setText("Happy birthday");
        Gifs_editpage.addTextButton.performClick();
        return page;
    }

    @Test
    public void theTextToolPutsTheTypedTextOnItsLayerAndTheEffectsToolOpensItsPanel() throws Exception {
        Gifs_editpage page = editorWithText();
        assertEquals("Happy birthday", ((TextSticker) Gifs_editpage.textStickerView.getCurrentSticker()).text);
        page.effectToolButton.performClick();
        assertTrue(Screens.waitFor(() -> page.adjustPanel.getVisibility() == View.VISIBLE));
    }

    @Test
    public void touchingOneLayerLeavesOnlyItSelected() throws Exception {
        startContent();
        // Resetting the static responseLoaded makes the sticker list load from this test's server.
        NetworkUtils.responseLoaded = false;
        Gifs_editpage page = editorWithText();
        Screens.pickSticker(page, page.binding.ibStickersImage, server);
        assertTrue(Screens.waitFor(() -> Screens.holdsSticker(Gifs_editpage.stickerView)));
        // Touching one layer selects its sticker and clears the selection on the other layer; both
        // layer views are static fields of Gifs_editpage.
        Screens.touch(Gifs_editpage.stickerView);
        assertNotNull(Gifs_editpage.stickerView.getCurrentSticker());
        assertNull(Gifs_editpage.textStickerView.getCurrentSticker());
        Screens.touch(Gifs_editpage.textStickerView);
        assertNull(Gifs_editpage.stickerView.getCurrentSticker());
        assertNotNull(Gifs_editpage.textStickerView.getCurrentSticker());
    }
}
