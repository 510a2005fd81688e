/*
 * Manages one app-open ad for the whole process. The constructor registers the manager for
 * activity lifecycle callbacks and for process lifecycle events. Activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity, and apply the saved language
 * to each activity as it is created. When the process comes to the foreground, onStart shows a
 * held ad over currentActivity if ads are allowed and the splash launch state permits; otherwise
 * it asks loadAd for one, whose result goes to an AdLoadCallback built with this manager.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.callbacks.AdEventDispatcher;
import app.locale.LocaleHelper;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd;
    public AdLoadCallback loadCallback;
    public final MyApplication application;
    /**
     * Static, so every instance shares it; while it is true, onStart skips showing and goes on to
     * loadAd.
     */
    public static boolean adShowing;
    public Activity currentActivity;

    public AppOpenAdManager(MyApplication application) {
        this.appOpenAd = null;
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Requests an ad only while none is held, using the unit id from the openid string resource;
     * the callback is kept in loadCallback for the length of the request.
     */
    public void loadAd() {
        if (this.appOpenAd != null) {
            return;
        }
        this.loadCallback = new AdLoadCallback(this, 0);
        AdRequest request = new AdRequest.Builder().build();
        MyApplication myApplication = this.application;
        AppOpenAd.load(myApplication, myApplication.getString(R.string.openid), request, this.loadCallback);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the current one; the next start or
        // resume sets it again.
        this.currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // The code saved under language_selected, or "en" when nothing is saved, is applied to
        // every activity as it is created.
        String string = MyApplication.getInstance().preferences.getString("language_selected", "en");
        System.out.println("Language Code ssss " + string);
        LocaleHelper.setLocale(activity, string);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Returns without loading anything when ads can't be shown or the static e flag is set.
        if (!this.application.canShowAds() || com.bumptech.glide.e_2.e) {
            return;
        }
        if (!adShowing) {
            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
                AdEventDispatcher listener = new AdEventDispatcher(this, 10);
                // Show only on the first launch without ads shown, or on a later launch once ads have been counted
                if ((!SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount > 0)) {
                    // The full-screen callback is attached right after show, and the listener is
                    // built with kind 10.
                    ad.show(this.currentActivity);
                    this.appOpenAd.setFullScreenContentCallback(listener);
                    return;
                }
                // When the launch-state test fails, the held ad is kept and nothing is loaded, so
                // a later foreground start can show it.
                return;
            }
        }
        // Reached when adShowing is set or no ad is held; loadAd itself returns early when an ad
        // is already held.
        loadAd();
    }
}
