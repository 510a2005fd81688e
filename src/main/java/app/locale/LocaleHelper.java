package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the app language chosen by the user. The code is kept under "language_selected" in the
 * app's preference store, and screens apply it again when they start.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** Saves language and makes the context's resources (and the app's) use it. */
    public static void setLocale(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        preferences.edit().putString("language_selected", language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        if (context.getApplicationContext() != context) {
            updateResources(context.getApplicationContext().getResources(), locale);
        }
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
