/*
 * Drives the MoreApps screen's buttons and checks the intents and dialogs each one produces. More
 * apps opens a page named in a list downloaded from the content server, or starts a chooser when
 * no activity handles the link. Rating opens a dialog whose star count leads to either a feedback
 * mail or the store page. Share, clearing the cache and the update check are each tested on a
 * freshly built screen.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.rating.RotationRatingBar;
import contentserver.ContentServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Test
    public void moreAppsOpensThePageNamedInTheDownloadedList() throws Exception {
        ContentServer server = Screens.startContent();
        MoreApps more = Robolectric.buildActivity(MoreApps.class).setup().get();
        try {
            // The server is stopped once moreAppsUrl is set, since the click afterwards uses only
            // the stored URL.
            assertTrue(Screens.waitFor(() -> more.moreAppsUrl != null));
        } finally {
            server.stop();
        }
        more.findViewById(R.id.more_clk).performClick();
        Intent page = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page opened is the content_base_url string followed by Moreapps/index.html.
        assertEquals(more.getString(R.string.content_base_url) + "Moreapps/index.html", page.getDataString());
    }

    @Test
    public void aLinkNoAppOpensFallsBackToTheChooser() throws Exception {
        MoreApps more = Robolectric.buildActivity(MoreApps.class).setup().get();
        // The URL is set directly, so no download is needed.
        more.moreAppsUrl = "market://dev?id=1";
        // checkActivities(true) makes startActivity throw for an intent with no registered
        // handler, so the market link cannot open directly; only the chooser intent gets a
        // ResolveInfo, and its EXTRA_INTENT must be that link.
        shadowOf(more.getApplication()).checkActivities(true);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(more.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        more.findViewById(R.id.more_clk).performClick();
        Intent page = shadowOf(more).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("market://dev?id=1", page.getDataString());
    }

    /**
     * Opens the rating dialog, sets the stars on its rating bar and confirms; the caller then
     * reads whatever dialog or intent follows.
     */
    private static void rate(MoreApps more, float stars) {
        more.findViewById(R.id.rate_clk).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RotationRatingBar) dialog.findViewById(R.id.rotationratingbar_main)).setRating(stars);
        dialog.findViewById(R.id.yes).performClick();
    }

    @Test
    public void twoStarsOpenTheFeedbackMailAndFiveStarsTheStore() throws Exception {
        MoreApps more = Robolectric.buildActivity(MoreApps.class).setup().get();
        // Two stars lead to a feedback dialog; its text ends up in a send intent wrapped in a
        // chooser, with the body starting with the app version line.
        rate(more, 2);
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.userreview)).setText("The music stops");
        feedback.findViewById(R.id.buttonOk).performClick();
        Intent mail = Screens.nextScreen(more).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@support.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("The music stops"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("App Version: 1.0\n"));

        // Five stars start a view intent for the store page of this package instead.
        rate(more, 5);
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + more.getPackageName(), store.getDataString());
    }

    @Test
    public void shareAppSharesTheStorePage() throws Exception {
        MoreApps more = Robolectric.buildActivity(MoreApps.class).setup().get();
        more.findViewById(R.id.share_clk).performClick();
        Intent share = shadowOf(more).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the end of the text is checked, so whatever comes before the colon is left open.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(": https://play.google.com/store/apps/details?id=" + more.getPackageName()));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        MoreApps more = Robolectric.buildActivity(MoreApps.class).setup().get();
        // A 4096-byte file one folder down in the cache dir, so clearing must remove nested
        // folders too and the size text must then read 0 B.
        File sub = new File(more.getCacheDir(), "glide");
        sub.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(sub, "entry.bin"))) {
            out.write(new byte[4096]);
        }
        more.findViewById(R.id.cacheclear).performClick();
        // Waits for the confirm dialog to show; the result is not asserted, and the click below
        // fails if no dialog appeared.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(0, more.getCacheDir().listFiles().length);
        assertEquals("0 B", more.cacheSizeText.getText().toString());
    }

    @Test
    public void checkForUpdateSaysThisIsTheLatestVersion() throws Exception {
        MoreApps more = Robolectric.buildActivity(MoreApps.class).setup().get();
        // The version text is the vers string followed by 1.0; after the check the status must
        // become the latestvers string.
        assertEquals(more.getString(R.string.vers) + "1.0", more.versionText.getText().toString());
        more.findViewById(R.id.checkUpdateButton).performClick();
        android.widget.TextView status = more.findViewById(R.id.updateStatusTextView);
        String latest = more.getString(R.string.latestvers);
        assertTrue(Screens.waitFor(() -> latest.equals(status.getText().toString())));
    }
}
