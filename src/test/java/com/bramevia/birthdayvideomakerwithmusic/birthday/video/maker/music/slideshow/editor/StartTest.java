package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.TextView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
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
