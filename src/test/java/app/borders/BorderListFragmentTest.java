/*
 * Opens BorderListFragment in a bare AppCompatActivity over a content list fetched from a local
 * ContentServer serving stubs/content. One test taps a pro border and expects PremiumPageActivity
 * to start, with nothing written to borderDir. The other detaches and re-attaches the fragment and
 * expects the same number of borders.
 */
package app.borders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import contentserver.ContentServer;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BorderListFragmentTest {
    /** The Cake borders, listed from the content list as downloaded data. */
    private static BorderListFragment open(AppCompatActivity editor) throws Exception {
        // The list is saved as Studiodata/Jsondata.txt in the files folder, and its path is set on
        // LaunchPage.jsonDataFilePath before the fragment is added.
        File list = new File(editor.getFilesDir(), "Studiodata/Jsondata.txt");
        list.getParentFile().mkdirs();
        ContentServer server = ContentServer.start(new File("stubs/content"), 0);
        try (InputStream in = new URL(server.baseUrl() + "birthdaymaker.txt").openStream()) {
            Files.copy(in, list.toPath());
        } finally {
            // The server stops in finally whether or not the copy succeeds.
            server.stop();
        }
        LaunchPage.jsonDataFilePath = list.getPath();
        BorderListFragment borders = new BorderListFragment();
        Bundle args = new Bundle();
        args.putString("tabnames", "Cake");
        args.putBoolean("isDataLoaded", true);
        borders.setArguments(args);
        // commitNow adds the fragment at once, so its list and views exist when open returns.
        editor.getSupportFragmentManager().beginTransaction().add(android.R.id.content, borders).commitNow();
        return borders;
    }

    @Test
    public void aProBorderOpensThePremiumScreenInsteadOfDownloading() throws Exception {
        AppCompatActivity editor = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BorderListFragment borders = open(editor);
        RecyclerView grid = borders.recyclerView;
        // The grid is measured and laid out by hand at 1000 by 300 because nothing draws it in a
        // test; a RecyclerView that has not been laid out holds no view holders to find.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 300);

        // The content list's second border of a tab is a pro one; premium is off.
        FrameViewHolder pro = (FrameViewHolder) grid.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, pro.proIcon.getVisibility());
        pro.thumbnail.performClick();
        // Idling the main looper for one second runs the work that the click posts before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(PremiumPageActivity.class.getName(), next.getComponent().getClassName());
        // An empty borderDir shows that no border file was downloaded for the pro border.
        assertTrue(new File(borders.borderDir).list().length == 0);
    }

    @Test
    public void aRebuiltPageListsEachBorderOnce() throws Exception {
        AppCompatActivity editor = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BorderListFragment borders = open(editor);
        int count = borders.borders.size();
        // Detach and attach destroy and rebuild the fragment's view on the same instance, so the
        // borders list is kept and its size must be unchanged.
        editor.getSupportFragmentManager().beginTransaction().detach(borders).commitNow();
        editor.getSupportFragmentManager().beginTransaction().attach(borders).commitNow();
        assertEquals(count, borders.borders.size());
    }
}
