/*
 * Robolectric tests of the photo-frame flow: the frame list screen, the editor, saving and
 * sharing. The Screens.Content rule supplies the content server used by each test. clickFirstFrame
 * runs LaunchPage to fetch the content list, opens More_Photoframetabs, lays out the cake tab's
 * list by hand and clicks its first thumbnail. openEditor continues through the photo picker into
 * Photoframes_Editpage. Many checks read static fields of Photoframes_Editpage, so tests reset
 * displayBitmap before building an editor and then wait for it to be set again.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.os.AsyncTask;
import app.callbacks.MediaLoadTask;
import app.photoframe.FrameListFragment;
import app.photoframe.FrameViewHolder;
import app.photoframe.PhotoframesFragment;
import app.sticker.TextSticker;
import app.ui.NetworkUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoframeTest {
    /**
     * JUnit applies the rule around every test. Its server is also handed to Screens.pickSticker
     * for the sticker list.
     */
    @Rule
    public final Screens.Content content = new Screens.Content();



    /** Opens the frames screen on the downloaded content list and clicks the first (free) cake frame. */
    static More_Photoframetabs clickFirstFrame() throws Exception {
        // LaunchPage writes the content list to jsonDataFilePath. The frames screen is opened only
        // after that file exists, with isDataLoaded set.
        Robolectric.buildActivity(LaunchPage.class).setup();
        assertTrue(Screens.waitFor(() -> new File(LaunchPage.jsonDataFilePath).exists()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), More_Photoframetabs.class).putExtra("isDataLoaded", true);
        More_Photoframetabs frames = Robolectric.buildActivity(More_Photoframetabs.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameListFragment list = null;
        Fragment tabs = frames.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Picks the page whose tabName is "Cake Photoframes"; every page is cast to
        // FrameListFragment. If no page matches, list stays null.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if ("Cake Photoframes".equals(((FrameListFragment) page).tabName)) {
                list = (FrameListFragment) page;
            }
        }
        // The list is measured and laid out by hand so that view holders exist and position 0 can
        // be found. The raw 1000 values act as UNSPECIFIED measure specs of size 1000.
        list.recyclerView.measure(1000, 1000);
        list.recyclerView.layout(0, 0, 1000, 1000);
        ((FrameViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).thumbnail.performClick();
        return frames;
    }

    @Test
    public void aDownloadedFrameAndAPhotoAreSavedAsOneJpegAndShared() throws Exception {
        More_Photoframetabs frames = clickFirstFrame();
        // Once the frame has been clicked, the next screen is the photo picker and the frame's
        // JPEG is on disk under the app's files directory.
        Intent picker = Screens.nextScreen(frames);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File frameFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Birthday Video Maker/Cake Photoframes/cake11.jpg");
        assertTrue(frameFile.isFile());

        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File photoFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with a file Uri for the blue 400x400 photo, which leads on to the
        // editor.
        shadowOf(frames).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));
        Intent editIntent = Screens.nextScreen(frames);
        assertEquals(Photoframes_Editpage.class.getName(), editIntent.getComponent().getClassName());

        // displayBitmap and responseLoaded are static and outlive a single activity. Resetting
        // them makes waitFor see this editor's bitmap and makes the sticker list load again.
        Photoframes_Editpage.displayBitmap = null;
        NetworkUtils.responseLoaded = false;
        Photoframes_Editpage editor = Robolectric.buildActivity(Photoframes_Editpage.class, editIntent).setup().get();
        assertTrue(Screens.waitFor(() -> Photoframes_Editpage.displayBitmap != null));
        // The frame tabs' lists come up with their slide-in layout animation.
        PhotoframesFragment tab = (PhotoframesFragment) editor.getSupportFragmentManager().getFragments().get(0);
        assertNotNull(((RecyclerView) tab.binding.second).getLayoutAnimation());
        // OK closes the frame list and shows the tools; the sticker tool (mainlayout4) opens the
        // picker, and the chosen sticker goes on the picture.
        Screens.tapShown(editor.binding.doneBgs);
        Screens.pickSticker(editor, editor.binding.mainLayout4, content.server);
        assertTrue(Screens.waitFor(() -> Screens.holdsSticker(Photoframes_Editpage.stickerView)));
        // Touching it closes the text panel and brings back the main menu.
        PointF at = Photoframes_Editpage.stickerView.stickers.get(0).getMappedCenter();
        Photoframes_Editpage.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        assertEquals(View.INVISIBLE, editor.binding.rbLayout.getVisibility());
        assertEquals(editor.getString(R.string.b_pic_fr), Photoframes_Editpage.titleText.getText().toString());
        // A drag takes it halfway to the top-left corner; the picture is saved with it there.
        Screens.drag(Photoframes_Editpage.stickerView, at.x, at.y, -at.x / 2, -at.y / 2);
        // The save stands with the frame list, which the frame tool opens again.
        Screens.tapShown(editor.binding.mainLayout3);
        assertTrue(Screens.waitFor(editor.binding.showLayout::isShown));
        Screens.tapShown(editor.binding.showLayout);
        Intent share = Screens.nextScreen(editor);
        assertEquals(Sharing_act.class.getName(), share.getComponent().getClassName());
        assertEquals("fromphotoframes", share.getStringExtra("navigation"));
        String path = share.getStringExtra("videoUrl");
        // The "/+" parts allow doubled slashes in the path, and the file name must end in digits
        // and .jpg.
        assertTrue(path, path.matches(".*/Pictures/BirthdayVideoMaker/+Creations/+Image-\\d+\\.jpg"));

        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(saved);
        Bitmap frame = BitmapFactory.decodeFile(frameFile.getPath());
        // The frame's own colour is sampled at (2,2) of the frame file and must appear somewhere
        // in the saved picture, as must the photo's blue.
        int frameColor = frame.getPixel(2, 2);
        assertTrue(Screens.has(saved, Color.BLUE));
        assertTrue(Screens.has(saved, frameColor));
        // The sticker colour must appear at the dragged-to point and must no longer appear at the
        // starting point.
        assertTrue(Screens.hasAt(saved, at.x / 2, at.y / 2, Screens.STICKER));
        assertFalse(Screens.hasAt(saved, at.x, at.y, Screens.STICKER));
    }

    /** Opens the editor on the first cake frame (300x400) with a plain 400x400 photo. */
    static Photoframes_Editpage openEditor() throws Exception {
        More_Photoframetabs frames = clickFirstFrame();
        Intent picker = Screens.nextScreen(frames);
        File photoFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            // A freshly created bitmap is fully transparent, so this photo is blank.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(frames).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));
        Photoframes_Editpage.displayBitmap = null;
        Photoframes_Editpage editor = Robolectric.buildActivity(Photoframes_Editpage.class, Screens.nextScreen(frames)).setup().get();
        assertTrue(Screens.waitFor(() -> Photoframes_Editpage.displayBitmap != null));
        return editor;
    }

    @Test
    public void aThreeByFourFrameKeepsItsShapeInsideASquareOrTallCanvas() throws Exception {
        openEditor();
        // A square space with a smaller frame, and a 9:16 space with a smaller and a larger one.
        int[][] cases = {{300, 300, 150, 200}, {1080, 1920, 600, 800}, {1080, 1920, 1200, 1600}};
        for (int[] c : cases) {
            // fitCanvasSize is static and writes its result to the static frameParams, which the
            // loop reads next. openEditor runs first so the editor's static state exists.
            Photoframes_Editpage.fitCanvasSize(c[0], c[1], c[2], c[3]);
            RelativeLayout.LayoutParams box = Photoframes_Editpage.frameParams;
            String sizes = box.width + "x" + box.height + " in " + c[0] + "x" + c[1];
            assertTrue(sizes, box.width <= c[0] && box.height <= c[1]);
            // A tolerance of 0.01 lets the box's integer sides round a little away from exactly
            // 0.75.
            assertEquals(sizes, 0.75, box.width / (double) box.height, 0.01);
        }
    }

    @Test
    public void backClosesTheOpenPanelsAndThenAsksBeforeLeaving() throws Exception {
        Photoframes_Editpage editor = openEditor();
        // The frame list is open first, over the text panel.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.binding.showLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.rbLayout.getVisibility());
        editor.onBackPressed();
        assertEquals(View.INVISIBLE, editor.binding.rbLayout.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void theTextToolPutsTheTypedTextOnTheCanvas() throws Exception {
        Photoframes_Editpage editor = openEditor();
        // The first tap on the text tool closes the open text panel, the second opens the dialog.
        editor.binding.mainLayout2.performClick();
        assertTrue(Screens.waitFor(() -> editor.binding.rbLayout.getVisibility() == View.INVISIBLE));
        editor.binding.mainLayout2.performClick();
        assertTrue(Screens.waitFor(() -> editor.textInput != null));
        editor.textInput.setText("Happy birthday");
        // doneButton is a static field of the editor, set once the text dialog is open.
        Photoframes_Editpage.doneButton.performClick();
        assertEquals("Happy birthday", ((TextSticker) Photoframes_Editpage.stickerView.getCurrentSticker()).text);
    }

    @Test
    public void offlineTheFrameListSaysSo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LaunchPage.class).setup();
        assertTrue(Screens.waitFor(() -> new File(LaunchPage.jsonDataFilePath).exists()));
        // With no active network info, the app sees no connection. This happens after the content
        // list has already been fetched.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        More_Photoframetabs frames = Robolectric.buildActivity(More_Photoframetabs.class,
                new Intent(context, More_Photoframetabs.class).putExtra("isDataLoaded", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameListFragment list = null;
        Fragment tabs = frames.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // This takes the first tab page without checking its name.
        list = (FrameListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        list.recyclerView.measure(1000, 1000);
        list.recyclerView.layout(0, 0, 1000, 1000);
        ((FrameViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).thumbnail.performClick();
        // The toast uses a custom view, so its message is read from the R.id.text view inside it.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(context.getString(R.string.nnet), text.getText().toString());
    }

    @Test
    public void aFrameListThatBreaksOffIsNotSavedAsTheList() throws Exception {
        Photoframes_Editpage editor = openEditor();
        File list = new File(editor.getFilesDir(), "Birthday Video Maker/StickersDownloads/Nature.txt");
        // The list's server sends part of a chunk and hangs up.
        try (ServerSocket server = Screens.breaksOff("part\nof the list")) {
            MediaLoadTask load = new MediaLoadTask(editor, 6);
            load.payload = "http://localhost:" + server.getLocalPort() + "/birthdaysticker.txt";
            // The task runs with an empty argument array and reads its URL from payload; waitFor
            // polls until its status is FINISHED.
            load.execute(new String[0]);
            assertTrue(Screens.waitFor(() -> load.getStatus() == AsyncTask.Status.FINISHED));
        }
        // Passes if the list file is missing, or if its content is anything other than "part", the
        // body's first line.
        assertFalse(list.exists() && new String(Files.readAllBytes(list.toPath())).equals("part"));
    }
}
