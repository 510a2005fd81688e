package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker;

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
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.borders.BorderListFragment;
import app.callbacks.ExpandableGroupViewHolder;
import app.callbacks.SubItemPanel;
import app.callbacks.SubItemViewHolder;
import app.render.ImagePairRenderer;
import app.task.TaskRunnable;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoMakerTest {
    @Before
    public void framesFollowTheClock() {
        // Display frames come as the clock moves (as vsync paces them), so the looping preview lets idle() end.
        ShadowChoreographer.setPaused(true);
    }

    /** A photo made by the test: one colour, written as a JPEG. */
    public static String photo(String name, int color) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** The bundled song where the home screen and the gallery copy it (English Songs/2.mp3). */
    public static void bundledSong() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File song = new File(context.getFilesDir(), "Birthday Video Maker/English Songs/2.mp3");
        song.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("music_1.mp3")) {
            Files.copy(in, song.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** A video saved by the one-photo maker. */
    public static File onePhotoVideo() throws Exception {
        ShadowChoreographer.setPaused(true);
        Intent paths = new Intent().putExtra("videotype", "Single")
                .putStringArrayListExtra("imagePaths", new ArrayList<>(Arrays.asList(photo("one", Color.MAGENTA))));
        VideoMakerActivitySingle maker = Robolectric.buildActivity(VideoMakerActivitySingle.class, paths).setup().visible().get();
        assertTrue(Screens.waitFor(() -> maker.bitmapsLoaded));
        maker.findViewById(R.id.top_bar_next_button).performClick();
        return new File(Screens.nextScreen(maker).getStringExtra("videoUrl"));
    }

    /** ffprobe's value of a filter's tag on each frame of the video (source movie or amovie). */
    public static List<Double> probe(File video, String source, String filters, String tag) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-f", "lavfi", "-i", source + "=" + video.getPath() + "," + filters,
                "-show_entries", "frame_tags=" + tag, "-of", "csv=p=0").start();
        List<Double> values = new ArrayList<>();
        for (String line : new String(probe.getInputStream().readAllBytes()).trim().split("\n")) {
            values.add(Double.parseDouble(line));
        }
        probe.waitFor();
        return values;
    }

    /** The pitch (Hz) of the video's first second of sound, from its zero crossings. */
    public static double tone(File video) throws Exception {
        List<Double> rates = probe(video, "amovie", "aresample=44100,atrim=0:1,astats=metadata=1:reset=0", "lavfi.astats.1.Zero_crossings_rate");
        return rates.get(rates.size() - 1) * 44100 / 2;
    }

    public static int videoFrames(File video) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-count_frames",
                "-show_entries", "stream=nb_read_frames", "-of", "csv=p=0", video.getPath()).start();
        String out = new String(probe.getInputStream().readAllBytes()).trim();
        probe.waitFor();
        return Integer.parseInt(out);
    }

    @Test
    @Config(shadows = Screens.Scanner.class)
    public void threeArrangedPhotosBecomeAVideoThatIsShared() throws Exception {
        // The bundled song's length as a device reads it, so the song is repeated under 9 s of slides.
        ShadowMediaMetadataRetriever.addMetadata(new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "Birthday Video Maker/English Songs/2.mp3").getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4049");
        String red = photo("red", Color.RED), green = photo("green", Color.GREEN), blue = photo("blue", Color.BLUE);
        Intent values = new Intent().putStringArrayListExtra("values", new ArrayList<>(Arrays.asList(red, green, blue)));
        ArrangePhotosActivity arrange = Robolectric.buildActivity(ArrangePhotosActivity.class, values).setup().get();
        arrange.adapter.reorderItems(0, 1);
        Screens.tapShown(arrange.findViewById(R.id.done));
        Intent next = Screens.nextScreen(arrange);
        assertEquals(VideoMakerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(green, red, blue), next.getStringArrayListExtra("imagePaths"));

        VideoMakerActivity maker = Robolectric.buildActivity(VideoMakerActivity.class, next).setup().visible().get();
        assertTrue(Screens.waitFor(() -> maker.bitmapsLoaded));
        assertEquals(3, maker.imageCount);
        maker.onSizeChanged(1, 0, 2, false);
        Screens.tapShown(maker.findViewById(R.id.top_bar_next_button));
        Intent share = Screens.nextScreen(maker);
        assertEquals(Sharing_act.class.getName(), share.getComponent().getClassName());
        assertEquals("fromvideomaker", share.getStringExtra("navigation"));
        File video = new File(share.getStringExtra("videoUrl"));
        assertTrue(video.getParent().endsWith("Pictures/BirthdayVideoMaker/Creations"));
        assertTrue(video.length() > 1000);
        // 3 slides of 3 s at 5 fps, every captured frame.
        assertEquals(45, videoFrames(video));
        // No song was chosen: the bundled one (392 Hz).
        assertEquals(392, tone(video), 15);
        // The gallery is told of the video once it is written.
        assertEquals(video.length(), (long) Screens.Scanner.lengths.get(video.getPath()));
        // The video opens with the slide moved first: green.
        int first = firstFrame(video);
        assertTrue(Color.green(first) > 200 && Color.red(first) < 60);
    }

    /** The mean colour of the video's first frame. */
    public static int firstFrame(File video) throws Exception {
        byte[] rgb = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-s", "1x1", "-").start().getInputStream().readAllBytes();
        return Color.rgb(rgb[0] & 0xff, rgb[1] & 0xff, rgb[2] & 0xff);
    }

    /** Taps the entry at the position in the panel the maker shows. */
    public static void pickInPanel(VideoMakerActivity maker, int position) {
        RecyclerView panel = (RecyclerView) maker.currentFeatureView.getView();
        panel.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1000, 200);
        panel.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        panel.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sub_item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The editor opened with three photos, as the arrange screen opens it. */
    static VideoMakerActivity openMaker() throws Exception {
        Intent paths = new Intent().putStringArrayListExtra("imagePaths", new ArrayList<>(Arrays.asList(
                photo("red", Color.RED), photo("green", Color.GREEN), photo("blue", Color.BLUE))));
        VideoMakerActivity maker = Robolectric.buildActivity(VideoMakerActivity.class, paths).setup().visible().get();
        assertTrue(Screens.waitFor(() -> maker.bitmapsLoaded));
        return maker;
    }

    static Bitmap frame(VideoMakerActivity maker, int frame) {
        shadowOf(Looper.getMainLooper()).idle(); // the editor shows the first slide once laid out
        maker.stopAnimation();
        maker.showSlideshowFrame(frame);
        // A layout pass places the slide's new views, as the next display frame would.
        View holder = maker.findViewById(R.id.video_maker_layout_holder);
        holder.measure(View.MeasureSpec.makeMeasureSpec(holder.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(holder.getHeight(), View.MeasureSpec.EXACTLY));
        holder.layout(holder.getLeft(), holder.getTop(), holder.getRight(), holder.getBottom());
        return TaskRunnable.captureView(holder);
    }

    @Test
    public void aTransitionOrThemeChangesTheFrameRenderedAtItsPoint() throws Exception {
        VideoMakerActivity maker = openMaker();
        // 3 slides of 2 s still and 1 s transition at 5 fps: frame 12 is inside the first transition.
        maker.onSizeChanged(1, 0, ImagePairRenderer.NO_TRANSITION, false);
        frame(maker, 0);
        Bitmap plain = frame(maker, 12);
        assertEquals(45, maker.exportFrameCount);
        // Picked in the effects panel: the fade (type 6, the first without directions) shows the selected icon.
        maker.findViewById(R.id.view_anims).performClick();
        pickInPanel(maker, 5);
        RecyclerView panel = (RecyclerView) maker.currentFeatureView.getView();
        ExpandableGroupViewHolder fade = (ExpandableGroupViewHolder) panel.findViewHolderForAdapterPosition(5);
        assertNotNull(((SubItemViewHolder) fade.subItems.get(0)).selectedIcon.getBackground());
        frame(maker, 0);
        Bitmap faded = frame(maker, 12);
        assertFalse(plain.sameAs(faded));
        // A theme (panel 4) is a transition too, taken with its directions in turn (step -150).
        maker.findViewById(R.id.themes_layout).performClick();
        pickInPanel(maker, 0); // the slide
        frame(maker, 0);
        assertFalse(faded.sameAs(frame(maker, 12)));
        assertTrue(((ImagePairRenderer) maker.animationView.animator.pageSet).transition.cyclic);
    }

    @Test
    public void theWipesFirstWedgesShadeTheOutgoingPhoto() throws Exception {
        VideoMakerActivity maker = openMaker();
        maker.onSizeChanged(1, 0, 18, false); // the wipe
        frame(maker, 0);
        // Frame 11 is a fifth into the first transition: only the first wedge pair has grown much.
        Bitmap frame = frame(maker, 11);
        int p = frame.getPixel(frame.getWidth() * 3 / 20, frame.getHeight() * 17 / 20);
        // The red photo shows through, darkened.
        assertTrue(Color.red(p) > 100 && Color.red(p) < 200);
    }

    @Test
    public void theLastSlideTakesTheFramesLeftOverToTheEnd() throws Exception {
        VideoMakerActivity maker = openMaker();
        maker.onSizeChanged(1, 0, 6, false); // the fade
        maker.onSpeedChanged(1.2f); // 2.5 s a slide: 37.5 frames rounded, 12 a slide and 2 left over
        assertEquals(38, maker.exportFrameCount);
        // The photo each frame mostly shows (0 red, 1 green, 2 blue), runs of one photo counted once.
        List<Integer> photos = new ArrayList<>();
        for (int i = 0; i < maker.exportFrameCount; i++) {
            Bitmap frame = frame(maker, i);
            int p = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
            int photo = Color.red(p) > Math.max(Color.green(p), Color.blue(p)) ? 0 : Color.green(p) > Color.blue(p) ? 1 : 2;
            if (photos.isEmpty() || photos.get(photos.size() - 1) != photo) {
                photos.add(photo);
            }
        }
        // The last slide stays on its photo to the end: no fade back to the first one.
        assertEquals(Arrays.asList(0, 1, 2), photos);
    }

    @Test
    public void eachDirectionMovesItsOwnWayAndAThemeTakesThemInTurn() throws Exception {
        VideoMakerActivity maker = openMaker();
        // Frame 12 is inside the first transition, frame 27 inside the second.
        for (int type : new int[]{1, 3, 4, 5}) { // slide, flip, flip 2, cube
            List<Bitmap> seen = new ArrayList<>();
            for (int direction = 1; direction <= 4; direction++) {
                maker.onSizeChanged(1, direction, type, false);
                frame(maker, 0);
                Bitmap frame = frame(maker, 12);
                for (Bitmap other : seen) {
                    assertFalse(type + "/" + direction, frame.sameAs(other));
                }
                seen.add(frame);
            }
        }
        maker.onSizeChanged(1, 1, 3, false);
        frame(maker, 0);
        Bitmap firstDirection = frame(maker, 12);
        maker.onSizeChanged(1, 2, 3, false);
        frame(maker, 0);
        Bitmap secondDirection = frame(maker, 27);
        maker.onSizeChanged(4, -150, 3, false); // the flip theme
        frame(maker, 0);
        assertTrue(firstDirection.sameAs(frame(maker, 12)));
        assertTrue(secondDirection.sameAs(frame(maker, 27)));
    }

    @Test
    public void aReopenedPanelMarksThePickMadeInIt() throws Exception {
        VideoMakerActivity maker = openMaker();
        maker.findViewById(R.id.text_sticker).performClick();
        pickInPanel(maker, 7);
        assertTrue(Screens.waitFor(() -> maker.bitmapsLoaded));
        maker.findViewById(R.id.themes_layout).performClick();
        pickInPanel(maker, 5);
        maker.findViewById(R.id.text_sticker).performClick();
        assertEquals(7, ((SubItemPanel) maker.currentFeatureView).adapter.playingGroup);
        maker.findViewById(R.id.themes_layout).performClick();
        assertEquals(5, ((SubItemPanel) maker.currentFeatureView).adapter.playingGroup);
    }

    @Test
    public void aFilterPickedInItsPanelColoursTheSavedFramesAndFilterZeroUndoesIt() throws Exception {
        VideoMakerActivity maker = openMaker();
        Bitmap plain = frame(maker, 0);
        maker.findViewById(R.id.text_sticker).performClick();
        pickInPanel(maker, 3);
        assertTrue(Screens.waitFor(() -> maker.bitmapsLoaded));
        Bitmap filtered = frame(maker, 0);
        int p = filtered.getPixel(filtered.getWidth() / 2, filtered.getHeight() / 2);
        assertTrue(Color.green(p) + Color.blue(p) > 60); // the red photo
        pickInPanel(maker, 0);
        assertTrue(Screens.waitFor(() -> maker.bitmapsLoaded));
        assertTrue(plain.sameAs(frame(maker, 0)));
    }

    @Test
    public void aPickedBorderIsDrawnOverTheSlides() throws Exception {
        VideoMakerActivity maker = openMaker();
        maker.onSizeChanged(1, 0, ImagePairRenderer.NO_TRANSITION, false);
        Bitmap plain = frame(maker, 0);
        Bitmap border = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        border.eraseColor(Color.YELLOW);
        BorderListFragment.placeholderBitmap = border;
        maker.refresh();
        assertFalse(plain.sameAs(frame(maker, 0)));
        BorderListFragment.placeholderBitmap = null;
    }
}
