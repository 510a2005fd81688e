/*
 * Holds at most one loaded app-open ad and shows it when the whole app process comes to the
 * foreground. The constructor registers the instance for per-activity callbacks, which point
 * currentActivity at the latest started or resumed activity, and as a process lifecycle observer,
 * so onStart runs on each process ON_START. If ads are allowed and an ad is held that is not
 * flagged as shown, onStart shows it when the shared count gate passes; otherwise it calls loadAd.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import callbacks.OpenAdContentCallback;

public class Openads implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final MyApplication application;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenAd appOpenAd = null;
    /**
     * Static so other screens can set it; ImageViewPager sets it after showing an interstitial,
     * which sends onStart to loadAd instead of showing.
     */
    public static boolean adShown = false;

    public Openads(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Keeps a single ad, so a request is only sent while none is held.
        if (appOpenAd != null) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(final AppOpenAd object) {
                        // The ad is only stored here and is shown later from onStart.
                        appOpenAd = object;
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, application.getString(R.string.openid), request, 1, loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!application.canShowAds()) {
            return;
        }

        if (!adShown && appOpenAd != null ) {
            OpenAdContentCallback fullScreenContentCallback=new OpenAdContentCallback(this);
            // && binds tighter than ||, so this passes when countMode is false and adCount is 0,
            // or when countMode is true and adCount is above 0.
            if (!SplashScreenActivity.countMode && SplashScreenActivity.adCount == 0 || SplashScreenActivity.countMode && SplashScreenActivity.adCount > 0) {
                appOpenAd.show(currentActivity);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
        } else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the current one.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

}
