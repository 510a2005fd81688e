/*
 * Runs the app's launch screen. It shows a fullscreen splash view, then either reads stored
 * consent or asks for it through the User Messaging Platform. Once consent is recorded, it starts
 * the Mobile Ads SDK and requests interstitial, app-open and many native ads in parallel. Calls
 * flow onCreate → gatherConsent → initializeAds. Ad objects, slot lists and pacing flags live in
 * static fields, so they outlive this activity and other screens can read them.
 * navigateToNextScreen chooses the language selector or LaunchPage from a stored preference. It
 * and onDestroy both release the close-system-dialogs receiver, and onDestroy also ends the
 * billing connection.
 */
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
import android.view.Window;
import android.view.WindowManager;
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

import android.content.BroadcastReceiver;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.InterstitialAdCallback;
import app.events.EventRelay;

import com.android.billingclient.api.BillingClient;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.intent.util.Birthday;
import app.intent.util.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.StringUtils;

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

import app.editor.bridge.TaggedDelegate;

import app.events.PreviewTask;

public class SplashScreenActivity extends AppCompatActivity {

    public static final ArrayList adRequests = new ArrayList();
    public static final ArrayList adListeners = new ArrayList();
    /**
     * Rebuilt on each online run of initializeAds with five NativeAdHolder entries in fixed order,
     * so index 0 is firstAdSlot and index 4 is fifthAdSlot.
     */
    public static ArrayList nativeAdSlots;
    public static InterstitialAd interstitialAd = null;
    /**
     * Created in initializeAds with a 30 000 ms span and 50 ms ticks; nothing in this class calls
     * start on it.
     */
    public static SplashCountDownTimer countDownTimer;
    public static int adCount = 0;
    /**
     * Written in this class only by SplashCountDownTimer: false on every tick, true when the span
     * ends.
     */
    public static boolean isLaunchDone = false;
    public static boolean isAdsEnabled = false;
    /**
     * Holds the AdRequest built in initializeAds; it is an ad request, not a callback object.
     */
    public static AdRequest interstitialCallback = null;
    public static NativeAd nativeAd = null;
    public static boolean isNativeAdLoaded = false;
    // Ad state read by the older screens.
    public static com.google.android.gms.ads.InterstitialAd interstitial;
    public static AdRequest adRequest;
    public static AdRequest interstitialRequest;
    public static boolean countMode = false;
    public static boolean timeCompleted = false;
    public static CountDownTimer mCountDownTimer;
    public static ArrayList dataList = new ArrayList();
    public static ArrayList unifiedNativeAds = new ArrayList();

    public final Handler handler = new Handler();
    public int backPressCount = 0;
    /**
     * Cleared at the start of navigateToNextScreen, before the next activity is started.
     */
    public boolean isSplashActive = true;
    public LinearLayout adLayout;
    public FrameLayout adFrame;
    public RelativeLayout adContainer;
    public TextView adTitle;
    public ImageView adImage;
    public Animation scaleAnimation;
    /**
     * Its target is the SharedPreferences that gatherConsent reads for the consentGiven flag.
     */
    public PreviewTask preferenceManager;
    /**
     * Shares the process-wide PreviewTask.consent instance; its target is used as the UMP
     * ConsentInformation.
     */
    public PreviewTask consentManager;
    public BroadcastReceiver homeWatcher;
    public AppOpenAd appOpenAd;
    public boolean isAdLoaded;
    public NativeAdHolder firstAdSlot;
    public NativeAdHolder secondAdSlot;
    public NativeAdHolder thirdAdSlot;
    public NativeAdHolder fourthAdSlot;
    public NativeAdHolder fifthAdSlot;
    public MyApplication mMyApplication;
    /**
     * Set by initializeAds to 60 when a network is connected or connecting and to 20 otherwise;
     * this class never reads it.
     */
    public int adDelaySeconds;
    /**
     * initializeAds sets this with getAndSet(true) before any other check. Its body therefore runs
     * at most once per activity instance, even when that first call returns early for missing
     * consent.
     */
    public final AtomicBoolean isStarted = new AtomicBoolean(false);
    public BillingClient billingClient;
    /**
     * Built when the activity is constructed, so it already exists when onCreate passes it to the
     * BillingClient builder.
     */
    public final SplashCallbacks purchaseListener = new SplashCallbacks(this);
        /**
         * Filled from the default display in onCreate.
         */
        public DisplayMetrics displayMetrics;
    public ProgressBar progressBar;
    public TextView loadingText;

