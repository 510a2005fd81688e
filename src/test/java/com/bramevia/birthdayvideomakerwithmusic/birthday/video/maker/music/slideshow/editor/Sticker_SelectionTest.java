/*
 * Tests that the sticker picker returns the tapped sticker's URL to its caller. @Before places the
 * served sticker list where the picker reads it; the test then opens the second tab, lays out that
 * tab's grid by hand, taps an item and reads the picker's result.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.StickerListFragment;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Sticker_SelectionTest {
    @Rule
    public final Screens.Content content = new Screens.Content();

    @Before
    public void storeTheStickerList() throws Exception {
        // The editors save the sticker list as Nature.txt before they open the picker.
        File nature = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Birthday Video Maker/StickersDownloads/Nature.txt");
        // mkdirs makes the whole folder chain, which a fresh files folder does not yet have.
        nature.getParentFile().mkdirs();
        // The list is fetched from the rule's server over HTTP and written under the name the
        // picker reads.
        try (InputStream in = new URL(content.server.baseUrl() + "birthdaysticker.txt").openStream()) {
            // Files.copy throws if Nature.txt already exists.
            Files.copy(in, nature.toPath());
        }
    }

    @Test
    public void aTappedStickerIsReturnedToTheEditorAsSticker() throws Exception {
        Sticker_Selection picker = Robolectric.buildActivity(Sticker_Selection.class).setup().get();
        // Tab index 1 is the party stickers, the tab the expected URL comes from.
        picker.viewPager.setCurrentItem(1);
        StickerListFragment party = (StickerListFragment) picker.getSupportFragmentManager().getFragments().get(1);
        RecyclerView grid = party.stickerGrid;
        // The grid is measured and laid out by hand at 1000x1000 so that view holders exist to be
        // tapped.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sticker_image).performClick();

        // The tap ends in finish(), which may come later, so the test polls.
        assertTrue(Screens.waitFor(picker::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(content.server.baseUrl() + "stickers/party/65.png", shadowOf(picker).getResultIntent().getStringExtra("sticker"));
    }
}
