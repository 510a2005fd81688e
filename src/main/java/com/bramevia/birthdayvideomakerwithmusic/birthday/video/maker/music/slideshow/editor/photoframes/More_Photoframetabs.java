/*
 * Hosts a frame-browsing screen: onCreate copies the launching intent's extras into fields, may
 * load a collapsible adaptive banner, and places a FramesTabFragment built from those extras into
 * frame_container. When the fragment reports a pick through onItemSelected, the activity stores
 * the index and name and opens the system content picker for images. The picker's result goes to
 * the MultiCallback registered during construction. The banner AdView exists only after
 * loadBannerAd, and the lifecycle methods pause, resume and destroy it.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callbacks.MultiCallback;

import app.photoframe.FinishOnClickListener;
import app.photoframe.FramesTabFragment;
import app.photoframe.ItemSelectionListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.events.PreviewTask;

import app.ui.AppOpenAdManager;
import app.ui.NetworkUtils;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.util.UUID;

import com.google.android.gms.ads.AdRequest;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import app.databinding.AdServiceProvider;

public class More_Photoframetabs extends AppCompatActivity implements ItemSelectionListener {
    public ImageView backButton;
    /**
     * Static, so every instance shares it and each onCreate overwrites it; getBoolean gives false
     * when the extra is absent.
     */
    public static boolean isDataLoaded = false;
    public String searchedBackground, fromScreen, navigation, orientation;
    public AdServiceProvider binding;

    public DisplayMetrics displayMetrics;
    /**
     * Set by onItemSelected just before the picker opens, so they describe the item behind the
     * pending picker result.
     */
    public int selectedItemIndex;
    public String selectedItemName;
    public final MyApplication myApplication;
    /**
     * Registered in a field initializer, which runs during construction; AndroidX requires
     * registration before the activity is STARTED, so registering later, for example in a click
     * handler, would throw.
     */
    public final ActivityResultLauncher<String> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new MultiCallback(this, 28));
    /**
     * Stays null unless loadBannerAd runs, which is why every lifecycle method null-checks it.
     */
    public AdView adView;
    public RelativeLayout adLayout;
    public FrameLayout adContainer;

    public More_Photoframetabs() {
        myApplication = MyApplication.getInstance();
    }

    /**
     * The extras bundle asks AdMob for a banner that collapses toward the bottom, with a fresh
     * random id on each request. The view is attached to adContainer before loadAd. Any exception
     * is printed and swallowed, and adView may already be assigned at that point.
     */
    public final void loadBannerAd() {
        try {

            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_collapsable_id));
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);

            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

            AdRequest adRequest = builder.build();
            adContainer.addView(adView);
            adView.loadAd(adRequest);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Converts the container width from pixels to dp by dividing by the display density, which is
     * held in the local named widthPixels. Before the first layout the container reports width 0,
     * so the screen width is used instead: 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / widthPixels);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Replaces whatever frame_container holds without adding a back-stack entry. commit is
     * asynchronous, so the fragment attaches later on the main thread.
     */
    public final void showFragment(FramesTabFragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.disallowAddToBackStack();
            fragmentTransaction.commit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * All setup after super.onCreate shares one try block. An intent without extras makes
     * getExtras() return null, so the exception is printed and every later step is skipped,
     * including the banner and the fragment.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

            binding = AdServiceProvider.inflate(getLayoutInflater());
            setContentView(binding.root);

            backButton = binding.backButton;

            TextView titleText = binding.titleText;
            titleText.setText(getResources().getString(R.string.b_pic_fr));

            backButton.setOnClickListener(new FinishOnClickListener(this));

            isDataLoaded = getIntent().getExtras().getBoolean("isDataLoaded");
            // Each string extra falls back to the literal default when it is missing; all four are
            // passed unchanged to the fragment.
            searchedBackground = getIntent().getExtras().getString("searchedbg", "Animals");
            fromScreen = getIntent().getExtras().getString("from", "serachedframe");
            navigation = getIntent().getExtras().getString("navigation", "tobgremove");
            orientation = getIntent().getExtras().getString("orientation", "vertical");

            displayMetrics = getResources().getDisplayMetrics();

            String path = getFilesDir().getAbsolutePath() + File.separator;

            int width = getResources().getDisplayMetrics().widthPixels;

            adLayout = findViewById(R.id.ad_lay);
            adContainer = findViewById(R.id.add_bannerlayout);
            ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            // A banner is requested only when a network is connected or connecting, the
            // application object exists and allows ads, and the static e_2.e flag is false; in any
            // other case both containers are hidden.
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting() && myApplication != null && myApplication.canShowAds() && !com.bumptech.glide.e_2.e) {
                loadBannerAd();
                adContainer.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
            } else {
                adLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
            }


            if (NetworkUtils.isNetworkAvailable(this)) {
                try {
                    showFragment(FramesTabFragment.newInstance(isDataLoaded, searchedBackground, fromScreen, navigation, orientation));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showFragment(FramesTabFragment.newInstance(isDataLoaded, searchedBackground, fromScreen, navigation, orientation));
            }

            // Sets the content layout's height to the full display height in pixels, read from the
            // metrics cached above.
            LinearLayout parentLayout = binding.contentLayout;
            ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
            layoutParams.height = displayMetrics.heightPixels;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Called back by the fragment; stores the pick, then opens the system picker filtered to image
     * MIME types.
     */
    @Override
    public final void onItemSelected(int index, String name) {
        try {

            selectedItemName = name;
            selectedItemIndex = index;
            resultLauncher.launch("image/*");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Finishes the activity outright instead of using the default back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Pauses the banner before the superclass pause; there is nothing to pause when no banner was
     * created.
     */
    @Override
    public final void onPause() {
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
        // Runs on every return. When the flag is false, the banner containers become visible only
        // if onCreate created a banner.
        if (com.bumptech.glide.e_2.e) {
            adContainer.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        } else {
            AppOpenAdManager.adShowing = false;
            if (adView != null) {
                adContainer.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Releases the banner before the activity is torn down.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
