/*
 * Animates a live wallpaper: a background image, read from a file path kept in shared preferences,
 * is drawn each frame with one of four falling particle kinds over it. onCreate decodes the
 * particle bitmaps, reads the settings into fields and registers the engine as a preference
 * listener, so that onSharedPreferenceChanged can update those fields while the wallpaper runs.
 * onSurfaceCreated measures the canvas and sends message 0 to the FrameHandler. drawFrame posts
 * message 0 again after each frame it manages to post, so the animation runs on that message.
 * Touches reach the GestureDetector, whose onDown flags particles near the finger; the draw loop
 * then calls moveAway instead of move for those particles.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Wallpaper_Service;

import handlers.FrameHandler;
import particles.Bubble;
import particles.Heart;
import particles.RainDrop;
import particles.Snowflake;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Live wallpaper engine that draws the chosen background image and animates
 * falling particles (snowflakes, hearts, bubbles or rain) over it.
 */
public final class ParticleWallpaperEngine extends WallpaperService.Engine implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Owning service; onCreate stores the shared preferences in its preferences field, and its
     * static previewBitmap holds the decoded background image.
     */
    public final Wallpaper_Service service;

    /**
     * From the "symbolheart" setting; while false, drawFrame neither spawns nor moves any
     * particle, and only the background is drawn.
     */
    public boolean symbolHeartEnabled;
    public Paint paint;
    /**
     * Each list gains at most one particle per spawn frame and stops growing at 25 entries;
     * "rainbows" holds RainDrop objects.
     */
    public ArrayList bubbles;
    public ArrayList snowflakes;
    public ArrayList rainbows;
    public ArrayList hearts;
    /**
     * The current* fields hold the particle the draw loop last handled; they are rewritten every
     * frame.
     */
    public Snowflake currentSnowflake;
    public Bubble currentBubble;
    public RainDrop currentRainbow;
    public Heart currentHeart;

    /**
     * Canvas size measured once in onSurfaceCreated; it is zero until then and is not updated by
     * onSurfaceChanged.
     */
    public int canvasHeight;
    public int canvasWidth;
    /**
     * Picks the drawn list: 0 snowflakes, 1 hearts, 2 bubbles, 3 rain drops; any other value draws
     * no particles.
     */
    public int heartDirection;
    /**
     * Starts at -1 in onCreate, so the first drawFrame raises it to 0, a multiple of 5, and spawns
     * at once.
     */
    public int frameCounter;
    /**
     * How many particles the last frame moved and drew.
     */
    public int visibleCount;
    /** How many particles are drawn: the "bubblenumber" setting, 25 (every spawned one) by default. */
    public int particleCount = 25;
    /**
     * Background image file from "wallimage"; null while that setting is unset.
     */
    public String wallpaperImagePath;
    /** How fast new particles fall: the "fishspeed" setting over its default of 20. */
    public float speedScale = 1f;

    /**
     * When true, a double tap opens LaunchPage.
     */
    public boolean doubleTapEnabled;

    /**
     * Decoded once in onCreate; each spawned bubble or heart gets its own scaled copy of one of
     * these.
     */
    public Bitmap bubbleBitmap, heartBitmap;
    /**
     * Display width at construction; drawBackground centres the image from it rather than from the
     * canvas width.
     */
    public final int screenWidth;
    /**
     * Last touch-down point, -1 before any touch; touched particles move away from this point.
     */
    public float touchX, touchY;
    public GestureDetector gestureDetector;
    /**
     * Drives the frame loop through message 0; built with this engine and the number 3.
     */
    public final FrameHandler handler;

    public ParticleWallpaperEngine(Wallpaper_Service service) {
        // Engine is an inner class of WallpaperService, so it must be created on an enclosing
        // service instance.
        service.super();
        this.service = service;

        new Random();
        handler = new FrameHandler(this, 3);
        screenWidth = service.getResources().getDisplayMetrics().widthPixels;

    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Feeds the detector so onDown and onDoubleTap get called; the detector only exists after
        // onCreate.
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public final void onCreate(SurfaceHolder holder) {
        Wallpaper_Service service = this.service;
        super.onCreate(holder);
        // Any exception aborts the rest of this block, so a non-numeric "Heart_direction" also
        // leaves later settings at their defaults and touch events disabled.
        try {
            bubbles = new ArrayList();
            snowflakes = new ArrayList();
            rainbows = new ArrayList();
            hearts = new ArrayList();
            heartBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.loveup);
            paint = new Paint();
            paint.setAntiAlias(true);
            // -1 so the first increment in drawFrame lands on frame 0.
            frameCounter = -1;
            // This constructor also installs the engine as the double-tap listener, because it
            // implements OnDoubleTapListener.
            gestureDetector = new GestureDetector(this);

            touchX = -1;
            touchY = -1;
            bubbleBitmap = BitmapFactory.decodeResource(service.getResources(), R.drawable.waterbubble_2);


            service.preferences = PreferenceManager.getDefaultSharedPreferences(service.getApplicationContext());
            // From here on, setting changes reach onSharedPreferenceChanged; onDestroy unregisters
            // it.
            service.preferences.registerOnSharedPreferenceChangeListener(this);
            this.wallpaperImagePath = service.preferences.getString("wallimage", null);

            boolean sparkle = service.preferences.getBoolean("sparkle", true);
            doubleTapEnabled = service.preferences.getBoolean("double_tap", false);
            particleCount = service.preferences.getInt("bubblenumber", 25);
            // Example: a "fishspeed" of 40 gives 2.0, so new particles fall twice as fast as at
            // 20; 10 gives 0.5.
            speedScale = service.preferences.getInt("fishspeed", 20) / 20f;
            String WQ = service.preferences.getString("wq", "0");
            // The setting is stored as a string, so it is parsed; a value that is not a number
            // throws here.
            heartDirection = Integer.parseInt(service.preferences.getString("Heart_direction", "0"));
            symbolHeartEnabled = service.preferences.getBoolean("symbolheart", true);
            String dropSelection = service.preferences.getString("static_drop_selection", "0");

            // Without this the engine gets no onTouchEvent calls, so no gestures at all.
            setTouchEventsEnabled(true);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    public final void onDestroy() {
        // Drops a pending frame message so no drawFrame runs after the engine is gone.
        handler.removeMessages(0);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(service.getApplicationContext());
        // Takes the default preferences again to remove the listener registered in onCreate.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }


    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        Context service = this.service;
        try {
            // The setting is read live, so changing it takes effect on the next double tap.
            if (doubleTapEnabled) {
                Intent intent = new Intent(service.getApplicationContext(), LaunchPage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // A service is not an Activity context: the start needs a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false whether or not an activity was started.
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        float x;
        float y;
        try {
            // Stored before the hit tests so moveAway later steers away from this exact point.
            touchX = event.getX();
            touchY = event.getY();
            // Particles close to the touch point start moving away from it.
            for (int i = 0; i < Math.min(25, hearts.size()); i++) {
                Heart heart = (Heart) hearts.get(i);
                x = heart.x;

                Bitmap bitmap = heart.bitmap;
                // The test uses the bitmap centre: a heart at x 200 with a 40-pixel-wide bitmap is
                // tested at 220, so a touch at x 300 is 80 away, inside the 100 range.
                x += ((float) bitmap.getWidth()) / 2.0f;
                y = heart.y;

                y += ((float) bitmap.getHeight()) / 2.0f;
                // A particle once flagged stays flagged; nothing here clears the flag.
                if (!heart.touched) {
                    float radius = (float) 100;

                    if (Math.abs(x - touchX) <= radius) {

                        if (Math.abs(y - touchY) <= radius) {
                            // A centre exactly level with the touch in x is not flagged.
                            if (x != touchX) {
                                heart.touched = true;
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < Math.min(25, bubbles.size()); i++) {
                Bubble bubble = (Bubble) bubbles.get(i);
                x = bubble.x;

                Bitmap bitmap2 = bubble.bitmap;
                x += ((float) bitmap2.getWidth()) / 2.0f;
                y = bubble.y;

                y += ((float) bitmap2.getHeight()) / 2.0f;
                if (!bubble.touched) {
                    // Bubbles and snowflakes use a smaller 80-pixel square than hearts' 100.
                    float radius = (float) 80;

                    if (Math.abs(x - touchX) <= radius) {

                        if (Math.abs(y - touchY) <= radius) {
                            if (x != touchX) {
                                bubble.touched = true;
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < Math.min(25, this.snowflakes.size()); i++) {
                Snowflake snowflake = (Snowflake) this.snowflakes.get(i);
                x = snowflake.x;

                Bitmap bitmap3 = snowflake.bitmap;
                x += ((float) bitmap3.getWidth()) / 2.0f;
                y = snowflake.y;

                y += ((float) bitmap3.getHeight()) / 2.0f;
                if (!snowflake.touched) {
                    float radius = (float) 80;

                    if (Math.abs(x - touchX) <= radius) {

                        if (Math.abs(y - touchY) <= radius) {
                            if (x != touchX) {
                                snowflake.touched = true;
                            }
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        try {
            if (Wallpaper_Service.previewBitmap != null) {
                int width = Wallpaper_Service.previewBitmap.getWidth();
                int height = Wallpaper_Service.previewBitmap.getHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try {
            // A null key makes key.equals throw; the catch below absorbs it and nothing changes.
            if (key.equals("double_tap")) {
                doubleTapEnabled = sharedPreferences.getBoolean(key, false);
            } else if (key.equals("symbolheart")) {
                boolean enabled = sharedPreferences.getBoolean(key, true);
                this.symbolHeartEnabled = enabled;
                // Turning particles off empties bubbles, rain drops and snowflakes but keeps the
                // hearts; spawning stops meanwhile, so on re-enabling the hearts resume as they
                // were and the others refill from empty.
                if (!enabled) {
                    ArrayList arrayList = this.bubbles;
                    arrayList.removeAll(arrayList);
                    ArrayList arrayList2 = rainbows;
                    arrayList2.removeAll(arrayList2);
                    ArrayList arrayList3 = this.snowflakes;
                    arrayList3.removeAll(arrayList3);
                }
            } else {
                if (!key.equals("static_drop_selection")) {
                    if (key.equals("sparkle")) {
                        boolean sparkEnabled = sharedPreferences.getBoolean(key, true);
                        return;
                    }
                    if (key.equals("Heart_direction")) {
                        // Takes effect on the next frame; particles of the type no longer drawn
                        // stay in their list, unmoved.
                        heartDirection = Integer.parseInt(sharedPreferences.getString(key, "0"));
                        return;
                    }
                    if (key.equals("fishspeed")) {
                        // Speed is multiplied in at spawn time, so only particles created after
                        // this change use the new scale.
                        speedScale = sharedPreferences.getInt(key, 20) / 20f;
                        return;
                    }
                    if (key.equals("bubblenumber")) {
                        // The lists are not trimmed; the draw loop takes the smaller of this count
                        // and the list size.
                        particleCount = sharedPreferences.getInt(key, 25);
                        validateParticles();
                        return;
                    }
                    if (!key.equals("wq")) {
                        if (key.equals("wallimage")) {
                            this.wallpaperImagePath = sharedPreferences.getString(key, null);
                            // Also refreshes the shared previewBitmap, though drawBackground
                            // decodes the file again on every frame.
                            Wallpaper_Service.previewBitmap = BitmapFactory.decodeFile(this.wallpaperImagePath);
                        }
                        return;
                    }
                }

                sharedPreferences.getString(key, "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // Only the background bitmap is refreshed on a size change; the particle spawn area
            // keeps the old canvas size.
            Wallpaper_Service.previewBitmap = BitmapFactory.decodeFile(this.wallpaperImagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onSurfaceChanged(holder, format, width, height);
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        try {
            // The canvas is locked only to learn its size; unlocking posts an empty frame. A null
            // canvas throws, and then the frame loop is never started.
            Canvas lockCanvas = holder.lockCanvas();
            canvasHeight = lockCanvas.getHeight();
            canvasWidth = lockCanvas.getWidth();
            holder.unlockCanvasAndPost(lockCanvas);
            // First message of the frame loop; later frames are posted by drawFrame itself.
            handler.sendEmptyMessage(0);
            Wallpaper_Service.previewBitmap = BitmapFactory.decodeFile(this.wallpaperImagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks every list and casts each element to its particle type; an element of another type
     * throws ClassCastException, which is caught. No list is changed.
     */
    public final void validateParticles() {
        try {

            Iterator it = hearts.iterator();


            while (it.hasNext()) {
                ((Heart) it.next()).getClass();
            }
            Iterator it2 = bubbles.iterator();

            while (it2.hasNext()) {
                ((Bubble) it2.next()).getClass();
            }
            Iterator it3 = rainbows.iterator();
            while (it3.hasNext()) {
                ((RainDrop) it3.next()).getClass();
            }
            Iterator it4 = snowflakes.iterator();

            while (it4.hasNext()) {
                ((Snowflake) it4.next()).getClass();
            }
            Iterator it5 = bubbles.iterator();
            while (it5.hasNext()) {
                ((Bubble) it5.next()).getClass();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Spawns new particles every fifth frame, draws the background and the selected
     * particle type, then schedules the next frame.
     */
    public static void drawFrame(ParticleWallpaperEngine particleWallpaperEngine) {

        Handler handler = particleWallpaperEngine.handler;
        // Wrapping at 10000, a multiple of 5, keeps spawns evenly spaced: frame 9995 spawns, 9999
        // goes to 0 on the next call, and 0 spawns five frames later.
        if (++particleWallpaperEngine.frameCounter >= 10000) {
            particleWallpaperEngine.frameCounter = 0;
        }
        if (particleWallpaperEngine.symbolHeartEnabled) {
            // All four lists are filled whichever type is drawn, one particle each every fifth
            // frame, so each holds 25 particles after frame 120.
            if (particleWallpaperEngine.frameCounter % 5 == 0 && particleWallpaperEngine.bubbles.size() < 25) {
                Bitmap bitmap = particleWallpaperEngine.bubbleBitmap;
                int height = particleWallpaperEngine.canvasHeight;
                int width = particleWallpaperEngine.canvasWidth;
                Bubble bubble = new Bubble();
                try {
                    Random random = new Random();
                    // nextFloat is in [0, 1), so the speed is 1 up to 6 times speedScale.
                    bubble.speed = ((random.nextFloat() * 5.0f) + 1.0f) * particleWallpaperEngine.speedScale;
                    float scale = random.nextFloat() * 0.4f;
                    // The scale ends up either 0.2 or above 0.3 and below 0.4.
                    if (((double) scale) <= 0.3d) {
                        scale = 0.2f;
                    }
                    bubble.width = (int) (((float) bitmap.getWidth()) * scale);
                    bubble.height = (int) (((float) bitmap.getHeight()) * scale);
                    // A bitmap too small for the scale rounds to zero; a quarter of the full size
                    // is used instead.
                    if (bubble.width == 0 || bubble.height == 0) {
                        bubble.width = bitmap.getWidth() / 4;
                        bubble.height = bitmap.getHeight() / 4;
                    }
                    // Bubbles are scaled to half the computed size: a 200-pixel bitmap at scale
                    // 0.35 gives width 70 and a 35-pixel copy.
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bubble.width / 2, bubble.height / 2, true);
                    bubble.bitmap = scaled;
                    // width / 3 is integer division, so the start x lies in the middle third: for
                    // width 1080 it is 360 up to 720.
                    float offset = width / 3;
                    bubble.startX = random.nextFloat() * width / 3.0f + offset;
                    bubble.x = bubble.startX;
                    // Starts with its bottom edge at the top of the canvas and has endY one bitmap
                    // height below the bottom.
                    bubble.y = (float) (-scaled.getHeight());
                    bubble.endY = (float) (height + scaled.getHeight());
                    bubble.swingRange = 8.0f;
                    bubble.touched = false;
                    bubble.drift = random.nextFloat() * 3.0f;
                    float f2 = bubble.drift;
                    // Maps [1.5, 3) to [-1.5, 0), so drift lies in [-1.5, 1.5): a draw of 2.1
                    // becomes -0.9.
                    if (((double) f2) >= 1.5d) {
                        bubble.drift = f2 - 3.0f;
                    }
                    // The paint is static, so this resets the alpha for every bubble drawn with
                    // it.
                    Bubble.paint.setAlpha(255);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Added even if setup threw part way, in which case the particle may have no
                // bitmap.
                particleWallpaperEngine.bubbles.add(bubble);
            }
            if (particleWallpaperEngine.frameCounter % 5 == 0 && particleWallpaperEngine.hearts.size() < 25) {
                Bitmap bitmap = particleWallpaperEngine.heartBitmap;
                int height = particleWallpaperEngine.canvasHeight;
                int width = particleWallpaperEngine.canvasWidth;
                Heart heart = new Heart();
                try {
                    Random random2 = new Random();
                    // Hearts fall faster than bubbles: 1 up to 11 times speedScale.
                    heart.speed = ((random2.nextFloat() * 10.0f) + 1.0f) * particleWallpaperEngine.speedScale;
                    heart.scale = random2.nextFloat() * 0.4f;
                    // Only near-zero scales are replaced, so hearts range from tiny up to 0.4 of
                    // the bitmap; unlike bubbles they are not halved.
                    if (((double) heart.scale) <= 0.01d) {
                        heart.scale = 0.2f;
                    }
                    heart.width = (int) (((float) bitmap.getWidth()) * heart.scale);
                    heart.height = (int) (((float) bitmap.getHeight()) * heart.scale);
                    if (heart.width == 0 || heart.height == 0) {
                        heart.width = bitmap.getWidth() / 4;
                        heart.height = bitmap.getHeight() / 4;
                    }
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, heart.width, heart.height, true);
                    heart.bitmap = scaled;
                    float offset = width / 3;
                    heart.startX = random2.nextFloat() * width / 3.0f + offset;
                    heart.x = heart.startX;
                    heart.y = (float) (-scaled.getHeight());
                    heart.endY = (float) (height + scaled.getHeight());
                    heart.swingRange = 8.0f;
                    heart.touched = false;
                    heart.drift = random2.nextFloat() * 3.0f;
                    float f3 = heart.drift;
                    if (((double) f3) >= 1.5d) {
                        heart.drift = f3 - 3.0f;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                particleWallpaperEngine.hearts.add(heart);
            }
            if (particleWallpaperEngine.frameCounter % 5 == 0 && particleWallpaperEngine.snowflakes.size() < 25) {
                // The snowflake bitmap is decoded again from resources on each spawn, not cached
                // like the bubble and heart images.
                Bitmap bitmap = BitmapFactory.decodeResource(particleWallpaperEngine.service.getResources(), R.drawable.snowflake0);
                int height = particleWallpaperEngine.canvasHeight;
                int width = particleWallpaperEngine.canvasWidth;
                Snowflake snowflake = new Snowflake();
                try {
                    Random random3 = new Random();
                    snowflake.speed = ((random3.nextFloat() * 5.0f) + 1.0f) * particleWallpaperEngine.speedScale;

                    float scale = random3.nextFloat() * 0.4f;

                    if (((double) scale) <= 0.3d) {
                        scale = 0.2f;
                    }
                    snowflake.width = (int) (((float) bitmap.getWidth()) * scale);
                    snowflake.height = (int) (((float) bitmap.getHeight()) * scale);
                    if (snowflake.width == 0 || snowflake.height == 0) {
                        snowflake.width = bitmap.getWidth() / 4;
                        snowflake.height = bitmap.getHeight() / 4;
                    }
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, snowflake.width, snowflake.height, true);
                    snowflake.bitmap = scaled;

                    // Snowflakes start anywhere across the full width, not only the middle third.
                    snowflake.startX = random3.nextFloat() * ((float) width);
                    snowflake.x = snowflake.startX;
                    snowflake.y = (float) (-scaled.getHeight());
                    snowflake.endY = (float) (height + scaled.getHeight());
                    snowflake.swingRange = 8.0f;
                    snowflake.touched = false;
                    snowflake.drift = random3.nextFloat() * 3.0f;
                    float f2 = snowflake.drift;
                    if (((double) f2) >= 1.5d) {
                        snowflake.drift = f2 - 3.0f;
                    }
                } catch (Exception e22) {
                    e22.printStackTrace();
                }
                particleWallpaperEngine.snowflakes.add(snowflake);
            }
            if (particleWallpaperEngine.frameCounter % 5 == 0 && particleWallpaperEngine.rainbows.size() < 25) {
                Bitmap bitmap = BitmapFactory.decodeResource(particleWallpaperEngine.service.getResources(), R.drawable.rainbig);
                int width = particleWallpaperEngine.canvasWidth;
                int height = particleWallpaperEngine.canvasHeight;
                RainDrop drop = new RainDrop();
                try {
                    Random random4 = new Random();
                    // nextInt(91) gives 0 to 90, so a rain speed is 61 to 151 at the default speed setting.
                    drop.speed = (random4.nextInt(91) + 61) * particleWallpaperEngine.speedScale;

                    // Scale is clamped up to 0.1, giving [0.1, 0.5).
                    float scale = random4.nextFloat() * 0.5f;
                    if (((double) scale) <= 0.1d) {
                        scale = 0.1f;
                    }
                    drop.width = (int) (((float) bitmap.getWidth()) * scale);
                    drop.height = (int) (((float) bitmap.getHeight()) * scale);
                    if (drop.width == 0 || drop.height == 0) {
                        drop.width = bitmap.getWidth() / 4;
                        drop.height = bitmap.getHeight() / 4;
                    }
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, drop.width, drop.height, true);
                    drop.bitmap = scaled;

                    // x lies in [1, width + 1).
                    drop.x = (random4.nextFloat() * ((float) width)) + 1.0f;
                    drop.y = (float) (-scaled.getHeight());
                    drop.endY = (float) (height + scaled.getHeight());
                    random4.nextFloat();
                    RainDrop.paint.setAlpha(255);
                } catch (Exception e222) {
                    e222.printStackTrace();
                }
                particleWallpaperEngine.rainbows.add(drop);
            }
        }

        SurfaceHolder surfaceHolder = particleWallpaperEngine.getSurfaceHolder();
        Canvas canvas = null;
        try {
            canvas = surfaceHolder.lockCanvas();
            // Clears the previous frame; without it the particles would leave trails when the
            // background fails to draw.
            canvas.drawRGB(0, 0, 0);
            particleWallpaperEngine.drawBackground(canvas);
            // Only the selected list is moved, so particles of the other types stay frozen in
            // place until their type is chosen again.
            if (particleWallpaperEngine.symbolHeartEnabled) {
                int direction = particleWallpaperEngine.heartDirection;
                if (direction == 0) {
                    // The count is the chosen particleCount; spawning keeps each list at 25 at most.
                    particleWallpaperEngine.visibleCount = Math.min(particleWallpaperEngine.particleCount, particleWallpaperEngine.snowflakes.size());
                    // Example: with particleCount 10 and 25 snowflakes, only the first 10 move and
                    // draw; the other 15 keep their positions.
                    for (int i = 0; i < particleWallpaperEngine.visibleCount; i++) {
                        Snowflake snowflake = (Snowflake) particleWallpaperEngine.snowflakes.get(i);

                        particleWallpaperEngine.currentSnowflake = snowflake;
                        if (snowflake.touched) {
                            snowflake.moveAway(particleWallpaperEngine.touchX, particleWallpaperEngine.touchY);
                        } else {
                            snowflake.move();
                        }
                        particleWallpaperEngine.currentSnowflake.draw(canvas);
                    }
                } else if (direction == 1) {
                    particleWallpaperEngine.visibleCount = Math.min(particleWallpaperEngine.particleCount, particleWallpaperEngine.hearts.size());
                    for (int i = 0; i < particleWallpaperEngine.visibleCount; i++) {
                        Heart heart = (Heart) particleWallpaperEngine.hearts.get(i);

                        particleWallpaperEngine.currentHeart = heart;
                        if (heart.touched) {
                            heart.moveAway(particleWallpaperEngine.touchX, particleWallpaperEngine.touchY);
                        } else {
                            heart.move();
                        }
                        Heart current = particleWallpaperEngine.currentHeart;
                        try {
                            // The engine's anti-aliased paint is used for hearts.
                            canvas.drawBitmap(current.bitmap, current.x, current.y, particleWallpaperEngine.paint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (direction == 2) {
                    particleWallpaperEngine.visibleCount = Math.min(particleWallpaperEngine.particleCount, particleWallpaperEngine.bubbles.size());
                    for (int i = 0; i < particleWallpaperEngine.visibleCount; i++) {
                        Bubble bubble = (Bubble) particleWallpaperEngine.bubbles.get(i);

                        particleWallpaperEngine.currentBubble = bubble;
                        if (bubble.touched) {
                            bubble.moveAway(particleWallpaperEngine.touchX, particleWallpaperEngine.touchY);
                        } else {
                            bubble.move();
                        }
                        Bubble current = particleWallpaperEngine.currentBubble;
                        try {
                            // Drawn 50 pixels left of its x, while onDown tests the touch against
                            // x itself.
                            canvas.drawBitmap(current.bitmap, current.x - 50.0f, current.y, Bubble.paint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (direction == 3) {
                    particleWallpaperEngine.visibleCount = Math.min(particleWallpaperEngine.particleCount, particleWallpaperEngine.rainbows.size());
                    for (int i = 0; i < particleWallpaperEngine.visibleCount; i++) {
                        particleWallpaperEngine.currentRainbow = (RainDrop) particleWallpaperEngine.rainbows.get(i);
                        // Rain drops ignore the touched flag and always move straight on.
                        particleWallpaperEngine.currentRainbow.move();
                        RainDrop current = particleWallpaperEngine.currentRainbow;
                        try {
                            canvas.drawBitmap(current.bitmap, current.x, current.y, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            // When lockCanvas gave null (no surface), no next frame is posted; the loop waits for
            // onSurfaceCreated to send message 0 again.
            if (canvas != null) {
                try {
                    surfaceHolder.unlockCanvasAndPost(canvas);
                    // The repost follows the unlock, so an IllegalArgumentException from unlocking
                    // also stops the loop.
                    handler.sendEmptyMessageDelayed(0, 1L);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The image file is decoded on every frame; a null path or unreadable file makes getWidth
     * throw, which is caught, leaving the cleared canvas.
     */
    public final void drawBackground(Canvas canvas) {
        try {
            Wallpaper_Service.previewBitmap = BitmapFactory.decodeFile(this.wallpaperImagePath);
            int width = Wallpaper_Service.previewBitmap.getWidth();
            int height = Wallpaper_Service.previewBitmap.getHeight();
            canvas.drawColor(Color.parseColor("#000000"));
            // x is (screenWidth - width) / 1.5 and y is a fifth of the canvas height: a 600-pixel
            // image on a 1080-pixel screen with a 2000-pixel canvas lands at 320, 400. An image
            // wider than the screen gets a negative x.
            canvas.drawBitmap(Wallpaper_Service.previewBitmap, (this.screenWidth - width) / 1.5f, (float) (canvas.getHeight() / 5), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
