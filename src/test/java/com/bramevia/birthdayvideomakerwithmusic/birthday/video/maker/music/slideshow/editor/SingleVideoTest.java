/*
 * Robolectric tests of the one-photo video path: home's single-video card starts a content picker,
 * a picked photo opens VideoMakerActivitySingle, and the maker's next button writes a video and
 * opens Sharing_act with its path. Every test begins from the @Before step, which leaves home
 * waiting on the picker intent held in the picker field. pick() answers that intent with a
 * solid-colour photo, checks the intent home starts and builds the maker once its bitmaps are
 * loaded. The written videos are then checked through VideoMakerTest helpers for frame count,
 * tone, colour statistics and first-frame colour.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerTest;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleVideoTest {
    private LaunchPage home;
    private Intent picker;

    @Before
    public void openThePickerFromHome() throws Exception {
        // Display frames come as the clock moves (as vsync paces them), so the looping preview lets idle() end.
        ShadowChoreographer.setPaused(true);
        home = Robolectric.buildActivity(LaunchPage.class).setup().get();
        home.binding.singleVideoCard.performClick();
        picker = Screens.nextScreen(home);
        // The card must start a GET_CONTENT request, since that is the intent pick() later answers
        // on home.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    }

    /** The one-photo maker opened with the photo picked from home. */
    private VideoMakerActivitySingle pick(int color) throws Exception {
        // A solid-colour photo lets later checks tell from colour alone which photo ended up in
        // the video.
        Uri photo = Uri.fromFile(new File(VideoMakerTest.photo("one", color)));
        // Feeds the picked photo back to home as if the picker had returned it; home must then
        // start the maker, which is read as its next screen.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        Intent next = Screens.nextScreen(home);
        assertEquals(VideoMakerActivitySingle.class.getName(), next.getComponent().getClassName());
        assertEquals("Single", next.getStringExtra("videotype"));

        // visible() attaches the window as well as running the lifecycle, so the maker's views can
        // be clicked and its preview can run.
        VideoMakerActivitySingle maker = Robolectric.buildActivity(VideoMakerActivitySingle.class, next).setup().visible().get();
        // Bitmaps load off the test thread; waitFor polls the flag, and the assertion fails if
        // waitFor reports false.
        assertTrue(Screens.waitFor(() -> maker.bitmapsLoaded));
        return maker;
    }

    @Test
    @Config(shadows = Screens.Scanner.class)
    public void thePickedPhotoBecomesAVideoThatIsShared() throws Exception {
        VideoMakerActivitySingle maker = pick(Color.MAGENTA);
        assertEquals(640, maker.animatingBitmaps[0].getWidth());
        maker.findViewById(R.id.top_bar_next_button).performClick();
        Intent share = Screens.nextScreen(maker);
        assertEquals(Sharing_act.class.getName(), share.getComponent().getClassName());
        assertEquals("fromvideomaker", share.getStringExtra("navigation"));
        File video = new File(share.getStringExtra("videoUrl"));
        assertTrue(video.getParent().endsWith("Pictures/BirthdayVideoMaker/Creations"));
        // 3 s at 5 fps, every captured frame; the song is the bundled one home copies (392 Hz).
        assertEquals(15, VideoMakerTest.videoFrames(video));
        // The tone is matched within 15 Hz either way, so any reading from 377 to 407 passes.
        assertEquals(392, VideoMakerTest.tone(video), 15);
        // The gallery is told of the video once it is written.
        assertEquals(video.length(), (long) Screens.Scanner.lengths.get(video.getPath()));
    }

    @Test
    public void aSecondPickedPhotoMakesAVideoOfThatPhotoAlone() throws Exception {
        // A first magenta pick opens a maker; home then goes through the picker again, so the
        // second maker must not keep the first photo.
        pick(Color.MAGENTA);
        home.binding.singleVideoCard.performClick();
        // The field is replaced because pick() answers the intent it holds, and the old one was
        // already answered.
        picker = Screens.nextScreen(home);
        VideoMakerActivitySingle maker = pick(Color.GREEN);
        maker.findViewById(R.id.top_bar_next_button).performClick();
        File video = new File(Screens.nextScreen(maker).getStringExtra("videoUrl"));
        // Every frame is green (V well below 128), none magenta.
        for (double v : VideoMakerTest.probe(video, "movie", "signalstats", "lavfi.signalstats.VAVG")) {
            // Magenta has a high V, so the bar of 80 rejects any magenta frame while leaving room
            // for encoding noise in the green ones.
            assertTrue(v < 80);
        }
    }

    @Test
    public void aThemePickedInItsPanelIsTakenByTheMaker() throws Exception {
        VideoMakerActivitySingle maker = pick(Color.MAGENTA);
        maker.findViewById(R.id.view_anims).performClick();
        // The third theme is transition 3 taken with its directions in turn.
        VideoMakerTest.pickInPanel(maker, 2);
        assertEquals(3, maker.animationModel.startX);
        assertEquals(-150, maker.animationModel.startY);
    }

    @Test
    public void aFilterPickedInItsPanelColoursTheVideo() throws Exception {
        VideoMakerActivitySingle maker = pick(Color.MAGENTA);
        // In this test the view with id text_sticker is the one that opens the filter panel.
        maker.findViewById(R.id.text_sticker).performClick();
        VideoMakerTest.pickInPanel(maker, 3);
        // Waits again for bitmapsLoaded, so the export runs on bitmaps loaded after the filter was
        // picked.
        assertTrue(Screens.waitFor(() -> maker.bitmapsLoaded));
        maker.findViewById(R.id.top_bar_next_button).performClick();
        int first = VideoMakerTest.firstFrame(new File(Screens.nextScreen(maker).getStringExtra("videoUrl")));
        // Pure magenta has no green, so a green level above 60 in the first frame shows the filter
        // changed the colours.
        assertTrue(Color.green(first) > 60);
    }

    @Test
    public void cancellingThePickerLeavesHomeAsItWas() throws Exception {
        // A cancelled picker returns no data intent.
        shadowOf(home).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // null means home started no further screen after the cancelled picker.
        assertNull(Screens.nextScreen(home));
        // Nothing was added to the application's selected-image list.
        assertTrue(home.appContext.selectedImages.isEmpty());
        assertTrue(!home.isFinishing());
    }
}
