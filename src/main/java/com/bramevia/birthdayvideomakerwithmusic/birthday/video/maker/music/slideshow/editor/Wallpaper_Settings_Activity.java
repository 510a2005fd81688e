/*
 * Builds the settings screen for a live wallpaper from a preference XML and keeps some of its rows
 * in step with the stored preferences. The activity listens to the default shared preferences, so
 * toggling "symbolheart" adds or removes the heart direction and bubble number rows in the love
 * category, and onCreate applies the same rule to the stored value when the screen opens. A click
 * on the background row opens a photo picker whose result is copied into the app's files and
 * recorded. A click on the sharing row asks the system to preview Wallpaper_Service. The listener
 * registered in onCreate is removed in onDestroy.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import handler.FrameHandler;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ui.WallpaperBackClickListener;

@SuppressLint({"InlinedApi"})
public class Wallpaper_Settings_Activity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, Html.ImageGetter {
    public static final int UNSET = 0;
    // Its summary and icon are set directly in onCreate, and clicks are matched against this field
    // by reference.
    public MyImagePreference sharingPreference;

    // The two row fields below are kept so that rows removed from this category can be added back
    // later.
    public PreferenceCategory loveCategory;
    public ImageListPreference heartDirectionPreference;
    public SeekBarDialogPreference bubbleNumberPreference;
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If any step throws, the exception is printed and the steps after it are skipped.
        try {
            // FLAG_SECURE: block screenshots of this screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            // The XML must be loaded before the findPreference lookups below, and the custom
            // layout must contain the list view a PreferenceActivity needs.
            addPreferencesFromResource(R.xml.wallpaper_setting);
            setContentView(R.layout.preference_main);
            ((TextView) findViewById(R.id.toolbar_tittle)).setText(getResources().getString(R.string.setng));
            ((ImageButton) findViewById(R.id.backpress)).setOnClickListener(new WallpaperBackClickListener(this));
          new FrameHandler(this,4);
            this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // This registration is paired with the unregister call in onDestroy.
            this.preferences.registerOnSharedPreferenceChangeListener(this);
            // A key whose XML type does not match one of these casts throws ClassCastException,
            // which the outer catch handles.
            this.sharingPreference = (MyImagePreference) findPreference("sharing");
            Integer.toString(this.preferences.getInt("bubblenumber", 25));
            Integer.toString(this.preferences.getInt("fishspeed", 20));
            CheckBoxPreference symbolheartpreference = (CheckBoxPreference) findPreference("symbolheart");
            this.heartDirectionPreference = (ImageListPreference) findPreference("Heart_direction");
            this.bubbleNumberPreference = (SeekBarDialogPreference) findPreference("bubblenumber");
            this.loveCategory = (PreferenceCategory) findPreference("love_key");
            this.sharingPreference.setOnPreferenceClickListener(this);
            findPreference("wallimage").setOnPreferenceClickListener(this);
            this.sharingPreference.summary = getResources().getString(R.string.psto);
            this.sharingPreference.iconResId = R.mipmap.ic_launcher;
            // The default of true matches onSharedPreferenceChanged. On a first run with no stored
            // key, getBoolean returns true and both rows are shown.
            if (this.preferences.getBoolean("symbolheart", true)) {
                this.loveCategory.addPreference(this.heartDirectionPreference);
                this.loveCategory.addPreference(this.bubbleNumberPreference);
            } else {
                this.loveCategory.removePreference(this.heartDirectionPreference);
                this.loveCategory.removePreference(this.bubbleNumberPreference);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // The listener is removed from the same default preferences instance it was registered on,
        // so it stops receiving changes once the activity is gone.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getRepeatCount();
        }
        return super.onKeyDown(keyCode, event);
    }

    // A photo picked for the background (request 1) is copied into the app's files, whose path
    // the engine reads from "wallimage".
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The file name is fixed, so each new pick overwrites the previous copy.
            File file = new File(getFilesDir(), "wallimage");
            // The try-with-resources closes both streams even if the copy fails. The path is saved
            // only after copyStream returns normally.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                GridBitmaps_Activity.copyStream(in, out);
                this.preferences.edit().putString("wallimage", file.getPath()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The background row opens a photo picker and the sharing preference the live-wallpaper
        // chooser; clicks on any other preference are still reported as handled below.
        if ("wallimage".equals(preference.getKey())) {
            // Request code 1 links this picker to onActivityResult. The result of the chooser
            // started with code 0 is not handled there.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
        if (preference == this.sharingPreference) {
            try {
                Intent i = new Intent();
                i.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                // The component is built from Wallpaper_Service's Java package and fully qualified
                // class name.
                String pk = Wallpaper_Service.class.getPackage().getName();
                String cls = Wallpaper_Service.class.getCanonicalName();
                i.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(pk, cls));
                startActivityForResult(i, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true marks every click as consumed.
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Calling finish after the default back handling closes the screen.
        finish();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is ignored. Newer platform versions pass null when all preferences are
        // cleared.
        if (key != null) {
            if (key.equals("symbolheart")) {
                try {
                    // This uses the same default of true as onCreate, so both paths agree when the
                    // key is missing.
                    if (sharedPreferences.getBoolean("symbolheart", true)) {
                        this.loveCategory.addPreference(this.heartDirectionPreference);
                        this.loveCategory.addPreference(this.bubbleNumberPreference);
                    } else {
                        this.loveCategory.removePreference(this.heartDirectionPreference);
                        this.loveCategory.removePreference(this.bubbleNumberPreference);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final Drawable getDrawable(String source) {
        // No drawable is supplied for any image source.
        return null;
    }
}
