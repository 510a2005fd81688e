/*
 * Tests that tapping the first status item downloads its content into a folder and opens
 * Statusmaker_editpage with zipname cake1 and the item's category name; the folder path is built
 * from those two extras.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Screens;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Birthday_Video_SelectionActivityTest {
    @Rule
    public final Screens.Content content = new Screens.Content();

    @Test
    public void aTappedStatusIsDownloadedAndOpensItsEditor() throws Exception {
        Birthday_Video_SelectionActivity activity = Robolectric.buildActivity(Birthday_Video_SelectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list is measured and laid out by hand so that position 0 has a view holder to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview).performClick();

        Intent editor = Screens.nextScreen(activity);
        assertEquals(Statusmaker_editpage.class.getName(), editor.getComponent().getClassName());
        assertEquals("cake1", editor.getStringExtra("zipname"));
        // Folder path joins the category name the intent carries with cake1; it must exist and
        // hold at least one file.
        File folder = new File(activity.getFilesDir(), "Birthday Video Maker/" + editor.getStringExtra("categoryname") + "/cake1");
        assertTrue(folder.isDirectory() && folder.list().length > 0);
    }
}
