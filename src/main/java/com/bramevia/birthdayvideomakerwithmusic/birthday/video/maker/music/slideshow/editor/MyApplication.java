package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.OnProgressReceiver;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.THEMES;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.data.ImageData;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio.MusicData;

import java.util.ArrayList;
import java.util.HashMap;

import app.dispatch3.ActionDispatcher;
import app.models.SelectedImage;
import app.slideshow.CachedBitmap;
import app.ui.AppOpenAdManager;
import app.ui.NetworkUtils;
import music.MusicTrackInfo;

/**
 * The application: holds the state screens hand to each other (the photos and music picked for a
 * video, the slideshow theme and its rendered frames), the app's preference store, and starts the
 * app-open ad manager.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /** Size of the slideshow video and of its frames. */
    public static final int VIDEO_WIDTH = 720;
    public static final int VIDEO_HEIGHT = 720;

    /** Set to stop a slideshow render that is under way. */
    public static boolean isBreak = false;
    /** 1 or 2: which gallery flow opened the slideshow (decides the photo limit and the grid). */
    public static int clickfrm_slideshow = 0;
    /** 1 or 2: which screen opened the music list. */
    public static int musicclk = 0;
    /** 1 once the share screen was opened from a made video. */
    public static int fromvideo = 0;
    /** The arranged photo paths as the grid shows them. */
    public static ArrayList<String> images1 = new ArrayList<>();
    /** The frame and stickers drawn over the slideshow, at video size. */
    public static Bitmap frame_sticker_pic;
    /** Set once the user picked a song. */
    public static boolean musicSelected = false;

    /** The app's preference store (language, consent, first-run flags ...). */
    public SharedPreferences preferences;

    /** Photos picked for the video maker, in order. */
    public final ArrayList<CachedBitmap> selectedImages = new ArrayList<>();
    /** The photo picked for an editor. */
    public SelectedImage selectedImage;
    /** The song picked for the video. */
    public MusicTrackInfo currentMusic;
    /** Counter value set on the birthday count screen. */
    public int counterSetting;

    /** Gallery: the folder opened and the photos of each folder. */
    public String selectedFolder;
    public final HashMap<String, ArrayList> folderImageMap = new HashMap<>();

    /** Theme slideshow: the photos, the rendered frame files and the settings. */
    private final ArrayList<ImageData> slideshowImages = new ArrayList<>();
    public final ArrayList<String> videoImages = new ArrayList<>();
    public boolean isEditModeEnable = false;
    public boolean isFromSdCardAudio = false;
    public int min_pos = 10000;
    /** The theme of the theme slideshow; its name is the current theme. */
    public static THEMES selectedTheme = THEMES.values()[0];
    /** The entries of the video maker's effect, theme and filter panels, by FeatureTypeMapper index. */
    public static app.effects.EffectCategory[] featureCategories = app.effects.EffectCategory.buildAll();
    private String currentTheme = selectedTheme.toString();
    private int frame = -1;
    private float second = 2.0f;
    private MusicData musicData;
    private OnProgressReceiver onProgressReceiver;

    public static MyApplication getInstance() {
        return instance;
    }

    /** The preference store, as the target of a holder, for the language confirm (TaggedDelegate). */
    public static ActionDispatcher getPrefsHolder() {
        return new ActionDispatcher(getInstance().preferences, 0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        new AppOpenAdManager(this);
    }

    /** The content list link, from the content server setting. */
    public static Config getConfig() {
        return new Config(getInstance().getString(R.string.content_base_url) + "birthdaymaker.txt");
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /** The single switch for ads; callers also skip ads for premium users (e_2.e). */
    public boolean canShowAds() {
        return true;
    }

    /** True once the user's consent was stored by the splash. */
    public boolean isConsentGiven() {
        return preferences.getBoolean("consentGiven", false);
    }

    public ArrayList<ImageData> getSelectedImages() {
        return slideshowImages;
    }

    public void addSelectedImage(ImageData imageData) {
        slideshowImages.add(imageData);
    }

    public void removeSelectedImage(int position) {
        slideshowImages.remove(position);
    }

    public void removeAllSelectedImages() {
        slideshowImages.clear();
    }

    /** Forgets the photos, frames and music of a finished slideshow. */
    public void clearAllSelection() {
        slideshowImages.clear();
        videoImages.clear();
        musicData = null;
        frame = -1;
        isEditModeEnable = false;
        isFromSdCardAudio = false;
        min_pos = 10000;
    }

    /** Readies the frame list for a render; in edit mode the frames kept so far stay. */
    public void initArray() {
        if (!isEditModeEnable) {
            videoImages.clear();
        }
    }

    public String getCurrentTheme() {
        return currentTheme;
    }

    public void setCurrentTheme(String currentTheme) {
        this.currentTheme = currentTheme;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public float getSecond() {
        return second;
    }

    public void setSecond(float second) {
        this.second = second;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }

    public OnProgressReceiver getOnProgressReceiver() {
        return onProgressReceiver;
    }

    public void setOnProgressReceiver(OnProgressReceiver onProgressReceiver) {
        this.onProgressReceiver = onProgressReceiver;
    }

    /** The app's settings read from resources. */
    public static class Config {
        /** Link of the content list (birthdaymaker.txt) on the content server. */
        public String jsonLink;

        public Config(String jsonLink) {
            this.jsonLink = jsonLink;
        }
    }
}
