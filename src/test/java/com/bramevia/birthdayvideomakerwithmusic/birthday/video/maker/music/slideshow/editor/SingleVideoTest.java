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
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    }

    @Test
    public void thePickedPhotoBecomesAVideoThatIsShared() throws Exception {
        VideoMakerTest.chooseDefaultSong();
        Uri photo = Uri.fromFile(new File(VideoMakerTest.photo("one", Color.MAGENTA)));
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        Intent next = Screens.nextScreen(home);
        assertEquals(VideoMakerActivitySingle.class.getName(), next.getComponent().getClassName());
        assertEquals("Single", next.getStringExtra("videotype"));

        VideoMakerActivitySingle maker = Robolectric.buildActivity(VideoMakerActivitySingle.class, next).setup().visible().get();
        assertTrue(Screens.waitFor(() -> maker.bitmapsLoaded));
        assertEquals(640, maker.animatingBitmaps[0].getWidth());
        maker.findViewById(R.id.top_bar_next_button).performClick();
        Intent share = Screens.nextScreen(maker);
        assertEquals(Sharing_act.class.getName(), share.getComponent().getClassName());
        assertEquals("fromvideomaker", share.getStringExtra("navigation"));
        File video = new File(share.getStringExtra("videoUrl"));
        assertTrue(video.getParent().endsWith("Pictures/BirthdayVideoMaker/Creations"));
        assertTrue(VideoMakerTest.videoFrames(video) >= 1);
    }

    @Test
    public void cancellingThePickerLeavesHomeAsItWas() throws Exception {
        shadowOf(home).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(Screens.nextScreen(home));
        assertTrue(home.appContext.selectedImages.isEmpty());
        assertTrue(!home.isFinishing());
    }
}
