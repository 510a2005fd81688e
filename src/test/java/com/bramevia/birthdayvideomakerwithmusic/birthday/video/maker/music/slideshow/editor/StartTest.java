package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageCardView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
import com.google.android.material.card.MaterialCardView;
import contentserver.ContentServer;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ContentServer server;

    @Before
    public void startContent() throws InterruptedException {
        server = Screens.startContent();
    }

    @After
    public void stopContent() {
        server.stop();
    }

    @Test
    public void firstRunShowsTheLanguageScreenThenHome() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = Screens.nextScreen(splash);
        assertEquals(LanguageSelectorActivity.class.getName(), next.getComponent().getClassName());

        LanguageSelectorActivity language = Robolectric.buildActivity(LanguageSelectorActivity.class, next).setup().get();
        language.findViewById(R.id.done_button).performClick();
        assertEquals(LaunchPage.class.getName(), Screens.nextScreen(language).getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(language).getBoolean("isLanguageSelected", false));
    }

    /** The stroke that marks a language card as picked. */
    static int stroke(LanguageSelectorActivity screen, int card) {
        LinearLayout inner = (LinearLayout) ((LanguageCardView) screen.findViewById(card)).getChildAt(0);
        return ((MaterialCardView) inner.getChildAt(0)).getStrokeWidth();
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aPickedLanguageIsStoredShownOnTheHomeAndPreselected() throws Exception {
        LanguageSelectorActivity language = Robolectric.buildActivity(LanguageSelectorActivity.class).setup().get();
        language.findViewById(R.id.hindi).performClick();
        language.findViewById(R.id.spanish).performClick();
        assertEquals(0, stroke(language, R.id.hindi));
        language.findViewById(R.id.done_button).performClick();
        Intent next = Screens.nextScreen(language);
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(language).getString("language_selected", null));

        LaunchPage home = Robolectric.buildActivity(LaunchPage.class, next).setup().get();
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Vídeo con fotos") && shown.contains("Calculadora de edad"));

        LanguageSelectorActivity again = Robolectric.buildActivity(LanguageSelectorActivity.class).setup().get();
        assertEquals(3, stroke(again, R.id.spanish));
        assertEquals(0, stroke(again, R.id.hindi));
    }

    @Test
    public void laterRunGoesStraightHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isLanguageSelected", true).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(LaunchPage.class.getName(), Screens.nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void homeDownloadsTheContentListAndACardOpensItsScreen() throws Exception {
        LaunchPage home = Robolectric.buildActivity(LaunchPage.class).setup().get();
        File list = new File(LaunchPage.jsonDataFilePath);
        assertTrue(Screens.waitFor(list::exists));
        assertTrue(new String(Files.readAllBytes(list.toPath())).contains("\"Photoframes\""));

        home.binding.videoImageClickCard.performClick();
        assertEquals(GalleryActivity.class.getName(), Screens.nextScreen(home).getComponent().getClassName());
    }

    @Test
    public void offlineHomeSaysSo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LaunchPage.class).setup();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(context.getString(R.string.nnet), text.getText().toString());
    }
}
