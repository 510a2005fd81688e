/*
 * Robolectric tests of launch and home: splash sends a first run to the language screen and a
 * later one straight home, the chosen language is stored, applied to home's texts and preselected
 * when the screen opens again, and home downloads its content list, shows row thumbnails and opens
 * the gallery, the premium screen or an editor. The Screens.Content rule provides the content the
 * screens download for each test. Static helpers walk view trees: texts gathers shown strings,
 * firstList finds the first RecyclerView, and rowList, tapItem and pickPhotoFor build the
 * tap-then-pick-a-photo sequence the home-row test repeats for each row.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageCardView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.Photoframes_Editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
import com.google.android.material.card.MaterialCardView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit rule that serves the content home and the editors download, set up anew around each
     * test.
     */
    @Rule
    public final Screens.Content content = new Screens.Content();

    @Test
    public void firstRunShowsTheLanguageScreenThenHome() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = Screens.nextScreen(splash);
        assertEquals(LanguageSelectorActivity.class.getName(), next.getComponent().getClassName());

        LanguageSelectorActivity language = Robolectric.buildActivity(LanguageSelectorActivity.class, next).setup().get();
        language.findViewById(R.id.done_button).performClick();
        assertEquals(LaunchPage.class.getName(), Screens.nextScreen(language).getComponent().getClassName());
        // The done button must also set isLanguageSelected, the flag laterRunGoesStraightHome
        // shows splash reads to skip the language screen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(language).getBoolean("isLanguageSelected", false));
    }

    /** The stroke that marks a language card as picked. */
    static int stroke(LanguageSelectorActivity screen, int card) {
        // Relies on the card layout: the LanguageCardView's first child is a LinearLayout whose
        // first child is the MaterialCardView carrying the stroke.
        LinearLayout inner = (LinearLayout) ((LanguageCardView) screen.findViewById(card)).getChildAt(0);
        // The stroke width tells a picked card from the others: 3 for the picked one and 0
        // otherwise, as the test below checks.
        return ((MaterialCardView) inner.getChildAt(0)).getStrokeWidth();
    }

    /**
     * Gathers the text of every TextView under the view, depth-first in child order, each followed
     * by a newline; a group holding TextViews "A" and "B" gives "A\nB\n", and a view that is
     * neither a TextView nor a group gives "".
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once
        // without a bad cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aPickedLanguageIsStoredShownOnTheHomeAndPreselected() throws Exception {
        LanguageSelectorActivity language = Robolectric.buildActivity(LanguageSelectorActivity.class).setup().get();
        // Hindi, then Spanish: only the last tap stays picked, so Hindi's stroke must be back to
        // 0.
        language.findViewById(R.id.hindi).performClick();
        language.findViewById(R.id.spanish).performClick();
        assertEquals(0, stroke(language, R.id.hindi));
        language.findViewById(R.id.done_button).performClick();
        Intent next = Screens.nextScreen(language);
        // Spanish is stored under its code "es".
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(language).getString("language_selected", null));

        // Home is built from the intent the language screen started, as it would be after the done
        // button.
        LaunchPage home = Robolectric.buildActivity(LaunchPage.class, next).setup().get();
        String shown = texts(home.getWindow().getDecorView());
        // The Spanish strings show home applied the stored language; all gathered text is the
        // failure message, so a miss shows what was on screen.
        assertTrue(shown, shown.contains("Vídeo con fotos") && shown.contains("Calculadora de edad"));

        // A fresh language screen must read the stored choice back and mark Spanish as picked.
        LanguageSelectorActivity again = Robolectric.buildActivity(LanguageSelectorActivity.class).setup().get();
        assertEquals(3, stroke(again, R.id.spanish));
        assertEquals(0, stroke(again, R.id.hindi));
    }

    @Test
    public void laterRunGoesStraightHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the splash built next already sees the flag.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isLanguageSelected", true).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(LaunchPage.class.getName(), Screens.nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void homeDownloadsTheContentListAndACardOpensItsScreen() throws Exception {
        LaunchPage home = Robolectric.buildActivity(LaunchPage.class).setup().get();
        // Home writes the downloaded list to the file at jsonDataFilePath; waitFor polls until it
        // exists.
        File list = new File(LaunchPage.jsonDataFilePath);
        assertTrue(Screens.waitFor(list::exists));
        assertTrue(new String(Files.readAllBytes(list.toPath())).contains("\"Photoframes\""));
        // The ads stand-in has no fill, so the native ad slot goes instead of saying "Loading".
        assertTrue(Screens.waitFor(() -> home.binding.adLayout.getVisibility() == View.GONE));

        // The photo-video card opens the custom gallery.
        home.binding.videoImageClickCard.performClick();
        assertEquals(GalleryActivity.class.getName(), Screens.nextScreen(home).getComponent().getClassName());
    }

    /** The first list (its first tab's) of the home row in the frame, once it shows its items. */
    static RecyclerView rowList(LaunchPage home, int frame) throws InterruptedException {
        // One-element array so the lambda can hand the found list out, since captured locals must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // Searches the frame again on every poll and waits until position 1 is bound, so callers
        // can tap either of the first two items.
        assertTrue(Screens.waitFor(() -> (list[0] = firstList(home.findViewById(frame))) != null
                && list[0].findViewHolderForAdapterPosition(1) != null));
        return list[0];
    }

    /**
     * Depth-first search in child order: returns the view itself if it is a RecyclerView, else the
     * first RecyclerView among its descendants, or null when there is none.
     */
    static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    static void tapItem(LaunchPage home, int frame, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // rowList only waits for position 1, so this is used here only for positions 0 and 1.
        rowList(home, frame).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageview).performClick();
    }

    /** A tapped free item is downloaded and asks for a photo; the picked one opens the row's editor. */
    static Intent pickPhotoFor(LaunchPage home, int frame, Uri photo) throws InterruptedException {
        // Position 0 is the row's free item; tapping it must download it and then start a photo
        // request.
        tapItem(home, frame, 0);
        Intent picker = Screens.nextScreen(home);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answering the request with the photo makes home start the row's editor, which is read
        // next.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = Screens.nextScreen(home);
        // The editor receives the photo as its URI string under img_uri.
        assertEquals(photo.toString(), editor.getStringExtra("img_uri"));
        return editor;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeRowsShowTheirThumbnailsAndTheirItemsOpenTheEditorsOrThePremiumScreen() throws Exception {
        LaunchPage home = Robolectric.buildActivity(LaunchPage.class).setup().get();

        // The status row's first item shows the thumbnail the content server serves for it.
        ImageView thumbnail = rowList(home, R.id.fr).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview);
        // Decoded straight from the stubs folder to get the centre colour the thumbnail should
        // show.
        Bitmap served = BitmapFactory.decodeFile("stubs/content/Categories/Cake/Thumbnails/cake_t1.jpg");
        int color = served.getPixel(served.getWidth() / 2, served.getHeight() / 2);
        // Polls until the thumbnail holds a bitmap whose centre pixel is close to the served one,
        // the summed RGB differences under 30; differences of 10, 8 and 5 give 23 and pass.
        assertTrue(Screens.waitFor(() -> {
            Drawable shown = thumbnail.getDrawable();
            // Until a BitmapDrawable is set there is no loaded pixel to compare.
            if (!(shown instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                    + Math.abs(Color.blue(pixel) - Color.blue(color)) < 30;
        }));
        // The home's native ad slot had no fill: "Ad / Loading" is gone.
        assertEquals(View.GONE, home.binding.adLayout.getVisibility());

        // A pro item opens the premium screen.
        tapItem(home, R.id.fr1, 1);
        assertEquals(PremiumPageActivity.class.getName(), Screens.nextScreen(home).getComponent().getClassName());

        // A white 300x400 PNG in the cache folder is the picked photo for all four editors.
        File photoFile = new File(home.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri photoUri = Uri.fromFile(photoFile);

        // A free item of each row opens its editor, which loads the picked photo.
        Intent status = pickPhotoFor(home, R.id.fr, photoUri);
        // The status row's first item is cake1, passed on as zipname.
        assertEquals("cake1", status.getStringExtra("zipname"));
        Statusmaker_editpage statusPage = Robolectric.buildActivity(Statusmaker_editpage.class, status).setup().get();
        assertTrue(Screens.waitFor(() -> statusPage.userBitmap != null));

        // displayBitmap is static, so it is cleared first; a value left from an earlier editor
        // would otherwise pass the wait at once.
        Photoframes_Editpage.displayBitmap = null;
        Robolectric.buildActivity(Photoframes_Editpage.class, pickPhotoFor(home, R.id.fr1, photoUri)).setup();
        assertTrue(Screens.waitFor(() -> Photoframes_Editpage.displayBitmap != null));

        Gifs_editpage gifPage = Robolectric.buildActivity(Gifs_editpage.class, pickPhotoFor(home, R.id.fr2, photoUri)).setup().get();
        assertTrue(Screens.waitFor(() -> gifPage.currentBitmap != null));

        // Cleared for the same reason as displayBitmap; the wait also needs at least one sticker
        // added.
        MainActivity.eraseStickerView = null;
        Robolectric.buildActivity(MainActivity.class, pickPhotoFor(home, R.id.fr3, photoUri)).setup();
        assertTrue(Screens.waitFor(() -> MainActivity.eraseStickerView != null && !MainActivity.eraseStickerView.stickers.isEmpty()));

        // A second tap finds the item downloaded and asks for the photo at once.
        tapItem(home, R.id.fr3, 0);
        assertEquals(Intent.ACTION_GET_CONTENT, Screens.nextScreen(home).getAction());
    }

    @Test
    public void offlineHomeSaysSo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, home must show its no-network toast.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LaunchPage.class).setup();
        // The toast carries its own view, so the message is read from its R.id.text child.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(context.getString(R.string.nnet), text.getText().toString());
    }
}
