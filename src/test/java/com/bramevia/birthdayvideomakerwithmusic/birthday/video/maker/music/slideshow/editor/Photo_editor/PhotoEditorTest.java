/*
 * Runs the photo editor end to end with native graphics, so the bitmaps hold real pixels for the
 * assertions to read. Test photos are solid rgb(40, 60, 80) PNGs in the cache dir. Each tool is
 * opened by clicking a row of the editor's tools list, the intent it starts is built into the next
 * screen, and that screen's result is passed back with receiveResult. The first test follows one
 * photo from the arrange screen through text, filter, crop and save and back into the arrange
 * screen's list; the others open the editor straight on one photo and check crop cancel, filter
 * back, overlay and brightness separately.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.editor.text.TextEditFragment;
import app.gallery4.MediaItem;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.CroppyActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ImageCropFragment;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** J5: one photo of the arrange screen goes through text, filter and crop, and comes back edited. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    @Test
    public void textFilterCropAndSaveReplaceThePhotoOfTheArrangeScreen() throws Exception {
        // Three 200 by 160 photos, so the middle one at index 1 is edited and its neighbour at
        // index 0 can be checked unchanged.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            paths.add(photo("in" + i, 200, 160));
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ArrangePhotosActivity.class);
        ArrangePhotosActivity arrange = Robolectric.buildActivity(ArrangePhotosActivity.class,
                start.putStringArrayListExtra("values", paths)).setup().get();
        // The edit button is tapped only once the grid shows all three photos.
        assertTrue(Screens.waitFor(() -> arrange.gridView.getChildCount() == 3));
        arrange.gridView.getChildAt(1).findViewById(R.id.edit_image).performClick();
        Intent toEditor = next(arrange);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, toEditor).setup().get();
        // The editor must show a bitmap before any tool is used, and its loading layer must be
        // gone by then.
        assertTrue(Screens.waitFor(() -> editor.photoEditorView.getCurrentBitmap() != null));
        assertLoadingGone(editor);

        // Text: type, pick a font, a colour and a shadow, then keep it on the photo.
        editor.findViewById(R.id.addNewText).performClick();
        assertTrue(Screens.waitFor(() -> editor.textFragment != null && editor.textFragment.getView() != null));
        TextEditFragment text = editor.textFragment;
        ((EditText) text.getView().findViewById(R.id.add_text_edit_text)).setText("Happy");
        text.getView().findViewById(R.id.image_view_color).performClick();
        clickItem(text.getView().findViewById(R.id.rvFont), 1);
        clickItem(text.getView().findViewById(R.id.rvColor), 4);
        clickItem(text.getView().findViewById(R.id.rvShadow), 1);
        // Saving the text adds exactly one sticker; the separate save-text button then merges it,
        // after which the current bitmap is a new object.
        text.getView().findViewById(R.id.image_view_save_change).performClick();
        assertTrue(Screens.waitFor(() -> editor.photoEditorView.getStickers().size() == 1));
        Bitmap beforeText = editor.photoEditorView.getCurrentBitmap();
        editor.findViewById(R.id.image_view_save_text).performClick();
        assertTrue(Screens.waitFor(() -> editor.photoEditorView.getCurrentBitmap() != beforeText));

        // Filter 3 at full strength, saved and handed back.
        Bitmap beforeFilter = editor.photoEditorView.getCurrentBitmap();
        clickItem(editor.recycler_view_tools, 2);
        Intent toFilter = next(editor);
        // Cleared before the filter screen is built, so the wait below only passes once this
        // screen has loaded its own source.
        FilterActivity.sourceBitmap = null;
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        assertTrue(Screens.waitFor(() -> FilterActivity.sourceBitmap != null));
        clickItem(filter.findViewById(R.id.rvStyle), 3);
        filter.findViewById(R.id.imageViewSave).performClick();
        assertTrue(Screens.waitFor(filter::isFinishing));
        // Saving finishes the filter screen, and its result code and intent are passed to the
        // editor by hand through receiveResult.
        shadowOf(editor).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue(Screens.waitFor(() -> editor.photoEditorView.getCurrentBitmap() != beforeFilter));
        assertLoadingGone(editor);
        Bitmap filtered = editor.photoEditorView.getCurrentBitmap();
        // Merging the text kept the photo's shape (no margins of the editor's canvas).
        assertEquals(200 * filtered.getHeight(), 160 * filtered.getWidth());

        // Crop: drag the top-left corner to (40, 30) of the photo and apply.
        crop(editor, 40, 30, true);
        assertLoadingGone(editor);
        Bitmap cropped = editor.photoEditorView.getCurrentBitmap();
        // Dragging the top-left corner to (40, 30) trims 40 from the width and 30 from the height;
        // 200 by 160 would become 160 by 130.
        assertEquals(filtered.getWidth() - 40, cropped.getWidth());
        assertEquals(filtered.getHeight() - 30, cropped.getHeight());

        View save = editor.findViewById(R.id.imageViewSaveFinal);
        save.performClick();
        assertTrue(Screens.waitFor(editor::isFinishing));
        Intent result = shadowOf(editor).getResultIntent();
        String saved = result.getStringExtra("path");
        // The saved path must sit under the files dir and end in Image-, digits and .jpg; the path
        // itself is the failure message.
        assertTrue(saved, saved.startsWith(editor.getFilesDir().getPath()) && saved.matches(".*/Image-\\d+\\.jpg"));
        Bitmap out = BitmapFactory.decodeFile(saved);
        assertEquals(cropped.getWidth(), out.getWidth());
        assertEquals(cropped.getHeight(), out.getHeight());
        // The filter's picture tints the left side: the saved photo differs from the input there.
        int left = out.getPixel(5, out.getHeight() / 2);
        // The input's green is 60, so this fails for any green from 20 to 100; the filter must
        // have moved green by more than 40 at the left edge.
        assertTrue(Integer.toHexString(left), Math.abs(Color.green(left) - 60) > 40);

        // The edited path must replace only the second entry of selectedPhotos, while the first
        // keeps its original path.
        shadowOf(arrange).receiveResult(toEditor, Activity.RESULT_OK, result);
        assertEquals(saved, ((MediaItem) arrange.selectedPhotos.get(1)).path);
        assertEquals(paths.get(0), ((MediaItem) arrange.selectedPhotos.get(0)).path);
    }

    @Test
    public void cancellingTheCropKeepsThePhoto() throws Exception {
        // Opened on a 120 by 90 photo; cancelling the crop must leave the same width and height.
        PhotoEditorActivity editor = openEditor();
        Bitmap before = editor.photoEditorView.getCurrentBitmap();
        crop(editor, 40, 30, false);
        Bitmap after = editor.photoEditorView.getCurrentBitmap();
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals(before.getHeight(), after.getHeight());
    }

    @Test
    public void leavingTheFilterScreenWithBackKeepsThePhoto() throws Exception {
        PhotoEditorActivity editor = openEditor();
        Bitmap before = editor.photoEditorView.getCurrentBitmap();
        clickItem(editor.recycler_view_tools, 2);
        Intent toFilter = next(editor);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, toFilter).setup().get();
        clickItem(filter.findViewById(R.id.rvStyle), 3);
        // Back after picking a style; the result is still handed to the editor, and after two
        // seconds of main-looper time the editor must hold the very same bitmap object.
        filter.onBackPressed();
        shadowOf(editor).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(editor.photoEditorView.getCurrentBitmap() == before);
    }

    @Test
    public void overlayFromTheToolsListIsLaidOverThePhoto() throws Exception {
        PhotoEditorActivity editor = openEditor();
        Bitmap before = editor.photoEditorView.getCurrentBitmap();
        // Position 3 of the tools list opens the overlay screen.
        clickItem(editor.recycler_view_tools, 3);
        Intent toOverlay = next(editor);
        OverlayActivity overlay = Robolectric.buildActivity(OverlayActivity.class, toOverlay).setup().get();
        clickItem(overlay.findViewById(R.id.rvStyle), 2);
        // The photo is loaded in the background; the user saves once it shows.
        assertTrue(Screens.waitFor(() -> overlay.mainImage.getDrawable() != null));
        overlay.findViewById(R.id.imageViewSave).performClick();
        assertTrue(Screens.waitFor(overlay::isFinishing));
        shadowOf(editor).receiveResult(toOverlay, shadowOf(overlay).getResultCode(), shadowOf(overlay).getResultIntent());
        assertTrue(Screens.waitFor(() -> editor.photoEditorView.getCurrentBitmap() != before));
        Bitmap after = editor.photoEditorView.getCurrentBitmap();
        // Aspect ratios are compared within 0.01; 120 by 90 gives about 1.333 before and after.
        assertEquals((double) before.getWidth() / before.getHeight(), (double) after.getWidth() / after.getHeight(), 0.01);
        // The overlay tints the photo, and the photo's blue still shows through it.
        int top = after.getPixel(after.getWidth() / 2, 2);
        // The photo's red is 40 and blue 80, so red above 70 shows the tint and blue above 30
        // shows the photo through it.
        assertTrue(Integer.toHexString(top), Color.red(top) > 70 && Color.blue(top) > 30);
    }

    @Test
    public void brightnessFromTheAdjustToolBrightensThePhoto() throws Exception {
        PhotoEditorActivity editor = openEditor();
        Bitmap before = editor.photoEditorView.getCurrentBitmap();
        // Position 1 of the tools list brings up the adjust ruler.
        clickItem(editor.recycler_view_tools, 1);
        // Drag the ruler 20 ticks: brightness (the first tool) goes from 0 to 0.4.
        DegreeSeekBar ruler = editor.seekbarAdjust_hign;
        long now = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 10, 0));
        // Touch down at x 500 and move 20.5 tick spacings to the left, both at y 10 and at the
        // same event time.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 500 - 20.5f * ruler.tickSpacing, 10, 0));
        editor.findViewById(R.id.image_view_save_adjust).performClick();
        assertTrue(Screens.waitFor(() -> editor.photoEditorView.getCurrentBitmap() != before));
        // Brightness 0.4 adds 0.4 * 255 = 102 to each channel.
        int x = before.getWidth() / 2, y = before.getHeight() / 2;
        int was = before.getPixel(x, y), now2 = editor.photoEditorView.getCurrentBitmap().getPixel(x, y);
        // From the photo's red 40 and blue 80, adding 102 gives 142 and 182; min only matters for
        // a channel that would pass 255.
        assertEquals(Math.min(255, Color.red(was) + 102), Color.red(now2));
        assertEquals(Math.min(255, Color.blue(was) + 102), Color.blue(now2));
        // The vignette left at its start darkens only the far corners, and blackens next to nothing.
        Bitmap after = editor.photoEditorView.getCurrentBitmap();
        int[] pixels = new int[after.getWidth() * after.getHeight()];
        after.getPixels(pixels, 0, after.getWidth(), 0, 0, after.getWidth(), after.getHeight());
        // Counts pixels with red below 20; fewer than one in a hundred may be that dark, for
        // example under 108 in a 120 by 90 bitmap.
        int black = 0;
        for (int pixel : pixels) {
            black += Color.red(pixel) < 20 ? 1 : 0;
        }
        assertTrue(black + " black", black < pixels.length / 100);
        // A pixel a tenth of the way in from the top-left corner must equal the brightened centre
        // pixel, so the vignette has not reached it.
        assertEquals(now2, after.getPixel(after.getWidth() / 10, after.getHeight() / 10));
    }

    /** Once a photo has loaded, the loading layer is gone and the window takes touches again. */
    private static void assertLoadingGone(PhotoEditorActivity editor) {
        assertEquals(View.GONE, editor.findViewById(R.id.activity_main_progress).getVisibility());
        // FLAG_NOT_TOUCHABLE masked out of the window's flags must be zero.
        assertEquals(0, editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private static PhotoEditorActivity openEditor() throws Exception {
        // The photo path goes into the default preferences under sendtoedit and the intent carries
        // MESSAGE done; the method returns once the editor shows its first bitmap.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("sendtoedit", photo("keep", 120, 90)).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class);
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class,
                intent.putExtra("MESSAGE", "done")).setup().get();
        assertTrue(Screens.waitFor(() -> editor.photoEditorView.getCurrentBitmap() != null));
        return editor;
    }

    /** Opens the crop tool, drags the frame's top-left corner (apply) or cancels, and hands the results back. */
    private static void crop(PhotoEditorActivity editor, int x, int y, boolean apply) throws Exception {
        Bitmap before = editor.photoEditorView.getCurrentBitmap();
        // Position 0 of the tools list starts the crop's entry screen, which starts the cropping
        // screen in turn; results go back the same two hops by hand, innermost first.
        clickItem(editor.recycler_view_tools, 0);
        Intent toCrop = next(editor);
        MainActivity cropMain = Robolectric.buildActivity(MainActivity.class, toCrop).setup().get();
        Intent toCroppy = next(cropMain);
        CroppyActivity croppy = Robolectric.buildActivity(CroppyActivity.class, toCroppy).setup().get();
        ImageCropFragment fragment = (ImageCropFragment) croppy.getSupportFragmentManager().getFragments().get(0);
        assertTrue(Screens.waitFor(() -> fragment.bitmap != null));
        if (apply) {
            // The photo coordinate is mapped through the crop view's image matrix into view
            // coordinates, and the touch down is sent at that point.
            float[] point = {x, y};
            Matrix matrix = fragment.cropView.getImageMatrix();
            matrix.mapPoints(point);
            long now = SystemClock.uptimeMillis();
            fragment.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        }
        // The crop or cancel button is found by its text among all views in the content.
        clickText(croppy.findViewById(android.R.id.content), apply ? R.string.crop : R.string.cancel);
        assertTrue(Screens.waitFor(croppy::isFinishing));
        shadowOf(cropMain).receiveResult(toCroppy, shadowOf(croppy).getResultCode(), shadowOf(croppy).getResultIntent());
        assertTrue(cropMain.isFinishing());
        shadowOf(editor).receiveResult(toCrop, shadowOf(cropMain).getResultCode(), shadowOf(cropMain).getResultIntent());
        // Both apply and cancel must end with the editor holding a new bitmap object, even when
        // its size is unchanged.
        assertTrue(Screens.waitFor(() -> editor.photoEditorView.getCurrentBitmap() != before));
    }

    private static String photo(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour with known channels 40, 60 and 80 lets later checks compare pixels
        // against it.
        bitmap.eraseColor(Color.rgb(40, 60, 80));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static void clickItem(View list, int position) throws Exception {
        RecyclerView recycler = (RecyclerView) list;
        // Waits until the row at that position is bound, then clicks its frame_card child if it
        // has one, or else the whole row.
        assertTrue(Screens.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null));
        View item = recycler.findViewHolderForAdapterPosition(position).itemView;
        View card = item.findViewById(R.id.frame_card);
        (card != null ? card : item).performClick();
    }

    /**
     * Clicks every view in the tree whose text equals the given string resource, not only the
     * first match.
     */
    private static void clickText(View view, int text) {
        if (view instanceof android.widget.TextView
                && ((android.widget.TextView) view).getText().toString().equals(view.getContext().getString(text))) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static Intent next(Activity activity) throws Exception {
        // Fails with the activity's simple name when it started no screen.
        Intent next = Screens.nextScreen(activity);
        assertNotNull(activity.getClass().getSimpleName() + " started no screen", next);
        return next;
    }

}
