// Left out of the build: the Google Mobile Ads / UMP / Play Billing internals (AdLoader.Builder, RequestConfiguration, consent update, BillingClient constructor, home-watcher receiver holder) that R8 inlined into the splash; the splash now calls the SDKs' public API.
// Moved unchanged from src/main/java/com/bramevia/birthdayvideomakerwithmusic/birthday/video/maker/music/slideshow/editor/SplashScreenActivity.java (first commit); each block keeps its original line range.

// @@ -28 +33 @@ import app.callbacks.InterstitialAdCallback;
import app.callbacks.MultiCallback;
// @@ -30 +35 @@ import app.callbacks.MultiCallback;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.autofittext.AutofitTextView;
// @@ -32 +37,2 @@ import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slide
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.TaggedTask;
// @@ -36,10 +45,3 @@ import com.google.android.gms.ads.nativead.NativeAdView;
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
// @@ -49,4 +50,0 @@ import app.intent.util.AppHelper;
import app.intent.util.OverlayHelper;

import h.k_2;
import h.p_2;
// @@ -60,5 +57,0 @@ import java.util.concurrent.atomic.AtomicBoolean;
import k8.m_2;

import l7.d_2;
import l7.e_2;

// @@ -67,6 +59,0 @@ import app.util.StringUtils;
import app.dispatch4.f3_2;

import app.editor.bridge.TaggedDelegate;

import o8.a0_2;

// @@ -83,17 +69,0 @@ import app.ui.SplashConsentListener;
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
// @@ -101,6 +71 @@ import app.ui2.FragmentTabBinding;
import v7.b_2;
import v7.i;

import w7.a_2;

