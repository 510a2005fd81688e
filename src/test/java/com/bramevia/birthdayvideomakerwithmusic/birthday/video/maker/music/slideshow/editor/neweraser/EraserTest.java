/*
 * Robolectric tests that drive the eraser screens with real touch events and then check pixel
 * alpha in the bitmaps the screens produce. open writes a solid red square PNG to the app cache
 * and starts AutoMainActivity on it. done presses the done button, pumps the main looper until the
 * activity finishes, and decodes the file named in the result. Touch points are mapped from bitmap
 * pixels to view coordinates using the zoom and translation read from the image view, so the
 * strokes follow however the view fitted the picture. The last test drives EraserActivity and its
 * EraserView instead of AutoMainActivity.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.neweraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;
import app.gesture.EraserView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    /** Opens the eraser on a red cut-out of the given size, as sticker 7. */
    static AutoMainActivity open(int size) throws Exception {
        // ARGB_8888 has an alpha channel, so an erased pixel can later be read back as alpha 0.
        Bitmap cutout = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        cutout.eraseColor(Color.RED);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The same path is passed as both the original and the sticker-applied image, and each
        // call to open overwrites the file.
        File file = new File(dir, "photo7.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the screen receives exactly the solid red written
            // here.
            cutout.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoMainActivity.class)
                .putExtra("originalImagePath", file.getPath())
                .putExtra("stickerId", 7)
                .putExtra("stickerAppliedImagePath", file.getPath());
        // setup() runs create, start, resume and visible. The idle then drains posted work, so the
        // image view has its zoom and translation before any touch is sent.
        AutoMainActivity eraser = Robolectric.buildActivity(AutoMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return eraser;
    }

    /** Done: the cut-out the eraser hands back. */
    static Bitmap done(AutoMainActivity eraser) throws Exception {
        eraser.findViewById(R.id.btn_done_shadow).performClick();
        // Saving can complete later than the click. Each of up to 100 rounds advances the looper
        // clock by 100 ms and sleeps 15 ms of real time so background threads can progress. The
        // loop stops early once the activity is finishing, which allows at most 10 s of looper
        // time.
        for (int i = 0; i < 100 && !eraser.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }
        Intent result = shadowOf(eraser).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        assertTrue(result.getBooleanExtra("isEdit", false));
        // The erased picture comes back as a file path in the "erasedphoto" extra, so the checks
        // read what was written to disk rather than the in-memory bitmap.
        return BitmapFactory.decodeFile(result.getStringExtra("erasedphoto"));
    }

    @Test
    public void anErasedStrokeIsTransparentInTheReturnedCutOut() throws Exception {
        AutoMainActivity eraser = open(300);

        // A stroke along the middle row of the picture, from a fifth to four fifths of its width.
        float zoom = eraser.imageView.getCurrentZoom();
        PointF trans = eraser.imageView.getTransForm();
        int w = eraser.editBitmap.getWidth();
        int h = eraser.editBitmap.getHeight();
        float y = trans.y + zoom * h / 2 + eraser.offsetValue;
        long t = SystemClock.uptimeMillis();
        touch(eraser, MotionEvent.ACTION_DOWN, trans.x + zoom * w / 5, y, t);
        for (int i = 1; i <= 6; i++) {
            // For i from 1 to 6 the bitmap x is w * (1 + 0.5 i) / 5: i = 1 gives 1.5w/5 and i = 6
            // gives 4w/5. The moves therefore step evenly from the DOWN at w/5 to the UP at 4w/5,
            // and every event shares time t.
            touch(eraser, MotionEvent.ACTION_MOVE, trans.x + zoom * w * (1 + 3 * i / 6f) / 5, y, t);
        }
        touch(eraser, MotionEvent.ACTION_UP, trans.x + zoom * w * 4 / 5, y, t);

        Bitmap erased = done(eraser);
        int ew = erased.getWidth();
        int eh = erased.getHeight();
        // The centre of the returned picture lies on the stroke. Points a tenth and nine tenths of
        // the way down lie well above and below the brush, so they stay fully opaque.
        assertEquals(0, Color.alpha(erased.getPixel(ew / 2, eh / 2)));
        assertEquals(255, Color.alpha(erased.getPixel(ew / 2, eh / 10)));
        assertEquals(255, Color.alpha(erased.getPixel(ew / 2, eh * 9 / 10)));
    }

    @Test
    public void aColourTapEraseIsStillErasedAfterUndoAndRedo() throws Exception {
        AutoMainActivity eraser = open(300);
        // The colour-tap mode is set directly on the field rather than through its button.
        eraser.editMode = 3; // the colour tap
        float zoom = eraser.imageView.getCurrentZoom();
        PointF trans = eraser.imageView.getTransForm();
        int w = eraser.editBitmap.getWidth();
        int h = eraser.editBitmap.getHeight();
        long t = SystemClock.uptimeMillis();
        // This test adds topMargin rather than offsetValue to the touch y. A single DOWN at the
        // bitmap's centre is enough for the colour tap.
        touch(eraser, MotionEvent.ACTION_DOWN, trans.x + zoom * w / 2, trans.y + zoom * h / 2 + eraser.topMargin, t);
        // The tap changes editBitmap at once, with no looper idle. Undo must make the centre
        // opaque again and redo must clear it again, so both history steps have to carry the
        // erase.
        assertEquals(0, Color.alpha(eraser.editBitmap.getPixel(w / 2, h / 2)));
        eraser.findViewById(R.id.undoBtn).performClick();
        assertEquals(255, Color.alpha(eraser.editBitmap.getPixel(w / 2, h / 2)));
        eraser.findViewById(R.id.redoBtn).performClick();
        assertEquals(0, Color.alpha(eraser.editBitmap.getPixel(w / 2, h / 2)));
    }

    @Test
    public void aCutOutLargerThanTheScreenComesBackAtItsOwnSize() throws Exception {
        // A 1000 px cut-out is edited as a smaller copy, which the next line checks. Done must
        // still return it at the full 1000 width, with the untouched centre still opaque.
        AutoMainActivity eraser = open(1000);
        assertTrue(eraser.editBitmap.getWidth() < 1000);
        Bitmap erased = done(eraser);
        assertEquals(1000, erased.getWidth());
        assertEquals(255, Color.alpha(erased.getPixel(500, 500)));
    }

    @Test
    public void theManualEraserFillClearsTheTouchedColoursArea() throws Exception {
        // A red photo with a blue square in its middle.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The blue square covers 60 to 140 on both axes of the 200 px photo; everything else stays
        // red.
        new Canvas(photo).drawRect(60, 60, 140, 140, paint(Color.BLUE));
        // Only create() runs at first, so sourceBitmap can be set before start, resume and visible
        // run.
        ActivityController<EraserActivity> controller = Robolectric.buildActivity(EraserActivity.class,
                new Intent().putExtra("editing", "")).create();
        EraserActivity eraser = controller.get();
        eraser.sourceBitmap = photo;
        controller.start().resume().visible();
        // Waits, for up to 100 rounds of 100 ms looper time, until the view exists and holds its
        // working bitmap.
        for (int i = 0; i < 100 && (eraser.eraserView == null || eraser.eraserView.currentBitmap == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }
        EraserView view = eraser.eraserView;
        // The first pixel of the middle row that the fill does not take: the square's edge.
        int row = view.currentBitmap.getHeight() / 2;
        int edge = 0;
        // Scans the middle row from the left until matchesColor no longer accepts the pixel as
        // red. The row crosses the blue square, so the scan stops inside the bitmap, at the
        // square's left edge as drawn in the view's copy.
        while (view.matchesColor(view.currentBitmap.getPixel(edge, row), Color.RED)) {
            edge++;
        }

        // The auto tool, then a tap on the red.
        eraser.findViewById(R.id.auto_btn).performClick();
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and then UP at view point (10,10), which lies in the red area outside the
            // square.
            MotionEvent event = MotionEvent.obtain(t, t, action, 10, 10, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // The fill runs while view.busy is true, so the test waits for that flag to clear before
        // reading the result.
        for (int i = 0; i < 100 && view.busy; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
        }

        // All the red is gone, to the picture's edges; the blue square stays.
        Bitmap result = view.getFinalBitmap();
        int w = result.getWidth();
        int h = result.getHeight();
        assertEquals(0, Color.alpha(result.getPixel(10, 10)));
        assertEquals(0, Color.alpha(result.getPixel(w - 1, h - 1)));
        assertEquals(0, Color.alpha(result.getPixel(w / 2, h - 1)));
        assertEquals(Color.BLUE, result.getPixel(w / 2, h / 2));
        // The fill stops at the square's edge and leaves the edge itself.
        assertEquals(255, Color.alpha(view.currentBitmap.getPixel(edge, row)));

        // Two fingers spread apart over the blue square zoom the view twice; lifting them erases nothing.
        float[][] xs = {{100}, {90, 110}, {80, 120}, {80, 120}, {80}};
        // Pointer index 1, shifted into the action bits, makes POINTER_DOWN and POINTER_UP refer
        // to the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP | second, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            int count = xs[i].length;
            MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
            for (int p = 0; p < count; p++) {
                properties[p] = new MotionEvent.PointerProperties();
                properties[p].id = p;
                coords[p] = new MotionEvent.PointerCoords();
                coords[p].x = xs[i][p];
                coords[p].y = 100;
            }
            // Uses the multi-pointer obtain with pointer ids 0 and 1 and precision 1 on both axes.
            // The looper is idled after each event so the view's handling completes before the
            // next one.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected 2.0 scale is the 40 / 20 spread ratio; the following check shows that
        // lifting the fingers left the blue centre untouched.
        assertEquals(2.0F, view.getScaleX(), 0.01F);
        assertEquals(Color.BLUE, view.getFinalBitmap().getPixel(w / 2, h / 2));
    }

    private static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }

    /**
     * Sends one event straight to the image view and recycles it afterwards, because obtain takes
     * events from a shared pool.
     */
    static void touch(AutoMainActivity eraser, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        eraser.imageView.dispatchTouchEvent(event);
        event.recycle();
    }
}
