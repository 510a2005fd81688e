/*
 * Hosts a TemplateFragment in frame_container under a title bar with a back button, and may show a
 * collapsible adaptive AdMob banner at the bottom. onCreate reads the intent extras and decides
 * once whether to build the banner: the network must be connected, the app must allow ads, and the
 * flag e_2.e must be false. It then shows the fragment. onResume re-checks e_2.e each time to hide
 * or reshow the ad views. As TemplateCallback, refresh goes to requestPermission, which opens the
 * system image picker; the picked Uri goes to the MultiCallback registered at construction.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.bgremove;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.MultiCallback;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.templates.BackClickListener;
import templates.PermissionRequester;
import app.templates.TemplateFragment;
import app.templates.TemplateCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.UUID;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ui.AppOpenAdManager;
import app.ui.NetworkUtils;

import app.databinding.AdServiceProvider;

public class More_Bgremovetabs extends AppCompatActivity implements PermissionRequester, TemplateCallback {

    /**
     * Set in onCreate and used there to give contentLayout the full display height in pixels.
     */
    public DisplayMetrics displayMetrics;


    public AdView adView;
    public FrameLayout adContainer;

    public RelativeLayout adLayout;
    /**
     * Static, so the value from the most recent onCreate is shared by all instances and stays
     * readable after this activity finishes.
     */
    public static boolean isDataLoaded;
    public ImageView backButton;
    public MyApplication app;

    public String navigation;
    public AdServiceProvider binding;
    /**
     * registerForActivityResult must run before the activity reaches STARTED, which a field
     * initializer guarantees; each GetContent result, a Uri or null on cancel, is handed to the
     * MultiCallback.
     */
    public final ActivityResultLauncher<String> resultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiCallback(this,9));

    @Override
    public final void requestPermission() {
        try {
            this.resultLauncher.launch("image/*");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A template already downloaded has its layers loaded: the photo is asked for next, as after a download.
    @Override
    public final void refresh() {
        requestPermission();
    }

    public final void loadAdBanner(){
        try {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_collapsable_id));
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Despite its name this holds the display density (pixels per dp), used below to turn
            // pixels into dp.
            float widthPixels = outMetrics.density;
            float adWidthPixels = adContainer.getWidth();
            // Before the first layout pass the container reports width 0, so the full screen width
            // is used instead; for example 1080 px at density 2.75 gives an ad width of 392 dp.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            int adWidth = (int) (adWidthPixels / widthPixels);
            // The SDK picks the banner height for this dp width in the current orientation.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            Bundle extras = new Bundle();
            // These network extras ask for a banner that collapses toward the bottom; each call
            // sends a fresh random request id.
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            AdRequest.Builder preview = new AdRequest.Builder();
            preview.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest adRequest = preview.build();
            // Every call adds another AdView to adContainer. onCreate calls this only
            // once.
            adContainer.addView(adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * replace removes whatever fragment is already in frame_container, and nothing goes on the
     * back stack, so Back reaches onBackPressed and finishes the activity. commit runs
     * asynchronously and throws if state was already saved; the catch only logs that.
     */
    public final void showFragment(TemplateFragment fragment){
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // FLAG_SECURE blocks screenshots and capture of this window on non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            binding = AdServiceProvider.inflate(getLayoutInflater());
            LinearLayout root = binding.root;
            setContentView(root);

            app = MyApplication.getInstance();
            backButton = binding.backButton;
            TextView titleTextView = binding.titleText;
            String title = getResources().getString(R.string.bday_bgr);
            titleTextView.setText(title);
            backButton.setOnClickListener(new BackClickListener(this));

            // The launching intent must carry extras; without them getExtras() is null, the outer
            // catch is reached, and neither the banner nor the fragment is set up. A missing
            // "isDataLoaded" key reads as false.
            isDataLoaded = getIntent().getExtras().getBoolean("isDataLoaded");
            String category = getIntent().getExtras().getString("searchedbg", "Animals");
            String source = getIntent().getExtras().getString("from", "serachedframe");
            navigation = getIntent().getExtras().getString("navigation", "tobgremove");
            String orientation = getIntent().getExtras().getString("orientation", "vertical");

            displayMetrics = getResources().getDisplayMetrics();
            String folder = getFilesDir().getAbsolutePath() + File.separator;
            int deviceWidth = getResources().getDisplayMetrics().widthPixels;

            adLayout = findViewById(R.id.ad_lay);
            adContainer = findViewById(R.id.add_bannerlayout);

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            // isConnectedOrConnecting also counts a connection that is still being set up.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            // app is null-checked before canShowAds is called, so a missing application instance
            // just hides the ads.
            if (isConnected && app != null && app.canShowAds() && !com.bumptech.glide.e_2.e) {
                loadAdBanner();
                adContainer.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
            } else {
                adLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
            }

            boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(this);
            TemplateFragment fragment;
            // Both branches build the same fragment; only this branch has its own catch, while the
            // other relies on the outer one.
            if (isNetworkAvailable) {
                try {
                    fragment = TemplateFragment.newInstance(isDataLoaded, category, source, navigation, orientation);
                    showFragment(fragment);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                showFragment(TemplateFragment.newInstance(isDataLoaded, category, source, navigation, orientation));
            }

            LinearLayout topLayout = binding.contentLayout;
            int imageHeight = displayMetrics.heightPixels;
            // Changing the params field directly takes effect because the first layout pass has
            // not happened yet inside onCreate.
            topLayout.getLayoutParams().height = imageHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly without calling super, so the fragment manager is never asked to pop
        // anything.
        finish();
    }

    @Override
    public final void onPause() {
        // adView is null when onCreate chose not to build a banner.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // This check runs on every resume, so the ad views follow the flag's current value. The
        // else branch makes them visible only when onCreate created a banner.
        if (com.bumptech.glide.e_2.e) {
            adContainer.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        } else {
            // While e_2.e is false, each resume also resets AppOpenAdManager.adShowing to false.
            AppOpenAdManager.adShowing = false;
            if (adView != null) {
                adContainer.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            // The AdView is destroyed before super.onDestroy so its resources are released while
            // the activity still exists.
            adView.destroy();
        }
        super.onDestroy();
    }
}
