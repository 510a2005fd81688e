/*
 * Drives the live wallpaper under Robolectric. The settings activity is clicked through its list
 * rows and dialogs, which store choices in the default shared preferences. The wallpaper service's
 * engine is then started against an in-memory surface holder. Running the main looper lets the
 * engine draw frames into the shared screen bitmap, and particlePixels counts the pixels matching
 * the heart drawable's colour in a band of rows. Preferences are written before startEngine,
 * except the count change, which is made while the engine runs.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.ListView;
import app.ui.ParticleWallpaperEngine;
import com.android.internal.view.BaseSurfaceHolder;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live wallpaper (J17): the engine the system's picker creates, its settings and its double tap. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private static final int BLUE = Color.BLUE;
    /**
     * Shared with the settings screen, whose confirmed dialogs write here; setNumber reads the
     * stored int back to check that the write landed.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Every canvas the surface holder hands out draws into this 320 by 480 bitmap, so after the
     * frame loop it holds the last frame drawn.
     */
    private final Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
    private Wallpaper_Service service;
    private ParticleWallpaperEngine engine;

    /** The surface the system hands the engine: each locked frame starts as a new, empty buffer. */
    private final BaseSurfaceHolder surface = new BaseSurfaceHolder() {
        // Clearing to transparent on each lock means any coloured pixel read later was painted by
        // the newest frame, not left over from an earlier one.
        @Override public Canvas lockCanvas() { screen.eraseColor(Color.TRANSPARENT); return new Canvas(screen); }
        @Override public Canvas lockCanvas(android.graphics.Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public void onUpdateSurface() { }
        @Override public void onRelayoutContainer() { }
        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public boolean isCreating() { return false; }
        @Override public void setKeepScreenOn(boolean on) { }
    };

    @Before
    public void chooseHearts() {
        // Written before each test so that hearts are the drawn particle, the colour that
        // particlePixels counts.
        prefs.edit().putString("Heart_direction", "1").commit();
    }

    /** The settings screen, where the Background row picked a blue photo. */
    private Wallpaper_Settings_Activity settingsWithABlueBackground() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wall.png");
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        // Fills the 320 by 200 photo with pure blue, so any pixel the background covers can be
        // recognised by that one colour.
        for (int x = 0; x < 320; x++) for (int y = 0; y < 200; y++) image.setRGB(x, y, 0x0000FF);
        ImageIO.write(image, "png", photo);
        Wallpaper_Settings_Activity settings = Robolectric.buildActivity(Wallpaper_Settings_Activity.class).setup().get();
        // Clicking the Background row must ask for content with GET_CONTENT; the result then hands
        // back the photo's file Uri as if a picker had returned it.
        clickRow(settings, settings.findPreference("wallimage"));
        Intent pick = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return settings;
    }

    private static void clickRow(Wallpaper_Settings_Activity settings, Object preference) {
        ListView list = settings.getListView();
        int row = 0;
        while (list.getAdapter().getItem(row) != preference) row++;
        list.performItemClick(null, row, row);
    }

    /** Moves a number setting's seek bar in its dialog and confirms it. */
    private void setNumber(Wallpaper_Settings_Activity settings, String key, int value) {
        SeekBarDialogPreference preference = (SeekBarDialogPreference) settings.findPreference(key);
        clickRow(settings, preference);
        // Sets the dialog's seek bar directly, then confirms with the positive button; idling the
        // main looper lets the dialog close and the preference write finish before the stored
        // value is checked.
        preference.seekBar.setProgress(value);
        ((AlertDialog) preference.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(value, prefs.getInt(key, -1));
    }

    private void startEngine() throws Exception {
        service = Robolectric.setupService(Wallpaper_Service.class);
        engine = (ParticleWallpaperEngine) service.onCreateEngine();
        // Puts the test's holder into the framework engine's private field, so the engine draws
        // into screen wherever it asks for its surface holder; onCreate and then onSurfaceCreated
        // follow in the order the system calls them.
        Field holder = WallpaperService.Engine.class.getDeclaredField("mSurfaceHolder");
        holder.setAccessible(true);
        holder.set(engine, surface);
        engine.onCreate(surface);
        engine.onSurfaceCreated(surface);
    }

    /** Runs the engine's frame loop for a while; returns the pixels in the colour of the chosen particle, the heart. */
    private int particlePixels() {
        // Samples the heart drawable's colour at point (24, 24) as the colour to count.
        int heart = BitmapFactory.decodeResource(service.getResources(), R.drawable.loveup).getPixel(24, 24);
        // Advancing the main looper's clock by 400 ms runs the frames the engine posts in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int count = 0;
        // Counts only a 200-row band, rows 96 to 295, which is the height of the picked photo; the
        // blue check below uses the band's last row.
        for (int x = 0; x < screen.getWidth(); x++) for (int y = 96; y < 296; y++) {
            int pixel = screen.getPixel(x, y);
            if (pixel == heart) count++;
        }
        // Without a blue background pixel, a zero count could just mean no frame was drawn, so
        // this check gives the zero assertions their meaning.
        assertEquals("the background is drawn", BLUE, screen.getPixel(2, 295));
        return count;
    }

    @Test
    public void theEngineDrawsTheChosenParticlesOverThePickedBackgroundAndFollowsTheCountSetting() throws Exception {
        Wallpaper_Settings_Activity settings = settingsWithABlueBackground();
        startEngine();
        assertTrue(particlePixels() > 0);

        // Changed while the engine runs: the next frames must show no hearts, so the engine picks
        // up the new count without a restart.
        setNumber(settings, "bubblenumber", 0);
        assertEquals(0, particlePixels());
        engine.onDestroy();
    }

    @Test
    public void atSpeedZeroTheParticlesStayAboveTheScreen() throws Exception {
        // With speed 0 set before the engine starts, hearts exist in the engine's list but none of
        // them reaches the counted band.
        setNumber(settingsWithABlueBackground(), "fishspeed", 0);
        startEngine();
        assertEquals(0, particlePixels());
        assertTrue(engine.hearts.size() > 0);
        engine.onDestroy();
    }

    @Test
    public void aDoubleTapOpensTheApp() throws Exception {
        prefs.edit().putBoolean("double_tap", true).commit();
        startEngine();
        // The engine is destroyed before the taps, so the touch handling is checked apart from the
        // frame loop.
        engine.onDestroy();
        long t = SystemClock.uptimeMillis();
        // A down, an up 20 ms later, and a second down 100 ms after the first, all at (100, 100);
        // the second down completes the double tap.
        engine.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 100, 100, 0));
        Intent started = shadowOf(service).getNextStartedActivity();
        assertEquals(LaunchPage.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a service context requires a new task, so the intent must
        // carry this flag.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
