package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.InterstitialAdCallback;
import app.callbacks.MultiCallback;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.autofittext.AutofitTextView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.TaggedTask;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.fk;
import com.google.android.gms.internal.ads.md_2;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.rg_2;
import com.google.android.gms.internal.ads.sg_2;
import com.google.android.gms.internal.ads.sh;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.ads.ym;
import com.google.android.gms.internal.consent_sdk.zzj;

import app.intent.util.AppCallbacks;
import app.intent.util.AppHelper;
import app.intent.util.OverlayHelper;

import h.k_2;
import h.p_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import k8.m_2;

import l7.d_2;
import l7.e_2;

import app.util.StringUtils;

import app.dispatch4.f3_2;

import app.editor.bridge.TaggedDelegate;

import o8.a0_2;

import app.ui.AdContainerClickListener;
import app.ui.AdLayoutClickListener;
import app.ui.AdLoadCallback;
import app.ui.AdLoadListener;
import app.ui.AdSplashListener;
import app.ui.NativeAdHolder;
import app.ui.PlaceholderFragment;
import app.ui.ProgressRunnable;
import app.ui.SplashCallbacks;
import app.ui.SplashConsentListener;
import app.ui.SplashCountDownTimer;

import app.ads.AdsInitializationListener;

import r7.a2_2;
import r7.e2;
import r7.g0_2;
import r7.i2;
import r7.j2_2;
import r7.o_2;
import r7.q;
import r7.r_2;
import r7.t2_2;
import r7.y2_2;
import r7.z1_2;

import app.ui2.FragmentTabBinding;

import v7.b_2;
import v7.i;

import w7.a_2;

import xa.f_2;

import app.events.PreviewTask;

/**
 * Splash screen that gathers ad consent, starts the ads SDK, preloads native, interstitial and
 * app-open ads, then hands off to the language picker or LaunchPage. The static fields are shared
 * by every instance and outlive this activity.
 */
public class SplashScreenActivity extends k_2 {

    public static final ArrayList adRequests = new ArrayList();
    public static final ArrayList adListeners = new ArrayList();
    public static ArrayList nativeAdSlots;
    public static a_2 interstitialAd = null;
    public static SplashCountDownTimer countDownTimer;
    public static int adCount = 0;
    public static boolean isLaunchDone = false;
    public static boolean isAdsEnabled = false;
    public static e_2 interstitialCallback = null;
    public static NativeAd nativeAd = null;
    public static boolean isNativeAdLoaded = false;

    public final Handler handler = new Handler();
    public int backPressCount = 0;
    public boolean isSplashActive = true;
    public LinearLayout adLayout;
    public FrameLayout adFrame;
    public RelativeLayout adContainer;
    public TextView adTitle;
    public ImageView adImage;
    public Animation scaleAnimation;
    public PreviewTask preferenceManager;
    public PreviewTask consentManager;
    public FragmentTabBinding homeWatcher;
    public md_2 appOpenAd;
    public boolean isAdLoaded;
    public NativeAdHolder firstAdSlot;
    public NativeAdHolder secondAdSlot;
    public NativeAdHolder thirdAdSlot;
    public NativeAdHolder fourthAdSlot;
    public NativeAdHolder fifthAdSlot;
    public MyApplication mMyApplication;
    public int adDelaySeconds;
    public final AtomicBoolean isStarted = new AtomicBoolean(false);
    public o3.a_2 billingClient;
    public final SplashCallbacks purchaseListener = new SplashCallbacks(this);
    public sg_2 binding;
    public DisplayMetrics displayMetrics;
    public ProgressBar progressBar;
    public TextView loadingText;