import xa.f_2;
// @@ -115 +80 @@ import app.events.PreviewTask;
public class SplashScreenActivity extends k_2 {
// @@ -120 +85 @@ public class SplashScreenActivity extends k_2 {
    public static a_2 interstitialAd = null;
// @@ -125 +90 @@ public class SplashScreenActivity extends k_2 {
    public static e_2 interstitialCallback = null;
// @@ -140,2 +114,2 @@ public class SplashScreenActivity extends k_2 {
    public FragmentTabBinding homeWatcher;
    public md_2 appOpenAd;
// @@ -151 +125 @@ public class SplashScreenActivity extends k_2 {
    public o3.a_2 billingClient;
// @@ -153,2 +127 @@ public class SplashScreenActivity extends k_2 {
    public sg_2 binding;
    public DisplayMetrics displayMetrics;
// @@ -162 +135 @@ public class SplashScreenActivity extends k_2 {
    public static void populateNativeAdView(SplashScreenActivity splashScreenActivity, uo nativeAd, NativeAdView adView) {
// @@ -171,8 +144,8 @@ public class SplashScreenActivity extends k_2 {
            adView.setMediaView(adView.findViewById(R.id_2.ad_media));
            View headlineView = adView.findViewById(R.id_2.ad_headline);
            View bodyView = adView.findViewById(R.id_2.ad_body);
            View callToActionView = adView.findViewById(R.id_2.ad_call_to_action);
            View iconView = adView.findViewById(R.id_2.ad_app_icon);
            View priceView = adView.findViewById(R.id_2.ad_price);
            View starRatingView = adView.findViewById(R.id_2.ad_stars);
            View storeView = adView.findViewById(R.id_2.ad_store);
// @@ -190 +163 @@ public class SplashScreenActivity extends k_2 {
                ((TextView) headlineView).setText(nativeAd.d());
// @@ -196 +169 @@ public class SplashScreenActivity extends k_2 {
                if (nativeAd.b() == null) {
// @@ -199 +172 @@ public class SplashScreenActivity extends k_2 {
                    ((TextView) bodyView).setText(nativeAd.b());
// @@ -205 +178 @@ public class SplashScreenActivity extends k_2 {
                if (nativeAd.c() == null) {
// @@ -208 +181 @@ public class SplashScreenActivity extends k_2 {
                    ((Button) callToActionView).setText(nativeAd.c());
// @@ -215 +188 @@ public class SplashScreenActivity extends k_2 {
                if (nativeAd.c == null) {
// @@ -218 +191 @@ public class SplashScreenActivity extends k_2 {
                    ((ImageView) iconView).setImageDrawable((Drawable) nativeAd.c.c);
// @@ -224 +197 @@ public class SplashScreenActivity extends k_2 {
                if (nativeAd.f() == null) {
// @@ -227 +200 @@ public class SplashScreenActivity extends k_2 {
                    ((TextView) priceView).setText(nativeAd.f());
// @@ -233 +206 @@ public class SplashScreenActivity extends k_2 {
                if (nativeAd.i() == null) {
// @@ -236 +209 @@ public class SplashScreenActivity extends k_2 {
                    ((TextView) storeView).setText(nativeAd.i());
// @@ -242 +215 @@ public class SplashScreenActivity extends k_2 {
                if (nativeAd.h() == null) {
// @@ -245 +218 @@ public class SplashScreenActivity extends k_2 {
                    ((RatingBar) starRatingView).setRating(nativeAd.h().floatValue());
// @@ -253 +226 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -270,2 +243 @@ public class SplashScreenActivity extends k_2 {
            binding = sg_2.a(getLayoutInflater());
            setContentView((RelativeLayout) binding.a);
// @@ -282,3 +254,3 @@ public class SplashScreenActivity extends k_2 {
            progressBar = (ProgressBar) binding.h;
            loadingText = (TextView) binding.g;
            ((AutofitTextView) binding.i_2).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mainfont.ttf"));
// @@ -286,4 +258 @@ public class SplashScreenActivity extends k_2 {
            // Static reads that only make sure these compat classes are initialized.
            p_2 delegateState = h.q.a;
            int widgetState = f3_2.a;
            mMyApplication = MyApplication.c();
// @@ -301 +269,0 @@ public class SplashScreenActivity extends k_2 {
            OverlayHelper showLoading = new OverlayHelper(16);
// @@ -305,4 +273,2 @@ public class SplashScreenActivity extends k_2 {
            // The null check above already guarantees a listener, so the first constructor is
            // always the one used.
            this.billingClient = listener != null ? new o3.a_2(showLoading, this, listener) : new o3.a_2(showLoading, this);
            this.billingClient.d(new SplashConsentListener(this));
// @@ -311 +277 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e, new StringBuilder("Error in onCreate: "), "TAG");
// @@ -328 +294 @@ public class SplashScreenActivity extends k_2 {
            f_2 consentRequestParams = new f_2();
// @@ -330,5 +296,5 @@ public class SplashScreenActivity extends k_2 {
            // reach this activity.
            TaggedTask safeCallback = new TaggedTask(this, 2, callback);
            MultiCallback safeExceptionCallback = new MultiCallback(callback, 10);
            zzj consentInformation = (zzj) preferenceManager.b;
            consentInformation.b(this, consentRequestParams, safeCallback, safeExceptionCallback);
// @@ -349 +315 @@ public class SplashScreenActivity extends k_2 {
        if (myApplication == null || !myApplication.a()) {
// @@ -353 +319 @@ public class SplashScreenActivity extends k_2 {
        System.out.println("Consent Status: " + mMyApplication.a());
// @@ -365,13 +331,3 @@ public class SplashScreenActivity extends k_2 {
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
// @@ -379 +335 @@ public class SplashScreenActivity extends k_2 {
        MobileAds.a(this, new AdsInitializationListener());
// @@ -381,4 +337,3 @@ public class SplashScreenActivity extends k_2 {
        PreviewTask sharedPreferencesHelper = new PreviewTask(23);
        // One shared callback object serves both the interstitial and the app-open load. Both are
        // stored statically so other screens can reach them.
        interstitialCallback = new e_2(sharedPreferencesHelper);
// @@ -386,2 +341,2 @@ public class SplashScreenActivity extends k_2 {
        a_2.a(this, getString(R.string.intertitial_id), interstitialCallback, new InterstitialAdCallback(5));
        md_2.a(this, getString(R.string.openlaunch), interstitialCallback, new AdLoadCallback(this, 1));
// @@ -398,3 +353,3 @@ public class SplashScreenActivity extends k_2 {
                adLayout = (LinearLayout) binding.f;
                adFrame = (FrameLayout) binding.e;
                adContainer = (RelativeLayout) binding.c;
// @@ -402,2 +357,2 @@ public class SplashScreenActivity extends k_2 {
                adImage = (ImageView) binding.d;
                adTitle = (TextView) binding.b;
// @@ -412 +367 @@ public class SplashScreenActivity extends k_2 {
                StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -439 +394 @@ public class SplashScreenActivity extends k_2 {
                StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -447,5 +401,0 @@ public class SplashScreenActivity extends k_2 {
                a0_2.j(context, "context cannot be null");
                o_2 clientFactory = q.f.b;
                ym adapterCreator = new ym();
                clientFactory.getClass();
                g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
// @@ -453,25 +403,2 @@ public class SplashScreenActivity extends k_2 {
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
// @@ -479 +406 @@ public class SplashScreenActivity extends k_2 {
                StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -486,5 +412,0 @@ public class SplashScreenActivity extends k_2 {
                a0_2.j(context, "context cannot be null");
                o_2 clientFactory = q.f.b;
                ym adapterCreator = new ym();
                clientFactory.getClass();
                g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
// @@ -492,23 +414,2 @@ public class SplashScreenActivity extends k_2 {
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
// @@ -516 +417 @@ public class SplashScreenActivity extends k_2 {
                StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -538,5 +438,0 @@ public class SplashScreenActivity extends k_2 {
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
// @@ -544,37 +440,3 @@ public class SplashScreenActivity extends k_2 {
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
// @@ -582 +444 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -593,5 +454,0 @@ public class SplashScreenActivity extends k_2 {
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
// @@ -599,32 +456,3 @@ public class SplashScreenActivity extends k_2 {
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
// @@ -632 +460 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -643,5 +470,0 @@ public class SplashScreenActivity extends k_2 {
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
// @@ -649,32 +472,3 @@ public class SplashScreenActivity extends k_2 {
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
// @@ -682 +476 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -693,5 +486,0 @@ public class SplashScreenActivity extends k_2 {
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
// @@ -699,32 +488,3 @@ public class SplashScreenActivity extends k_2 {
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
// @@ -732 +492 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -743,5 +502,0 @@ public class SplashScreenActivity extends k_2 {
            a0_2.j(context, "context cannot be null");
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, context, adUnitId, adapterCreator).d(context, false);
// @@ -749,32 +504,3 @@ public class SplashScreenActivity extends k_2 {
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
// @@ -782 +508 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -790 +516 @@ public class SplashScreenActivity extends k_2 {
    public final void openNextScreen() {
// @@ -794,2 +520,2 @@ public class SplashScreenActivity extends k_2 {
            boolean isLanguageSelected = ((SharedPreferences) MyApplication.d().b).getBoolean("isLanguageSelected", false);
            ((SharedPreferences) MyApplication.d().b).getBoolean("IS_FIRST_RUN", true);
// @@ -804,2 +530 @@ public class SplashScreenActivity extends k_2 {
            FragmentTabBinding homeWatcher = this.homeWatcher;
            homeWatcher.getClass();
// @@ -810 +534,0 @@ public class SplashScreenActivity extends k_2 {
                ub mReceiver = (ub) homeWatcher.d;
// @@ -812 +536 @@ public class SplashScreenActivity extends k_2 {
                    ((Context) homeWatcher.a).unregisterReceiver(mReceiver);
// @@ -821 +545 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e3, new StringBuilder("Error: "), "TAG");
// @@ -832,4 +555,0 @@ public class SplashScreenActivity extends k_2 {
            o_2 clientFactory = q.f.b;
            ym adapterCreator = new ym();
            clientFactory.getClass();
            g0_2 adLoaderBuilder = (g0_2) new r7.k_2(clientFactory, this, adUnitId, adapterCreator).d(this, false);
// @@ -837,5 +556,0 @@ public class SplashScreenActivity extends k_2 {
            try {
                adLoaderBuilder.t3(new fk(nativeAdInitializer, 1));
            } catch (RemoteException e) {
                i.j(e, "Failed to add google native ad listener");
            }
// @@ -843,36 +558,2 @@ public class SplashScreenActivity extends k_2 {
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
// @@ -880 +561 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e, new StringBuilder("Error: "), "TAG");
// @@ -890,5 +571 @@ public class SplashScreenActivity extends k_2 {
        FragmentTabBinding fragmentTabBinding = new FragmentTabBinding();
        fragmentTabBinding.a = this;
        fragmentTabBinding.b = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.homeWatcher = fragmentTabBinding;
        fragmentTabBinding.c = new AdSplashListener(this);
// @@ -897 +574,6 @@ public class SplashScreenActivity extends k_2 {
        fragmentTabBinding.d = new ub(fragmentTabBinding, 8);
// @@ -900,2 +581,0 @@ public class SplashScreenActivity extends k_2 {
            FragmentTabBinding homeWatcher = this.homeWatcher;
            homeWatcher.getClass();
// @@ -903 +583 @@ public class SplashScreenActivity extends k_2 {
                ub mReceiver = (ub) homeWatcher.d;
// @@ -905 +585 @@ public class SplashScreenActivity extends k_2 {
                    ((Context) homeWatcher.a).registerReceiver(mReceiver, (IntentFilter) homeWatcher.b);
// @@ -911 +591 @@ public class SplashScreenActivity extends k_2 {
            StringUtils.n(e, new StringBuilder("HomeWatcher Error: "), "TAG");
// @@ -929 +609 @@ public class SplashScreenActivity extends k_2 {
        // The billing client is released only when c() reports true. It may be null if onCreate
// @@ -931,2 +611,2 @@ public class SplashScreenActivity extends k_2 {
        if (billingClient != null && billingClient.c()) {
            billingClient.b();
// @@ -936 +616 @@ public class SplashScreenActivity extends k_2 {
        FragmentTabBinding homeWatcher = this.homeWatcher;
// @@ -939,3 +619,2 @@ public class SplashScreenActivity extends k_2 {
                ub mReceiver = (ub) homeWatcher.d;
                if (mReceiver != null) {
                    ((Context) homeWatcher.a).unregisterReceiver(mReceiver);
