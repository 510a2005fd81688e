/*
 * Lets the user choose the app language from a fixed set of cards. onCreate picks the language to
 * preselect: the saved choice if one was confirmed, else the device locale if it is supported,
 * else English. setupCards then wires each card and clicks the one that matches, handing it to
 * LanguageClickListener. On the first run, back press stores selectedLang, marks a language as
 * chosen and restarts LaunchPage with the openactivity extra. Otherwise back behaves normally.
 * State is shared through MyApplication's preferences.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import language.ContinueClickListener;
import language.LanguageClickListener;

public class LanguageSelectorActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Keys are the codes compared with locales and with each card's getLangCode, and values are
     * card view ids. The LinkedHashMap keeps insertion order, so setupCards visits the cards in
     * this order.
     */
    public final Map<String, Integer> languageMap = new LinkedHashMap<String, Integer>() {{
        put("en", R.id.english);
        put("hi", R.id.hindi);
        put("te", R.id.telugu);
        put("ta", R.id.tamil);
        put("ml", R.id.malayalam);
        put("kn", R.id.kannada);
        put("gu", R.id.gujarati);
        put("mr", R.id.marathi);
        put("bn", R.id.bengali);
        put("fr", R.id.french);
        put("es", R.id.spanish);
        put("la", R.id.latin);
        put("zh", R.id.chinese);
        put("id", R.id.indonesian);
        put("tr", R.id.turkish);
        put("ru", R.id.russian);
        put("it", R.id.italian);
        put("ar", R.id.arabic);
        put("vi", R.id.vietnamese);
        put("th", R.id.thai);
        put("pt", R.id.portuguese);
        put("ko", R.id.korean);
        put("ja", R.id.japanese);
        put("de", R.id.german);
    }};
    public ImageView backButton;
    /**
     * currentLang holds the saved preference, while selectedLang is what gets preselected and what
     * first-run back press stores.
     */
    public String currentLang = "en";
    public String selectedLang;
    public boolean isFirstRun = false;
    public String openActivity;

    /**
     * Expects the card's first child to be a LinearLayout whose first child is a MaterialCardView,
     * and sets the stroke on that inner card. Missing children are logged and ignored, and a child
     * of another type throws inside the try and is printed.
     */
    public static void setCardStroke(LanguageCardView languageCardView, int strokeWidth) {
        try {
            LinearLayout cvChild = (LinearLayout) languageCardView.getChildAt(0);
            if (cvChild == null) {
                Log.e("LanguageSelectorActivity", "cvChild is null");
                return;
            }
            MaterialCardView llChild = (MaterialCardView) cvChild.getChildAt(0);
            if (llChild == null) {
                Log.e("LanguageSelectorActivity", "llChild is null");
                return;
            }
            llChild.setStrokeWidth(strokeWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupCards(String langCode) {
        try {
            for (Map.Entry entry : this.languageMap.entrySet()) {
                LanguageCardView languageCardView = findViewById((Integer) entry.getValue());
                if (languageCardView == null) {
                    Log.e("LanguageSelectorActivity", "LanguageCardView with id " + entry.getValue() + " not found");
                } else {
                    // Each card is first reset to the unselected look, so only the card with the
                    // matching code is then clicked into the selected state.
                    languageCardView.setBackgroundResource(R.drawable.above_shadow);
                    setCardStroke(languageCardView, 0);
                    languageCardView.setOnClickListener(new LanguageClickListener(this, languageCardView));
                    // An empty code skips preselection. A card whose code is null throws here, and
                    // the outer catch then ends the loop for the cards after it.
                    if (!langCode.isEmpty() && languageCardView.getLangCode().equals(langCode)) {
                        languageCardView.performClick();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // isFirstRun comes from onCreate, so this branch applies only during the visit in
            // which IS_FIRST_RUN was first read as true.
            if (this.isFirstRun) {
                try {
                    // The code uses two separate editors, each committed asynchronously with
                    // apply.
                    SharedPreferences.Editor editor = MyApplication.getInstance().preferences.edit();
                    editor.putString("language_selected", this.selectedLang);
                    editor.apply();
                    Log.d("LanguageSelectorActivity", "Language set to: " + this.selectedLang);
                    SharedPreferences.Editor selectedEditor = MyApplication.getInstance().preferences.edit();
                    selectedEditor.putBoolean("isLanguageSelected", true);
                    selectedEditor.apply();
                    Intent intent = new Intent(getApplicationContext(), LaunchPage.class);
                    // Clears activities above an
                    // existing LaunchPage.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("openactivity", this.openActivity);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // On later visits, back press simply closes this screen.
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_language);
            this.backButton = (ImageView) findViewById(R.id.back);
            getIntent().getStringExtra("activity");
            // The flag defaults to true and is written false right away, so later visits see false
            // even if no language was ever confirmed.
            boolean firstRun = MyApplication.getInstance().preferences.getBoolean("IS_FIRST_RUN", true);
            this.isFirstRun = firstRun;
            if (firstRun) {
                SharedPreferences.Editor editor = MyApplication.getInstance().preferences.edit();
                editor.putBoolean("IS_FIRST_RUN", false);
                editor.apply();
            }
            boolean languageSelected = MyApplication.getInstance().preferences.getBoolean("isLanguageSelected", false);
            String savedLang = MyApplication.getInstance().preferences.getString("language_selected", "en");
            this.currentLang = savedLang;
            Log.d("LanguageSelectorActivity", "Selected Language: " + this.currentLang);
            // Example: with no saved choice, a device locale of "in" becomes "id", which is in the
            // map, so "id" is used; a locale missing from the map falls back to "en".
            String language = languageSelected ? this.currentLang : Locale.getDefault().getLanguage();
            // The platform may report Indonesian with its legacy code "in".
            if (!languageSelected && "in".equals(language)) {
                language = "id";
            }
            // A saved choice is used as it stands, without checking that the map contains it.
            if (languageSelected) {
                this.selectedLang = this.currentLang;
            } else if (!this.languageMap.containsKey(language)) {
                this.selectedLang = "en";
            } else {
                this.selectedLang = language;
            }
            Log.d("LanguageSelectorActivity", "Language to use: " + this.selectedLang);
            Intent intent = getIntent();
            // openActivity becomes "0" when there is no intent or no extra, and LaunchPage
            // receives it back on first-run exit.
            this.openActivity = (intent == null || !intent.hasExtra("openactivity")) ? "0" : intent.getStringExtra("openactivity");
            // Cards are set up only after selectedLang is decided, since it chooses which card
            // gets clicked.
            setupCards(this.selectedLang);
            try {
                ((LinearLayout) findViewById(R.id.done_button)).setOnClickListener(new ContinueClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The back icon goes through onBackPressed, so on the first run it saves the choice
            // too.
            this.backButton.setOnClickListener(v -> onBackPressed());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
