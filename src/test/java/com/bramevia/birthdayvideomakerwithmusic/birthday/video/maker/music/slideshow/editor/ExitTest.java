/*
 * Follows a back press on the home screen to the exit screen and into its list of promoted apps,
 * with content served by the Content rule. The test waits for the promotion file to appear under
 * the files dir, then checks that back starts ExitAddsActivity, that the list shows two rows and
 * that tapping the second row's image starts a view intent for that app's page.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds.ExitAddsActivity;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Rule
    public final Screens.Content content = new Screens.Content();

    @Test
    public void backOnHomeListsThePromotedAppsAndATapOpensTheStore() throws Exception {
        LaunchPage home = Robolectric.buildActivity(LaunchPage.class).setup().get();
        File promo = new File(home.getFilesDir(), ".AppTrendsto/pramotionaladds.txt");
        // Back is pressed only once the promotion list is on disk.
        assertTrue(Screens.waitFor(promo::exists));

        home.onBackPressed();
        Intent next = Screens.nextScreen(home);
        assertEquals(ExitAddsActivity.class.getName(), next.getComponent().getClassName());

        ExitAddsActivity exit = Robolectric.buildActivity(ExitAddsActivity.class, next).setup().get();
        RecyclerView list = exit.adList;
        // Two promoted apps are expected, so position 1 is the second one.
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 2));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Demo App 2", ((TextView) row.itemView.findViewById(R.id.ad_text)).getText().toString());

        row.itemView.findViewById(R.id.ad_image).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string doubles as the failure message, so a wrong link shows in the report.
        assertTrue(store.getDataString(), store.getDataString().endsWith("apps/app2.html"));
    }
}
