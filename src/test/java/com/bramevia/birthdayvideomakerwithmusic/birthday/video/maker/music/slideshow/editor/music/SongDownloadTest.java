/*
 * Checks that Musicuserinfo.loadSong leaves no file behind for a song whose download ends early. A
 * local server sends part of a chunk and closes, the progress dialog then closes, and no file is
 * left at the song's path.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.music.SongInfo;
import java.io.File;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SongDownloadTest {
    @Test
    public void aSongWhoseDownloadBreaksOffLeavesNoPartFileBehind() throws Exception {
        // The song's server sends part of a chunk and hangs up.
        try (ServerSocket server = Screens.breaksOff("part")) {
            Musicuserinfo screen = Robolectric.buildActivity(Musicuserinfo.class, new Intent().putExtra("username", "Demo Studio")).setup().get();
            SongInfo song = new SongInfo();
            song.path = "7";
            song.duration = "English";
            song.url = "http://localhost:" + server.getLocalPort() + "/7.mp3";
            // The song's url points at the local server's port, so loadSong receives the broken
            // transfer.
            screen.loadSong(song);
            // Waits until the progress dialog has closed, which marks the end of the download.
            assertTrue(Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
            // A later tap downloads it again instead of playing the broken part.
            assertFalse(new File(screen.getSongFilePath(song)).exists());
        }
    }
}