    /**
     * Binds a native ad's assets into an adView whose layout uses the ad_media, ad_headline,
     * ad_body, ad_call_to_action, ad_app_icon, ad_price, ad_stars and ad_store ids. An asset the
     * ad lacks is hidden. INVISIBLE keeps the space for body, call-to-action, price, store and
     * rating, while GONE collapses the icon. A view that is missing or of an unexpected type is
     * skipped by the instanceof checks, and other exceptions are logged.
     */
    public static void populateNativeAdView(SplashScreenActivity splashScreenActivity, NativeAd nativeAd, NativeAdView adView) {
        // This call sits outside the try, so a null activity argument throws NullPointerException;
        // the activity is not used otherwise.
        splashScreenActivity.getClass();
        if (nativeAd == null || adView == null) {
            return;
        }

        try {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            View headlineView = adView.findViewById(R.id.ad_headline);
            View bodyView = adView.findViewById(R.id.ad_body);
            View callToActionView = adView.findViewById(R.id.ad_call_to_action);
            View iconView = adView.findViewById(R.id.ad_app_icon);
            View priceView = adView.findViewById(R.id.ad_price);
            View starRatingView = adView.findViewById(R.id.ad_stars);
            View storeView = adView.findViewById(R.id.ad_store);

            // Every asset view is registered with the NativeAdView before its content is filled,
            // so the SDK knows which views belong to the ad.
            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
            adView.setCallToActionView(callToActionView);
            adView.setIconView(iconView);
            adView.setPriceView(priceView);
            adView.setStarRatingView(starRatingView);
            adView.setStoreView(storeView);

            // The headline has no null branch; its text is set directly and the view always stays
            // visible.
            if (headlineView instanceof TextView) {
                ((TextView) headlineView).setText(nativeAd.getHeadline());
            }

            if (bodyView instanceof TextView) {
                if (nativeAd.getBody() == null) {
                    bodyView.setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) bodyView).setText(nativeAd.getBody());
                    bodyView.setVisibility(View.VISIBLE);
                }
            }

            if (callToActionView instanceof Button) {
                if (nativeAd.getCallToAction() == null) {
                    callToActionView.setVisibility(View.INVISIBLE);
                } else {
                    ((Button) callToActionView).setText(nativeAd.getCallToAction());
                    callToActionView.setVisibility(View.VISIBLE);
                }
            }

            if (iconView instanceof ImageView) {
                if (nativeAd.getIcon() == null) {
                    iconView.setVisibility(View.GONE);
                } else {
                    ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
                    iconView.setVisibility(View.VISIBLE);
                }
            }

