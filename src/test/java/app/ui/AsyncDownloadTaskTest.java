/*
 * Runs AsyncDownloadTask once against the content server and once against an address with nothing
 * served, each into a template folder under the files dir. The task's callback sets a flag the
 * test waits on. On success the zip must be unpacked into a folder named after it and the zip
 * deleted; on failure the folder must be left empty.
 */
package app.ui;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import contentserver.ContentServer;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AsyncDownloadTaskTest {

    @Test
    public void aTemplateZipIsUnpackedWhereItsEditorReadsItAndTheZipRemoved() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Birthday Video Maker/Cake Templetes");
        folder.mkdirs();
        // A one-element array lets the lambda set a flag the test reads, since captured locals
        // must be effectively final.
        boolean[] done = new boolean[1];
        ContentServer server = Screens.startContent();
        try {
            new AsyncDownloadTask(folder.getPath(), "cake31.zip", file -> done[0] = true)
                    .execute(server.baseUrl() + "templates/cake31.zip");
            assertTrue(Screens.waitFor(() -> done[0]));
        } finally {
            // Stopped in finally, so the server is stopped even when the wait fails.
            server.stop();
        }
        assertTrue(new File(folder, "cake31/cake31_b.png").isFile());
        assertTrue(new File(folder, "cake31/cake31_f.png").isFile());
        assertFalse(new File(folder, "cake31.zip").exists());
    }

    @Test
    public void withTheServerDownTheCallerHearsOfItAndNoFileIsLeft() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Birthday Video Maker/Party Templetes");
        folder.mkdirs();
        boolean[] done = new boolean[1];
        File[] received = new File[1];
        new AsyncDownloadTask(folder.getPath(), "party31.zip", file -> {
            received[0] = file;
            done[0] = true;
        }).execute("http://localhost:8765/templates/party31.zip");
        assertTrue(Screens.waitFor(() -> done[0]));
        // The callback may pass null or a file, but any file it passes must no longer exist.
        assertTrue(received[0] == null || !received[0].exists());
        // An empty list of names shows neither the zip nor any partly unpacked folder stayed
        // behind.
        assertArrayEquals(new String[0], folder.list());
    }
}