    /**
     * Binds a loaded native ad into adView. A null ad or view is a no-op, and any exception is
     * only logged, so a broken layout leaves the ad unbound rather than crashing the splash.
     */
    public static void populateNativeAdView(SplashScreenActivity splashScreenActivity, uo nativeAd, NativeAdView adView) {
        splashScreenActivity.getClass();
        if (nativeAd == null || adView == null) {
            return;
        }

        try {
            // Asset views must be registered with the NativeAdView before setNativeAd below, or
            // the SDK cannot track them.
            adView.setMediaView(adView.findViewById(R.id_2.ad_media));
            View headlineView = adView.findViewById(R.id_2.ad_headline);
            View bodyView = adView.findViewById(R.id_2.ad_body);
            View callToActionView = adView.findViewById(R.id_2.ad_call_to_action);
            View iconView = adView.findViewById(R.id_2.ad_app_icon);
            View priceView = adView.findViewById(R.id_2.ad_price);
            View starRatingView = adView.findViewById(R.id_2.ad_stars);
            View storeView = adView.findViewById(R.id_2.ad_store);

            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
            adView.setCallToActionView(callToActionView);
            adView.setIconView(iconView);
            adView.setPriceView(priceView);
            adView.setStarRatingView(starRatingView);
            adView.setStoreView(storeView);

            // The headline is set without a null check, unlike the other text assets.
            if (headlineView instanceof TextView) {
                ((TextView) headlineView).setText(nativeAd.d());
            }

            // Missing optional assets use INVISIBLE, so the layout keeps its size. Only the icon
            // below uses GONE and collapses.
            if (bodyView instanceof TextView) {
                if (nativeAd.b() == null) {
                    bodyView.setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) bodyView).setText(nativeAd.b());
                    bodyView.setVisibility(View.VISIBLE);
                }
            }

            if (callToActionView instanceof Button) {
                if (nativeAd.c() == null) {
                    callToActionView.setVisibility(View.INVISIBLE);
                } else {
                    ((Button) callToActionView).setText(nativeAd.c());
                    callToActionView.setVisibility(View.VISIBLE);
                }
            }

            // GONE here, so the row shrinks when the ad has no icon.
            if (iconView instanceof ImageView) {
                if (nativeAd.c == null) {
                    iconView.setVisibility(View.GONE);
                } else {
                    ((ImageView) iconView).setImageDrawable((Drawable) nativeAd.c.c);
                    iconView.setVisibility(View.VISIBLE);
                }
            }

