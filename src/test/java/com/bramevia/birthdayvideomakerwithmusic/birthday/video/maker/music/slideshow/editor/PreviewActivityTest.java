package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Image;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations.Resource_Class;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerTest;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {
    @Test
    public void aStickerOnAPreviewWithoutMusicStillGivesAVideo() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The player with no song fails as on a device instead of playing nothing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException("no such file"));
        ArrayList<Image> photos = new ArrayList<>();
        photos.add(new Image(0, "one", VideoMakerTest.photo("one", Color.RED), true));
        // The sound chosen is not an mp3, so the preview has no music.
        Intent open = new Intent().putExtra("values", photos).putExtra("audio_sample", photos.get(0).path);
        // As on a device, the photo list goes through a parcel to reach the preview.
        open.writeToParcel(Parcel.obtain(), 0);
        // The videos folder is made by the screens before the preview.
        Resource_Class.mainFolder.mkdirs();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().visible().get();
        // A bundled sticker comes back from the sticker picker (request 420).
        preview.onActivityResult(420, Activity.RESULT_OK, new Intent());
        preview.prepareCreate();
        Intent share = Screens.nextScreen(preview);
        assertNotNull(share);
        assertEquals(Sharing_act.class.getName(), share.getComponent().getClassName());
        assertTrue(new File(share.getStringExtra("videoUrl")).length() > 0);
    }
}