            if (priceView instanceof TextView) {
                if (nativeAd.getPrice() == null) {
                    priceView.setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) priceView).setText(nativeAd.getPrice());
                    priceView.setVisibility(View.VISIBLE);
                }
            }

            if (storeView instanceof TextView) {
                if (nativeAd.getStore() == null) {
                    storeView.setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) storeView).setText(nativeAd.getStore());
                    storeView.setVisibility(View.VISIBLE);
                }
            }

            if (starRatingView instanceof RatingBar) {
                if (nativeAd.getStarRating() == null) {
                    starRatingView.setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
                    starRatingView.setVisibility(View.VISIBLE);
                }
            }
            // Called last, after every asset view is registered and filled, so the ad is bound to
            // the finished layout.
            adView.setNativeAd(nativeAd);

        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One try wraps every step. An exception anywhere, such as a missing font asset, skips all
        // later steps, including consent, the receiver and billing setup.
        try {
            // The feature must be requested before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // FLAG_FULLSCREEN is passed as both the value and the mask.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_splash);

            // Wraps the SharedPreferences that gatherConsent reads.
            preferenceManager = PreviewTask.forPreferences(this);
            Context applicationContext = getApplicationContext();
            // The consent wrapper is a lazily created process-wide singleton built from the
            // application context; later activities reuse it.
            if (PreviewTask.consent == null) {
                PreviewTask.consent = new PreviewTask(applicationContext);
            }
            consentManager = PreviewTask.consent;

            progressBar = (ProgressBar) findViewById(R.id.loading_bar);
            loadingText = (TextView) findViewById(R.id.loading_dialog_txt);
            ((TextView) findViewById(R.id.titletext)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mainfont.ttf"));

            mMyApplication = MyApplication.getInstance();

            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Consent handling runs before the receiver and billing client are set up, so an
            // exception thrown here leaves both of them unset.
            gatherConsent();
            registerHomeWatcher();

            SplashCallbacks listener = purchaseListener;
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // The Play Billing library needs enablePendingPurchases before build(). Purchase
            // updates go to purchaseListener.
            this.billingClient = BillingClient.newBuilder(this).setListener(listener).enablePendingPurchases().build();
            // The connection is set up asynchronously, and its setup result goes to a
            // SplashConsentListener tied to this activity.
            this.billingClient.startConnection(new SplashConsentListener(this));

        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error in onCreate: "), "TAG");
        }
    }

    /**
     * A missing consentGiven key reads as false, so on a fresh install the UMP path below runs
     * instead of initializeAds.
     */
    public final void gatherConsent() {
        if (((SharedPreferences) preferenceManager.target).getBoolean("consentGiven", false)) {
            initializeAds();
        } else {
            // No stored consent yet: request a consent information update first.
            SplashCallbacks callback = new SplashCallbacks(this);
            // Throws NullPointerException if onCreate did not assign consentManager.
            consentManager.getClass();
            ConsentRequestParameters consentRequestParams = new ConsentRequestParameters.Builder().build();
            // Success and failure get separate wrappers around the same callback, so both outcomes
            // reach this activity. On success the consent form is shown if one is required.
            ConsentInformation consentInformation = (ConsentInformation) consentManager.target;
            consentInformation.requestConsentInfoUpdate(this, consentRequestParams,
                    () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new EventRelay(callback)),
                    callback::onConsentResult);
        }
    }

    /**
     * Starts the SDK and every ad request for the splash and later screens. When consent is not
     * yet recorded, it posts a ProgressRunnable after 900 ms and returns. Because isStarted is
     * already true by then, any later call to initializeAds on this instance returns at once.
     */
    public final void initializeAds() {
        if (isStarted.getAndSet(true)) return;
        MyApplication myApplication = mMyApplication;
        // mMyApplication is the instance fetched in onCreate; a null instance or an unset consent
        // flag takes the delayed path.
        if (myApplication == null || !myApplication.isConsentGiven()) {
            new Handler().postDelayed(new ProgressRunnable(this, 1), 900);
            return;
        }
        System.out.println("Consent Status: " + mMyApplication.isConsentGiven());

        // Test device ids are a fixed id plus the test_device string resource, copied into a
        // mutable ArrayList for setTestDeviceIds.
        List<String> arrayList = Arrays.asList(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB", getString(R.string.test_device)});

        ArrayList<String> list = new ArrayList<>();
        list.clear();
        if (arrayList != null) {
            list.addAll(arrayList);
        }

        // The SDK-wide request configuration is set before the SDK starts and before any load,
        // so every request below uses it.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).build());

        // Initialization completes asynchronously and its callback does nothing here. The loads
        // below are issued without waiting for it.
        MobileAds.initialize(this, initializationStatus -> { });

        // One shared request serves both the interstitial and the app-open load. It is stored
        // statically so other screens can reach it.
        interstitialCallback = new AdRequest.Builder().build();

        // The interstitial result goes to an InterstitialAdCallback. The app-open result goes to
        // an AdLoadCallback tied to this activity.
        InterstitialAd.load(this, getString(R.string.intertitial_id), interstitialCallback, new InterstitialAdCallback(5));
        AppOpenAd.load(this, getString(R.string.openlaunch), interstitialCallback, new AdLoadCallback(this, 1));

        // Created but not started here; see SplashCountDownTimer for what it does while running.
        countDownTimer = new SplashCountDownTimer(30000L, 50L);
        // getActiveNetworkInfo returns null when no network is active, and the check below treats
        // that as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Native ads are requested only when a network is connected or connecting. Offline, the
        // method goes straight to the 20-second delay and the progress task.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            // Each of the four blocks here has its own try, so a failure in one, such as a missing
            // view id, does not stop the loads after it.
            try {
                adLayout = (LinearLayout) findViewById(R.id.ad_lay1);
                adFrame = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                adContainer = (RelativeLayout) findViewById(R.id.ad_lay);
                scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.ad_scale);
                adImage = (ImageView) findViewById(R.id.ad_image);
                adTitle = (TextView) findViewById(R.id.ad_text);

                adContainer.setOnClickListener(new AdContainerClickListener());
                // The clickable ad container starts hidden.
                adContainer.setVisibility(View.GONE);
                adLayout.setOnClickListener(new AdLayoutClickListener(this));
                // The scale animation repeats until it is cancelled.
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                loadSplashNativeAd();
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
            }

            try {
                // The list is rebuilt and filled before any load starts, so listeners never see a
                // partly filled list.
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

                // Five separate single-ad requests on the homenative unit, each with its own
                // listener; results arrive asynchronously and in any order.
                loadFirstNativeAd();
                loadSecondNativeAd();
                loadThirdNativeAd();
                loadFourthNativeAd();
                loadFifthNativeAd();
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
            }

            try {
                Context context = getApplicationContext();
                String adUnitId = getString(R.string.homenative);
                AppHelper appHelper = new AppHelper(17);
                AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(appHelper).build();
                // loadAds asks for up to five native ads in one call, and each one that arrives is
                // passed to the AppHelper listener.
                adLoader.loadAds(new AdRequest.Builder().build(), 5);
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
            }

            try {
                Context context = getApplicationContext();
                String adUnitId = getString(R.string.smallnative);
                Birthday appCallbacks = new Birthday(17);
                AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(appCallbacks).build();
                // The same batch of up to five ads, here from the smallnative unit, goes to a
                // Birthday listener.
                adLoader.loadAds(new AdRequest.Builder().build(), 5);
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
            }

            // The value depends only on connectivity: online it is 60, offline it is 20.
            this.adDelaySeconds = 60;
        } else {
            this.adDelaySeconds = 20;
        }

        // A fresh single-thread executor is created on each call and shut down once its task ends.
        ExecutorService progressExecutor = Executors.newSingleThreadExecutor();
        progressExecutor.execute(new ProgressRunnable(this, 0));
        progressExecutor.shutdown();
    }

    /**
     * Requests one homenative ad with the application context. The result goes to an
     * AdLoadListener constructed with 0; loadFifthNativeAd uses the same listener type constructed
     * with 1.
     */
    public final void loadFirstNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            AdLoadListener nativeAdInitializer = new AdLoadListener(this, 0);
            AdLoader loadAdCommand = new AdLoader.Builder(context, adUnitId).forNativeAd(nativeAdInitializer).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            loadAdCommand.loadAd(adRequest);
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Same single homenative request as loadFirstNativeAd, with an AdSplashListener as the result
     * handler.
     */
    public final void loadSecondNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            AdSplashListener nativeAdInitializer = new AdSplashListener(this);
            AdLoader loadAdCommand = new AdLoader.Builder(context, adUnitId).forNativeAd(nativeAdInitializer).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            loadAdCommand.loadAd(adRequest);
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Same single homenative request, with a SplashConsentListener handling the native ad;
     * onCreate uses that type for billing setup too.
     */
    public final void loadThirdNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            SplashConsentListener nativeAdInitializer = new SplashConsentListener(this);
            AdLoader loadAdCommand = new AdLoader.Builder(context, adUnitId).forNativeAd(nativeAdInitializer).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            loadAdCommand.loadAd(adRequest);
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Same single homenative request, handled by a TaggedDelegate constructed with 7.
     */
    public final void loadFourthNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            TaggedDelegate nativeAdInitializer = new TaggedDelegate(this, 7);
            AdLoader loadAdCommand = new AdLoader.Builder(context, adUnitId).forNativeAd(nativeAdInitializer).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            loadAdCommand.loadAd(adRequest);
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Same single homenative request, handled by an AdLoadListener constructed with 1.
     */
    public final void loadFifthNativeAd() {
        try {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.homenative);
            AdLoadListener nativeAdInitializer = new AdLoadListener(this, 1);
            AdLoader loadAdCommand = new AdLoader.Builder(context, adUnitId).forNativeAd(nativeAdInitializer).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            loadAdCommand.loadAd(adRequest);
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Leaves the splash screen for the next activity. Any exception is logged rather than thrown,
     * so the caller continues.
     */
    public final void navigateToNextScreen() {
        try {
            isSplashActive = false;
            // The flag defaults to false, so a first run, or one where it was never saved, opens
            // LanguageSelectorActivity.
            boolean isLanguageSelected = MyApplication.getInstance().preferences.getBoolean("isLanguageSelected", false);
            MyApplication.getInstance().preferences.getBoolean("IS_FIRST_RUN", true);

            if (isLanguageSelected) {
                startActivity(new Intent(SplashScreenActivity.this, LaunchPage.class));
            } else {
                startActivity(new Intent(SplashScreenActivity.this, LanguageSelectorActivity.class));
                finish();
            }

            // Unregister errors are printed and not rethrown, so finish still runs afterwards.
            BroadcastReceiver mReceiver = this.homeWatcher;

            try {
                if (mReceiver != null) {
                    unregisterReceiver(mReceiver);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            finish();
        } catch (Exception e3) {
            StringUtils.logError(e3, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Unlike the other loads, this one uses the activity context, and it attaches a
     * PlaceholderFragment as the AdListener for load events.
     */
    public final void loadSplashNativeAd() {
        try {
            String adUnitId = getString(R.string.homenative);
            SplashCallbacks nativeAdInitializer = new SplashCallbacks(this);
            PlaceholderFragment bannerAdCallback = new PlaceholderFragment();
            AdLoader adLoader = new AdLoader.Builder(this, adUnitId).forNativeAd(nativeAdInitializer).withAdListener(bannerAdCallback).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }
    }

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends when system dialogs close,
     * for example on a Home press. The receiver only prints the reason extra.
     */
    public final void registerHomeWatcher() {
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // The receiver is stored in a field so navigateToNextScreen and onDestroy can unregister
        // it.
        this.homeWatcher = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("HomeWatcher: " + intent.getStringExtra("reason"));
            }
        };

        try {
            try {
                BroadcastReceiver mReceiver = this.homeWatcher;
                if (mReceiver != null) {
                    registerReceiver(mReceiver, filter);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("HomeWatcher Error: "), "TAG");
        }
    }

    @Override
    public final void onBackPressed() {
        // backPressCount starts at 0, so unless something raises it to 100, a back press passes
        // this test and System.exit ends the whole process, not just this activity.
        if (backPressCount < 100) {
            System.exit(0);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The billing client is released only when it is ready. It may be null if onCreate
        // threw before creating it.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }

        // After unregistering, the field is cleared, so a later pass through this code does not
        // unregister the same receiver again.
        BroadcastReceiver homeWatcher = this.homeWatcher;
        if (homeWatcher != null) {
            try {
                if (homeWatcher != null) {
                    unregisterReceiver(homeWatcher);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.homeWatcher = null;
        }
    }

    /**
     * Paces the interstitials: while it runs (30 s after an ad) no interstitial is shown; when it
     * ends isLaunchDone is set, so the next action may show one.
     */
    public static final class SplashCountDownTimer extends CountDownTimer {
        /**
         * initializeAds creates this timer with a 30 000 ms span and 50 ms ticks.
         */
        public SplashCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each 50 ms tick clears the flag again, so it stays false for the whole span.
            isLaunchDone = false;
        }

        @Override
        public void onFinish() {
            isLaunchDone = true;
        }
    }
}
