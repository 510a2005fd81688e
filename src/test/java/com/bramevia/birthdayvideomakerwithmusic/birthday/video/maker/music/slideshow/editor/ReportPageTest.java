package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportPageTest {
    /**
     * Writes a 40 by 30 JPEG of one colour at quality 90; the two calls use different colours, so
     * the two attachments differ.
     */
    private static File photo(File dir, String name, int color) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Taps an image slot, requires that the screen it opens is an ACTION_PICK picker, and answers
     * that picker with a file URI for the photo.
     */
    private static void pick(ReportPage page, int imageViewId, File photo) throws Exception {
        page.findViewById(imageViewId).performClick();
        Intent picker = Screens.nextScreen(page);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void aReportUploadsItsTextAndBothImages() throws Exception {
        // What the app's FirebaseInitProvider does when the process starts.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // The song name becomes the last folder of the upload path checked further down.
        Intent intent = new Intent().putExtra("songname", "Kids 3");
        ReportPage page = Robolectric.buildActivity(ReportPage.class, intent).setup().get();
        File letter = photo(page.getCacheDir(), "letter.jpg", 0xff336699);
        File certificate = photo(page.getCacheDir(), "id.jpg", 0xff996633);

        // Both checkboxes and all three agreements are ticked before submitting.
        page.findViewById(R.id.cb_right_holder).performClick();
        page.findViewById(R.id.cb_copyright).performClick();
        ((EditText) page.findViewById(R.id.right_holder_name)).setText("Ann Lee");
        ((EditText) page.findViewById(R.id.infringement_details)).setText("My recording");
        ((EditText) page.findViewById(R.id.et_email)).setText("ann.lee@gmail.com");
        page.findViewById(R.id.cb_agree1).performClick();
        page.findViewById(R.id.cb_agree2).performClick();
        page.findViewById(R.id.cb_agree3).performClick();
        pick(page, R.id.authorization_letter_img, letter);
        pick(page, R.id.identity_certificate_img, certificate);
        page.findViewById(R.id.submit).performClick();

        // The song folder holds one generated folder, which holds the report folder. The loop goes
        // down two levels only while each level has exactly one entry. For song/a/b, report[0]
        // ends up as b. If a level is missing or holds several entries, report[0] is null.
        File song = new File(page.getFilesDir(), "firebase-storage/Report Song/Kids 3");
        File[] report = new File[1];
        assertTrue(Screens.waitFor(() -> {
            File[] found = {song};
            for (int depth = 0; depth < 2 && found != null && found.length == 1; depth++) {
                found = found[0].listFiles();
            }
            report[0] = found != null && found.length == 1 ? found[0] : null;
            // Matching lengths mean each image has finished uploading, not just that its file was
            // created.
            return report[0] != null && new File(report[0], "output.txt").isFile()
                    && new File(report[0], "Evidence.jpg").length() == letter.length()
                    && new File(report[0], "Certificate.jpg").length() == certificate.length();
        }));
        // The text file holds labelled lines built from the form fields.
        String text = new String(Files.readAllBytes(new File(report[0], "output.txt").toPath()));
        assertTrue(text, text.contains("Right holder name: Ann Lee") && text.contains("Email: ann.lee@gmail.com"));
        // The uploads must be byte-for-byte copies of the picked files.
        assertArrayEquals(Files.readAllBytes(letter.toPath()), Files.readAllBytes(new File(report[0], "Evidence.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(certificate.toPath()), Files.readAllBytes(new File(report[0], "Certificate.jpg").toPath()));
    }
}