            if (priceView instanceof TextView) {
                if (nativeAd.f() == null) {
                    priceView.setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) priceView).setText(nativeAd.f());
                    priceView.setVisibility(View.VISIBLE);
                }
            }

            if (storeView instanceof TextView) {
                if (nativeAd.i() == null) {
                    storeView.setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) storeView).setText(nativeAd.i());
                    storeView.setVisibility(View.VISIBLE);
                }
            }

            if (starRatingView instanceof RatingBar) {
                if (nativeAd.h() == null) {
                    starRatingView.setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) starRatingView).setRating(nativeAd.h().floatValue());
                    starRatingView.setVisibility(View.VISIBLE);
                }
            }
            // This must come after every view has been registered and filled in.
            adView.setNativeAd(nativeAd);

        } catch (Exception e) {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Every setup step shares one try block. An exception in any step skips all the steps after
     * it, including the billing client, and is only logged.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Value 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
            requestWindowFeature(1);
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both the value and the
            // mask.
            getWindow().setFlags(1024, 1024);
            binding = sg_2.a(getLayoutInflater());
            setContentView((RelativeLayout) binding.a);

            preferenceManager = PreviewTask.x(this);
            Context applicationContext = getApplicationContext();
            // A lazily created process-wide instance built on the application context. Later
            // activities reuse it.
            if (PreviewTask.d == null) {
                PreviewTask.d = new PreviewTask(applicationContext);
            }
            consentManager = PreviewTask.d;

            progressBar = (ProgressBar) binding.h;
            loadingText = (TextView) binding.g;
            ((AutofitTextView) binding.i_2).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mainfont.ttf"));

            // Static reads that only make sure these compat classes are initialized.
            p_2 delegateState = h.q.a;
            int widgetState = f3_2.a;
            mMyApplication = MyApplication.c();

            // These metrics are captured once and are not refreshed on rotation.
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Consent runs before anything else that touches ads. initializeAds is only reached
            // through this path or its callbacks.
            gatherConsent();
            registerHomeWatcher();

            SplashCallbacks listener = purchaseListener;
            OverlayHelper showLoading = new OverlayHelper(16);
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // The null check above already guarantees a listener, so the first constructor is
            // always the one used.
            this.billingClient = listener != null ? new o3.a_2(showLoading, this, listener) : new o3.a_2(showLoading, this);
            this.billingClient.d(new SplashConsentListener(this));

        } catch (Exception e) {
            StringUtils.n(e, new StringBuilder("Error in onCreate: "), "TAG");
        }
    }

    /**
     * A stored "consentGiven" flag skips the consent round-trip and starts ads at once. Otherwise
     * a consent information update is requested, and its result arrives through the
     * SplashCallbacks wrappers.
     */
    public final void gatherConsent() {
        if (((SharedPreferences) preferenceManager.b).getBoolean("consentGiven", false)) {
            initializeAds();
        } else {
            // No stored consent yet: request a consent information update first.
            PreviewTask preferenceManager = this.consentManager;
            SplashCallbacks callback = new SplashCallbacks(this);
            preferenceManager.getClass();
            f_2 consentRequestParams = new f_2();
            // Success and failure get separate wrappers around the same callback, so both outcomes
            // reach this activity.
            TaggedTask safeCallback = new TaggedTask(this, 2, callback);
            MultiCallback safeExceptionCallback = new MultiCallback(callback, 10);
            zzj consentInformation = (zzj) preferenceManager.b;
            consentInformation.b(this, consentRequestParams, safeCallback, safeExceptionCallback);
        }
    }

    /**
     * Starts the ads SDK and preloads every ad this screen and later screens use. It runs at most
     * once per activity instance.
     */
    public final void initializeAds() {
        // The flag is set before the readiness check below. After an early return, later calls on
        // this instance also return here.
        if (isStarted.getAndSet(true)) return;
        MyApplication myApplication = mMyApplication;
        // If the application is not ready yet, ProgressRunnable is posted after 900 ms instead of
        // continuing.
        if (myApplication == null || !myApplication.a()) {
            new Handler().postDelayed(new ProgressRunnable(this, 1), 900);
            return;
        }
        System.out.println("Consent Status: " + mMyApplication.a());

        // Arrays.asList returns a fixed-size list. It is copied into an ArrayList before being
        // handed to the configuration.
        List<String> arrayList = Arrays.asList(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB", getString(R.string.test_device)});

        ArrayList<String> list = new ArrayList<>();
        list.clear();
        if (arrayList != null) {
            list.addAll(arrayList);
        }

        l7.n_2 requestConfiguration = new l7.n_2(list);
        e2 mobileAdsState = e2.e();
        mobileAdsState.getClass();
        Object lock = mobileAdsState.e;
        // The SDK-wide request configuration is swapped under the SDK's own lock. This happens
        // before MobileAds.a and before any load, so every request below uses it.
        synchronized (lock) {
            l7.n_2 previousConfiguration = mobileAdsState.g;
            mobileAdsState.g = requestConfiguration;
            if (mobileAdsState.f != null) {
                previousConfiguration.getClass();
            }
        }

        MobileAds.a(this, new AdsInitializationListener());

        PreviewTask sharedPreferencesHelper = new PreviewTask(23);
        // One shared callback object serves both the interstitial and the app-open load. Both are
        // stored statically so other screens can reach them.
        interstitialCallback = new e_2(sharedPreferencesHelper);

        a_2.a(this, getString(R.string.intertitial_id), interstitialCallback, new InterstitialAdCallback(5));
        md_2.a(this, getString(R.string.openlaunch), interstitialCallback, new AdLoadCallback(this, 1));

        // 30000 ms with a 50 ms tick gives 600 ticks.
        countDownTimer = new SplashCountDownTimer(30000L, 50L);
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // All native preloads happen only when a network is active or connecting. The outcome also
        // selects adDelaySeconds.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            try {
                adLayout = (LinearLayout) binding.f;
                adFrame = (FrameLayout) binding.e;
                adContainer = (RelativeLayout) binding.c;
                scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.ad_scale);
                adImage = (ImageView) binding.d;
                adTitle = (TextView) binding.b;

                adContainer.setOnClickListener(new AdContainerClickListener());
                adContainer.setVisibility(View.GONE);
                adLayout.setOnClickListener(new AdLayoutClickListener(this));
                // -1 is Animation.INFINITE, so the scale animation repeats until it is cancelled.
                scaleAnimation.setRepeatCount(-1);
                loadSplashNativeAd();
            } catch (Exception e) {
                StringUtils.n(e, new StringBuilder("Error: "), "TAG");
            }

            try {
                // A new list is created on each run, replacing any slots a previous splash left in
                // the static field. Slot order is first to fifth.
                nativeAdSlots = new ArrayList();
                firstAdSlot = new NativeAdHolder();
                secondAdSlot = new NativeAdHolder();
                thirdAdSlot = new NativeAdHolder();
                fourthAdSlot = new NativeAdHolder();
                fifthAdSlot = new NativeAdHolder();

                nativeAdSlots.add(firstAdSlot);
                nativeAdSlots.add(secondAdSlot);
                nativeAdSlots.add(thirdAdSlot);
                nativeAdSlots.add(fourthAdSlot);
                nativeAdSlots.add(fifthAdSlot);

                // Each load is independent and asynchronous. A failure in one is caught inside
                // that method and does not stop the others.
                loadFirstNativeAd();
                loadSecondNativeAd();
                loadThirdNativeAd();
                loadFourthNativeAd();
                loadFifthNativeAd();
            } catch (Exception e) {
                StringUtils.n(e, new StringBuilder("Error: "), "TAG");
            }

            // Fire-and-forget bulk load of the homenative unit: the second argument to k3 asks for
            // 5 ads in one request. The listener comes from AppHelper, not this activity.
            try {
                Context context = getApplicationContext();
                String adUnitId = getString(R.string.homenative);
                a0_2.j(context, "context cannot be null");
                o_2 clientFactory = q.f.b;
                ym adapterCreator = new ym();
                clientFactory.getClass();
                g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
                AppHelper appHelper = new AppHelper(17);
                try {
                    adLoaderBuilder.t3(new fk(appHelper, 1));
                } catch (RemoteException e) {
                    i.j(e, "Failed to add google native ad listener");
                }
                d_2 adLoader;
                try {
                    adLoader = new d_2(context, adLoaderBuilder.b());
                } catch (RemoteException e) {
                    i.g(e, "Failed to build AdLoader.");
                    j2_2 fallbackLoader = new j2_2();
                    adLoader = new d_2(context, new i2(fallbackLoader));
                }

                z1_2 builder = new z1_2();
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                a2_2 adRequest = new a2_2(builder);
                try {
                    Context context2 = adLoader.a;
                    // RemoteException is caught here; anything else falls to the outer catch and
                    // is only logged.
                    adLoader.b.k3(y2_2.a(context2, adRequest), 5);
                } catch (RemoteException e) {
                    i.g(e, "Failed to load ads.");
                }
            } catch (Exception e) {
                StringUtils.n(e, new StringBuilder("Error: "), "TAG");
            }

            // Same bulk load of 5 ads as above, for the smallnative unit.
            try {
                Context context = getApplicationContext();
                String adUnitId = getString(R.string.smallnative);
                a0_2.j(context, "context cannot be null");
                o_2 clientFactory = q.f.b;
                ym adapterCreator = new ym();
                clientFactory.getClass();
                g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
                AppCallbacks appCallbacks = new AppCallbacks(17);
                try {
                    adLoaderBuilder.t3(new fk(appCallbacks, 1));
                } catch (RemoteException e) {
                    i.j(e, "Failed to add google native ad listener");
                }
                d_2 adLoader;
                try {
                    adLoader = new d_2(context, adLoaderBuilder.b());
                } catch (RemoteException e) {
                    i.g(e, "Failed to build AdLoader.");
                    j2_2 fallbackLoader = new j2_2();
                    adLoader = new d_2(context, new i2(fallbackLoader));
                }

                z1_2 builder = new z1_2();
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                a2_2 adRequest = new a2_2(builder);
                try {
                    Context context2 = adLoader.a;
                    adLoader.b.k3(y2_2.a(context2, adRequest), 5);
                } catch (RemoteException e) {
                    i.g(e, "Failed to load ads.");
                }
            } catch (Exception e) {
                StringUtils.n(e, new StringBuilder("Error: "), "TAG");
            }

            // 60 with a network and 20 without. ProgressRunnable reads it after this method
            // returns.
            this.adDelaySeconds = 60;
        } else {
            this.adDelaySeconds = 20;
        }

        // A fresh single-thread executor is created on each call and never shut down.
        Executors.newSingleThreadExecutor().execute(new ProgressRunnable(this, 0));
    }

    /**
     * Loads one homenative ad for slot one. Loads for slots two to five differ only in the
     * listener that receives the ad.
     */
    public final void loadFirstNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
            AdLoadListener nativeAdInitializer = new AdLoadListener(this, 0);
            try {
                adLoaderBuilder.t3(new fk(nativeAdInitializer, 1));
            } catch (RemoteException e) {
                i.j(e, "Failed to add google native ad listener");
            }
            // When the builder fails, a placeholder loader is used so the code below still has a
            // non-null loader.
            d_2 loadAdCommand = null;
            try {
                loadAdCommand = new d_2(context, adLoaderBuilder.b());
            } catch (RemoteException e) {
                i.g(e, "Failed to build AdLoader.");
                j2_2 fallbackLoader = new j2_2();
                loadAdCommand = new d_2(context, new i2(fallbackLoader));
            }

            z1_2 adRequestBuilder = new z1_2();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a2_2 adRequest = new a2_2(adRequestBuilder);
            Context loaderContext = loadAdCommand.a;
            rg_2.a(loaderContext);

            // When both flags are on, the load is handed to the background executor and this
            // method returns. Otherwise it loads on the calling thread.
            if (((Boolean) sh.c.s()).booleanValue()) {
                ng_2 flag = rg_2.La;
                if (((Boolean) r_2.d.c.a(flag)).booleanValue()) {
                    b_2.b.execute(new m_2(loadAdCommand, 8, adRequest));
                    return;
                }
            }
            try {
                // A RemoteException here means this slot stays empty.
                loadAdCommand.b.h2(y2_2.a(loaderContext, adRequest));
            } catch (RemoteException e) {
                i.g(e, "Failed to load ad.");
            }
        } catch (Exception e) {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Slot two: same as slot one but delivered to AdSplashListener.
     */
    public final void loadSecondNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
            AdSplashListener nativeAdInitializer = new AdSplashListener(this);
            try {
                adLoaderBuilder.t3(new fk(nativeAdInitializer, 1));
            } catch (RemoteException e) {
                i.j(e, "Failed to add google native ad listener");
            }
            d_2 loadAdCommand = null;
            try {
                loadAdCommand = new d_2(context, adLoaderBuilder.b());
            } catch (RemoteException e) {
                i.g(e, "Failed to build AdLoader.");
                j2_2 fallbackLoader = new j2_2();
                loadAdCommand = new d_2(context, new i2(fallbackLoader));
            }

            z1_2 adRequestBuilder = new z1_2();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a2_2 adRequest = new a2_2(adRequestBuilder);
            Context loaderContext = loadAdCommand.a;
            rg_2.a(loaderContext);

            if (((Boolean) sh.c.s()).booleanValue()) {
                ng_2 flag = rg_2.La;
                if (((Boolean) r_2.d.c.a(flag)).booleanValue()) {
                    b_2.b.execute(new m_2(loadAdCommand, 8, adRequest));
                    return;
                }
            }
            try {
                loadAdCommand.b.h2(y2_2.a(loaderContext, adRequest));
            } catch (RemoteException e) {
                i.g(e, "Failed to load ad.");
            }
        } catch (Exception e) {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Slot three: delivered to SplashConsentListener.
     */
    public final void loadThirdNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
            SplashConsentListener nativeAdInitializer = new SplashConsentListener(this);
            try {
                adLoaderBuilder.t3(new fk(nativeAdInitializer, 1));
            } catch (RemoteException e) {
                i.j(e, "Failed to add google native ad listener");
            }
            d_2 loadAdCommand = null;
            try {
                loadAdCommand = new d_2(context, adLoaderBuilder.b());
            } catch (RemoteException e) {
                i.g(e, "Failed to build AdLoader.");
                j2_2 fallbackLoader = new j2_2();
                loadAdCommand = new d_2(context, new i2(fallbackLoader));
            }

            z1_2 adRequestBuilder = new z1_2();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a2_2 adRequest = new a2_2(adRequestBuilder);
            Context loaderContext = loadAdCommand.a;
            rg_2.a(loaderContext);

            if (((Boolean) sh.c.s()).booleanValue()) {
                ng_2 flag = rg_2.La;
                if (((Boolean) r_2.d.c.a(flag)).booleanValue()) {
                    b_2.b.execute(new m_2(loadAdCommand, 8, adRequest));
                    return;
                }
            }
            try {
                loadAdCommand.b.h2(y2_2.a(loaderContext, adRequest));
            } catch (RemoteException e) {
                i.g(e, "Failed to load ad.");
            }
        } catch (Exception e) {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Slot four: delivered to TaggedDelegate with tag 7.
     */
    public final void loadFourthNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
            TaggedDelegate nativeAdInitializer = new TaggedDelegate(this, 7);
            try {
                adLoaderBuilder.t3(new fk(nativeAdInitializer, 1));
            } catch (RemoteException e) {
                i.j(e, "Failed to add google native ad listener");
            }
            d_2 loadAdCommand = null;
            try {
                loadAdCommand = new d_2(context, adLoaderBuilder.b());
            } catch (RemoteException e) {
                i.g(e, "Failed to build AdLoader.");
                j2_2 fallbackLoader = new j2_2();
                loadAdCommand = new d_2(context, new i2(fallbackLoader));
            }

            z1_2 adRequestBuilder = new z1_2();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a2_2 adRequest = new a2_2(adRequestBuilder);
            Context loaderContext = loadAdCommand.a;
            rg_2.a(loaderContext);

            if (((Boolean) sh.c.s()).booleanValue()) {
                ng_2 flag = rg_2.La;
                if (((Boolean) r_2.d.c.a(flag)).booleanValue()) {
                    b_2.b.execute(new m_2(loadAdCommand, 8, adRequest));
                    return;
                }
            }
            try {
                loadAdCommand.b.h2(y2_2.a(loaderContext, adRequest));
            } catch (RemoteException e) {
                i.g(e, "Failed to load ad.");
            }
        } catch (Exception e) {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Slot five: same listener class as slot one, with tag 1.
     */
    public final void loadFifthNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
            AdLoadListener nativeAdInitializer = new AdLoadListener(this, 1);
            try {
                adLoaderBuilder.t3(new fk(nativeAdInitializer, 1));
            } catch (RemoteException e) {
                i.j(e, "Failed to add google native ad listener");
            }
            d_2 loadAdCommand = null;
            try {
                loadAdCommand = new d_2(context, adLoaderBuilder.b());
            } catch (RemoteException e) {
                i.g(e, "Failed to build AdLoader.");
                j2_2 fallbackLoader = new j2_2();
                loadAdCommand = new d_2(context, new i2(fallbackLoader));
            }

            z1_2 adRequestBuilder = new z1_2();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a2_2 adRequest = new a2_2(adRequestBuilder);
            Context loaderContext = loadAdCommand.a;
            rg_2.a(loaderContext);

            if (((Boolean) sh.c.s()).booleanValue()) {
                ng_2 flag = rg_2.La;
                if (((Boolean) r_2.d.c.a(flag)).booleanValue()) {
                    b_2.b.execute(new m_2(loadAdCommand, 8, adRequest));
                    return;
                }
            }
            try {
                loadAdCommand.b.h2(y2_2.a(loaderContext, adRequest));
            } catch (RemoteException e) {
                i.g(e, "Failed to load ad.");
            }
        } catch (Exception e) {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Leaves the splash. isLanguageSelected decides whether the language picker is shown first.
     * The IS_FIRST_RUN value is read but not used.
     */
    public final void openNextScreen() {
        try {
            // Cleared first so callbacks still running can see the splash has ended.
            isSplashActive = false;
            boolean isLanguageSelected = ((SharedPreferences) MyApplication.d().b).getBoolean("isLanguageSelected", false);
            ((SharedPreferences) MyApplication.d().b).getBoolean("IS_FIRST_RUN", true);

            if (isLanguageSelected) {
                startActivity(new Intent(SplashScreenActivity.this, LaunchPage.class));
            } else {
                startActivity(new Intent(SplashScreenActivity.this, LanguageSelectorActivity.class));
                finish();
            }

            FragmentTabBinding homeWatcher = this.homeWatcher;
            homeWatcher.getClass();

            // The receiver is unregistered here and again in onDestroy. The second call throws
            // IllegalArgumentException, which these catch blocks absorb.
            try {
                ub mReceiver = (ub) homeWatcher.d;
                if (mReceiver != null) {
                    ((Context) homeWatcher.a).unregisterReceiver(mReceiver);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            // The language branch has already called finish(), so a second call does nothing.
            finish();
        } catch (Exception e3) {
            StringUtils.n(e3, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Loads the native ad shown on the splash itself. It uses the activity context rather than the
     * application context, and unlike the slot loaders it also installs an AdListener.
     */
    public final void loadSplashNativeAd() {
        try {
            String adUnitId = getString(R.string.homenative);
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, this, adUnitId, adapterCreator).d(this, false);
            SplashCallbacks nativeAdInitializer = new SplashCallbacks(this);
            try {
                adLoaderBuilder.t3(new fk(nativeAdInitializer, 1));
            } catch (RemoteException e) {
                i.j(e, "Failed to add google native ad listener");
            }
            PlaceholderFragment bannerAdCallback = new PlaceholderFragment();
            try {
                // A failure to attach the AdListener is logged and the load still goes ahead.
                adLoaderBuilder.z1(new t2_2(bannerAdCallback));
            } catch (RemoteException e2) {
                i.j(e2, "Failed to set AdListener.");
            }

            d_2 adLoader = null;
            try {
                adLoader = new d_2(this, adLoaderBuilder.b());
            } catch (RemoteException e) {
                i.g(e, "Failed to build AdLoader.");
                j2_2 fallbackLoader = new j2_2();
                adLoader = new d_2(this, new i2(fallbackLoader));
            }

            z1_2 adRequestBuilder = new z1_2();
            adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            a2_2 adRequest = new a2_2(adRequestBuilder);
            Context context = adLoader.a;
            rg_2.a(context);

            if (((Boolean) sh.c.s()).booleanValue()) {
                ng_2 flag = rg_2.La;
                r_2 flags = r_2.d;

                if (((Boolean) flags.c.a(flag)).booleanValue()) {
                    b_2.b.execute(new m_2(adLoader, 8, adRequest));
                    return;
                }
            }
            try {
                adLoader.b.h2(y2_2.a(context, adRequest));
            } catch (RemoteException e3) {
                i.g(e3, "Failed to load ad.");
            }
        } catch (Exception e) {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Registers a receiver for CLOSE_SYSTEM_DIALOGS, which is broadcast when Home or Recents is
     * pressed. The watcher holds this activity as its context, so it must be unregistered before
     * the activity goes away.
     */
    public final void registerHomeWatcher() {
        FragmentTabBinding fragmentTabBinding = new FragmentTabBinding();
        fragmentTabBinding.a = this;
        fragmentTabBinding.b = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.homeWatcher = fragmentTabBinding;
        fragmentTabBinding.c = new AdSplashListener(this);
        // The receiver is created before registration. If it were null, nothing would be
        // registered and nothing would need unregistering.
        fragmentTabBinding.d = new ub(fragmentTabBinding, 8);

        try {
            FragmentTabBinding homeWatcher = this.homeWatcher;
            homeWatcher.getClass();
            try {
                ub mReceiver = (ub) homeWatcher.d;
                if (mReceiver != null) {
                    ((Context) homeWatcher.a).registerReceiver(mReceiver, (IntentFilter) homeWatcher.b);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e) {
            StringUtils.n(e, new StringBuilder("HomeWatcher Error: "), "TAG");
        }
    }

    /**
     * Exits the whole process, without finishing the activity, while backPressCount is below 100.
     * Nothing here changes the count.
     */
    @Override
    public final void onBackPressed() {
        if (backPressCount < 100) {
            System.exit(0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The billing client is released only when c() reports true. It may be null if onCreate
        // threw before creating it.
        if (billingClient != null && billingClient.c()) {
            billingClient.b();
        }

        // Nulling the watcher afterwards makes a second onDestroy skip the unregistration.
        FragmentTabBinding homeWatcher = this.homeWatcher;
        if (homeWatcher != null) {
            try {
                ub mReceiver = (ub) homeWatcher.d;
                if (mReceiver != null) {
                    ((Context) homeWatcher.a).unregisterReceiver(mReceiver);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.homeWatcher = null;
        }
    }
}
