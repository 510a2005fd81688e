/*
 * Runs the background-removal template flow end to end. The launch page downloads the content
 * list, the templates screen shows one list fragment per category, and clicking the first cake
 * template opens a photo picker. The test returns a drawn photo, a red block on white, and the
 * editor MainActivity opens and places the cut-out in its static eraseStickerView. The helpers
 * chain as openTemplates, clickFirstTemplate, openEditor, then save, which taps the save button
 * and decodes the picture whose path is handed to the sharing page. The editor's sticker views are
 * static fields, read directly by the tests.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.bgremove;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.templates.StickerViewHolder;
import app.templates.TemplateListFragment;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicBackgroundTest {
    @Rule
    public final Screens.Content content = new Screens.Content();



    /** Opens the templates screen on the downloaded content list and clicks the first (free) cake template. */
    static void clickFirstTemplate(More_Bgremovetabs templates) throws Exception {
        // Runs pending main-thread work so the tab fragment and its pages exist before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        TemplateListFragment list = null;
        Fragment tabs = templates.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Each child page is cast to TemplateListFragment and matched by its category string
        // exactly as spelled; with no match, list stays null and the layout call below fails.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if ("Cake Templetes".equals(((TemplateListFragment) page).category)) {
                list = (TemplateListFragment) page;
            }
        }
        // A RecyclerView creates view holders only once laid out, so it is measured and laid out
        // at 1000 by 1000 before position 0 is asked for.
        list.recyclerView.measure(1000, 1000);
        list.recyclerView.layout(0, 0, 1000, 1000);
        ((StickerViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).thumbnail.performClick();
    }

    static More_Bgremovetabs openTemplates() throws Exception {
        // Setting up the launch page starts the content download; waitFor polls until its JSON
        // file is on disk, which the templates screen reads.
        Robolectric.buildActivity(LaunchPage.class).setup();
        assertTrue(Screens.waitFor(() -> new File(LaunchPage.jsonDataFilePath).exists()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), More_Bgremovetabs.class).putExtra("isDataLoaded", true);
        return Robolectric.buildActivity(More_Bgremovetabs.class, intent).setup().get();
    }

    /** The editor on the first template with a red "person" on a white background, once it is cut out. */
    static MainActivity openEditor() throws Exception {
        More_Bgremovetabs templates = openTemplates();
        clickFirstTemplate(templates);
        // The first click on the template leads to the photo picker, checked by its GET_CONTENT
        // action.
        Intent picker = Screens.nextScreen(templates);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // A red "person" on a white background.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        // The red block spans x 100 to 199 and y 120 to 279, a 100 by 160 area in the middle of
        // the 300 by 400 photo.
        for (int y = 120; y < 280; y++) {
            for (int x = 100; x < 200; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File photoFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "person.png");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            // PNG at quality 100 is lossless, so the red and white reach the editor exactly and
            // the colour checks can use equality.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands back the photo's Uri as the picker's result; the templates screen answers by
        // starting the editor.
        shadowOf(templates).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));
        Intent editIntent = Screens.nextScreen(templates);
        assertEquals(MainActivity.class.getName(), editIntent.getComponent().getClassName());

        MainActivity editor = Robolectric.buildActivity(MainActivity.class, editIntent).setup().get();
        // The editor counts as ready only once its static eraseStickerView holds at least one
        // sticker, the cut-out.
        assertTrue(Screens.waitFor(() -> MainActivity.eraseStickerView != null && !MainActivity.eraseStickerView.stickers.isEmpty()));
        return editor;
    }

    /** The picture the editor's save button writes, once the sharing page is opened with it. */
    static Bitmap save(MainActivity editor) throws Exception {
        // showLayout holds the save button, which must be shown before it can be tapped.
        assertTrue(Screens.waitFor(editor.binding.showLayout::isShown));
        Screens.tapShown(editor.binding.showLayout);
        Intent share = Screens.nextScreen(editor);
        assertEquals(Sharing_act.class.getName(), share.getComponent().getClassName());
        assertEquals("frombgremovepage", share.getStringExtra("navigation"));
        String path = share.getStringExtra("videoUrl");
        // The path must end in Pictures/BirthdayVideoMaker, one or more slashes, Creations, one or
        // more slashes, then Image- with digits and a jpg or png extension; for example
        // .../Pictures/BirthdayVideoMaker//Creations/Image-42.png matches.
        assertTrue(path, path.matches(".*/Pictures/BirthdayVideoMaker/+Creations/+Image-\\d+\\.(jpg|png)"));
        return BitmapFactory.decodeFile(path);
    }

    @Test
    public void aPhotoOnADownloadedTemplateIsSavedWithBothLayersAndTheCutOut() throws Exception {
        MainActivity editor = openEditor();
        // The cut-out comes once the progress circle has counted to 100.
        assertTrue(editor.progress >= 100);
        // The cut-out is read from the first file in erasedphototrim: red at its centre and fully
        // transparent at (2, 2), where the white surround was.
        String[] cutouts = new File(editor.getFilesDir(), "erasedphototrim").list();
        Bitmap cutout = BitmapFactory.decodeFile(new File(editor.getFilesDir(), "erasedphototrim/" + cutouts[0]).getPath());
        assertEquals(Color.RED, cutout.getPixel(cutout.getWidth() / 2, cutout.getHeight() / 2));
        assertEquals(0, Color.alpha(cutout.getPixel(2, 2)));
        // A drag takes the cut-out halfway to the top-left corner; the picture is saved with it there.
        PointF at = MainActivity.eraseStickerView.stickers.get(0).getMappedCenter();
        Screens.drag(MainActivity.eraseStickerView, at.x, at.y, -at.x / 2, -at.y / 2);
        // The text tool closes the panel the editor opens on, and the save shows.
        Screens.tapShown(editor.binding.mainlayout10);
        Bitmap saved = save(editor);
        assertNotNull(saved);
        assertTrue("cut-out", Screens.hasAt(saved, at.x / 2, at.y / 2, Color.RED));
        assertFalse("not where it was", Screens.hasAt(saved, at.x, at.y, Color.RED));
        // Both colours belong to the template's own layers, so finding them shows that both layers
        // were drawn into the saved picture.
        assertTrue("background layer", Screens.has(saved, 0xff8d22a8));
        assertTrue("foreground layer", Screens.has(saved, 0xff00acc1));
        assertFalse("the photo's own background is cut away", Screens.has(saved, Color.WHITE));
        assertFalse("the watermark's removal offer goes with its button", editor.findViewById(R.id.watermarklabel).isShown());
        // Saving must not add a second cut-out file.
        assertEquals("one cut-out", 1, new File(editor.getFilesDir(), "erasedphototrim").list().length);
    }

    @Test
    public void afterABlankTapTheErasedCutOutAndADraggedTextAreSaved() throws Exception {
        MainActivity editor = openEditor();
        // A tap on blank canvas leaves no layer selected.
        Screens.drag(MainActivity.canvasLayout, 1, 1, 0, 0);
        assertNull(MainActivity.eraseStickerView.getCurrentSticker());
        // The eraser opens on the cut-out; what it returns (here all blue) takes the cut-out's place.
        editor.binding.mainlayoutEdit.performClick();
        Intent eraser = Screens.nextScreen(editor);
        File erased = new File(editor.getCacheDir(), "erased.png");
        try (FileOutputStream out = new FileOutputStream(erased)) {
            Bitmap blue = Bitmap.createBitmap(100, 160, Bitmap.Config.ARGB_8888);
            blue.eraseColor(Color.BLUE);
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(eraser, Activity.RESULT_OK, new Intent().putExtra("isEdit", true).putExtra("erasedphoto", erased.getPath()));
        // A typed text, dragged halfway to the top-left corner.
        // The first tap on the text tool closes the open text panel, the second opens the dialog.
        editor.binding.mainlayout10.performClick();
        assertTrue(Screens.waitFor(() -> editor.bottomPanel.getVisibility() == View.INVISIBLE));
        editor.binding.mainlayout10.performClick();
        assertTrue(Screens.waitFor(() -> editor.inputText != null));
        editor.inputText.setText("WWWW");
        // Confirming the typed text adds it as the first sticker of photoStickerView, whose centre
        // is then dragged halfway to the corner like the cut-out above.
        editor.actionButton.performClick();
        PointF at = MainActivity.photoStickerView.stickers.get(0).getMappedCenter();
        Screens.drag(MainActivity.photoStickerView, at.x, at.y, -at.x / 2, -at.y / 2);
        // The touch closed the text panel; the backgrounds' OK brings the save back.
        Screens.tapShown(editor.binding.mainlayout3);
        Screens.tapShown(editor.binding.doneBgs);
        Bitmap saved = save(editor);
        assertTrue("the erased cut-out", Screens.has(saved, Color.BLUE));
        assertFalse("not the cut-out it replaced", Screens.has(saved, Color.RED));
        int text = editor.getResources().getColor(R.color.bluetxt);
        // Each check crops an 80 by 30 window centred on a point, so both points must lie at least
        // 40 and 15 pixels inside the picture or createBitmap throws.
        assertTrue("the text at its new place", Screens.has(Bitmap.createBitmap(saved, (int) at.x / 2 - 40, (int) at.y / 2 - 15, 80, 30), text));
        assertFalse("not where it was", Screens.has(Bitmap.createBitmap(saved, (int) at.x - 40, (int) at.y - 15, 80, 30), text));
    }

    @Test
    public void anAlreadyDownloadedTemplateGoesStraightToThePhotoPicker() throws Exception {
        // The first click downloads the template; the second click, on the same template, must
        // also lead straight to the picker.
        More_Bgremovetabs templates = openTemplates();
        clickFirstTemplate(templates);
        assertEquals(Intent.ACTION_GET_CONTENT, Screens.nextScreen(templates).getAction());
        clickFirstTemplate(templates);
        assertEquals(Intent.ACTION_GET_CONTENT, Screens.nextScreen(templates).getAction());
    }
}
