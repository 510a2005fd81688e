/*
 * Hosts a GIF-browsing screen: onCreate reads the launching intent's extras, may load a
 * collapsible adaptive banner, and shows an AnimationTabsFragment built from those extras in
 * frame_container. When the fragment asks for an album through onAlbumOpened, the activity opens
 * the system content picker for images. The result goes to the ResultCallback created with this
 * activity during construction. The banner AdView is created only in loadBannerAd and is then
 * paused, resumed and destroyed in step with the activity.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs;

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

import app.animation.AlbumListener;
import app.animation.AnimationTabsFragment;
import app.animation.FinishClickListener;

import app.photoframe.ResultCallback;

import app.events.PreviewTask;

import app.ui.AppOpenAdManager;
import app.ui.NetworkUtils;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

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

public class More_Gifstabs extends AppCompatActivity implements AlbumListener {

    public AdServiceProvider binding;

    public DisplayMetrics displayMetrics;
    public RelativeLayout adLayout;
    public FrameLayout adContainer;
    public String searchedBackground, fromScreen, navigation, orientation;
    /**
     * Static and shared by all instances; each onCreate overwrites it, and a missing extra yields
     * false.
     */
    public static boolean isDataLoaded = false;
    /**
     * Registration happens while the activity is being constructed, as AndroidX requires before
     * STARTED; calling registerForActivityResult later in the lifecycle would throw.
     */
    public final ActivityResultLauncher<String> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new ResultCallback(this, 7));
    /**
     * Null unless loadBannerAd ran, so each lifecycle override checks it before use.
     */
    public AdView adView;

    public final MyApplication myApplication;

    public More_Gifstabs() {
        myApplication = MyApplication.getInstance();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            // FLAG_SECURE blocks screenshots and display on non-secure outputs for this window.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

            binding = AdServiceProvider.inflate(getLayoutInflater());
            setContentView(binding.root);

            TextView titleText = binding.titleText;
            titleText.setText(getResources().getString(R.string.bday_gs));
            ImageView backButton = binding.backButton;

            backButton.setOnClickListener(new FinishClickListener(this));

            isDataLoaded = getIntent().getExtras().getBoolean("isDataLoaded");
            // Missing string extras take the literal defaults; the fragment receives the values as
            // read.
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
            // Requests a banner only if there is a connected or connecting network, the
            // application object is present and permits ads, and the static e_2.e flag is false;
            // otherwise both ad containers are hidden.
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
                    showFragment(AnimationTabsFragment.newInstance(isDataLoaded, searchedBackground, fromScreen, navigation, orientation));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showFragment(AnimationTabsFragment.newInstance(isDataLoaded, searchedBackground, fromScreen, navigation, orientation));
            }

            // Sizes the content layout to the full display height in pixels.
            LinearLayout parentLayout = binding.contentLayout;
            ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
            layoutParams.height = displayMetrics.heightPixels;

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * The AdMob extras request a banner that collapses toward the bottom and tag each request with
     * a new random UUID. The view joins adContainer before loading. Exceptions are printed and
     * swallowed, and adView may already be set when that happens.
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
     * Yields an anchored adaptive size from a width in dp, dividing pixels by the density stored
     * in the local named widthPixels. An unmeasured container has width 0, so the screen width
     * stands in: 1440 px at density 3.5 gives (int) 411.4 = 411 dp.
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
     * Swaps the fragment into frame_container with no back-stack entry; the commit runs
     * asynchronously on the main thread.
     */
    public final void showFragment(AnimationTabsFragment fragment) {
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
     * Back closes the activity directly.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * The banner is paused ahead of the superclass pause, and only if it exists.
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
        // On each resume a false flag makes the containers visible, provided a banner was loaded
        // in onCreate.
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
     * Destroys the banner, when one was created, before the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Fragment callback that opens the image picker; a launch failure is printed and otherwise
     * ignored.
     */
    @Override
    public final void onAlbumOpened() {
        try {
            resultLauncher.launch("image/*");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
