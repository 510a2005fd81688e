/*
 * Hosts one status-tab fragment and, when allowed, a collapsible adaptive AdMob banner at the
 * bottom. onCreate reads the launching intent's extras, hides or builds the banner based on
 * connectivity, the application's ad flag and e_2.e, then puts a StatusTabFragment built from
 * those extras into frame_container. When a selection arrives through onResult, the activity
 * stores the chosen names and index, starts a MultiTask and opens a system image picker whose
 * result goes to a ResultCallback. The pause, resume and destroy callbacks forward to the banner,
 * and onResume applies its visibility again.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.events.PreviewTask;
import app.gallery2.MultiTask;
import app.photoframe.ResultCallback;
import app.editor.listeners.FinishClickListener;
import app.editor.listeners.ItemCallback;
import app.editor.listeners.StatusTabFragment;
import app.ui.AppOpenAdManager;
import app.ui.NetworkUtils;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import app.databinding.AdServiceProvider;
import java.io.File;
import java.util.UUID;

public class More_Statustabs extends AppCompatActivity implements ItemCallback {
    public static File outputFile;
    /**
     * Static, so the value read from the intent in onCreate is shared by every instance of this
     * activity.
     */
    public static boolean isDataLoaded;
    public String zipName;
    public String categoryName;
    public int categoryPosition;
    public ImageView backButton;
    public DisplayMetrics displayMetrics;
    public String searchedBg;
    public FrameLayout adBannerLayout;
    public RelativeLayout adLayout;
    public AdView adView;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. GetContent takes a MIME type string, and the picked content is
     * passed to a ResultCallback built with this activity and 13.
     */
    public final ActivityResultLauncher<String> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ResultCallback(this, 13));
    public AdServiceProvider binding;
    public String fromScreen;
    public String navigation;
    public String orientation;
    /**
     * Can be null, which is why onCreate checks it before calling canShowAds.
     */
    public final MyApplication app = MyApplication.getInstance();

    public final void setupCollapsibleBanner() {
        try {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_collapsable_id));
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            float density = displayMetrics.density;
            // The banner is built from onCreate before layout, so the container's width is usually
            // still 0 here. The screen width is then used instead. For example, 1080 px at density
            // 2.75 gives a 392 dp wide adaptive size.
            float adWidthPixels = adBannerLayout.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = displayMetrics.widthPixels;
            }
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
            adView.setAdSize(adSize);
            Bundle extras = new Bundle();
            // These network extras ask AdMob for a banner that collapses from the bottom. Each
            // call sends a new random request id.
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            AdRequest.Builder previewTask2 = new AdRequest.Builder();
            previewTask2.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest adRequest = previewTask2.build();
            // Any exception here is only printed, and onCreate still marks the containers visible
            // afterwards.
            adBannerLayout.addView(adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showFragment(StatusTabFragment statusTabFragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.frame_container, statusTabFragment);
            // The transaction replaces the fragment without adding a back-stack entry, so Back
            // finishes the activity instead of popping the fragment.
            ft.disallowAddToBackStack();
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // Blocks screenshots and display
            // on non-secure screens for this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            binding = AdServiceProvider.inflate(getLayoutInflater());
            setContentView(binding.root);
            backButton = binding.backButton;
            TextView toolbarTitle = binding.titleText;
            toolbarTitle.setText(getResources().getString(R.string.bst));
            backButton.setOnClickListener(new FinishClickListener(this));
            // getExtras() must not return null. If it does, the outer catch skips the rest of this
            // setup, including the fragment. The string extras fall back to the defaults given
            // when a key is absent.
            isDataLoaded = getIntent().getExtras().getBoolean("isDataLoaded");
            searchedBg = getIntent().getExtras().getString("searchedbg", "Animals");
            fromScreen = getIntent().getExtras().getString("from", "serachedframe");
            navigation = getIntent().getExtras().getString("navigation", "tobgremove");
            orientation = getIntent().getExtras().getString("orientation", "vertical");
            displayMetrics = getResources().getDisplayMetrics();
            getFilesDir().getAbsolutePath();
            int dp2px = getResources().getDisplayMetrics().widthPixels;
            adLayout = findViewById(R.id.ad_lay);
            adBannerLayout = findViewById(R.id.add_bannerlayout);
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Both ad containers are hidden when there is no active or connecting network, no
            // application instance, ads are disallowed, or e_2.e is set.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting() || app == null || !app.canShowAds() || com.bumptech.glide.e_2.e) {
                adLayout.setVisibility(View.GONE);
                adBannerLayout.setVisibility(View.GONE);
            } else {
                setupCollapsibleBanner();
                adBannerLayout.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
            }

            // Both branches show the same fragment. Only the networked branch gives it an inner
            // catch, so any exception there does not skip the height change below.
            if (NetworkUtils.isNetworkAvailable(this)) {
                try {
                    showFragment(StatusTabFragment.newInstance(isDataLoaded, searchedBg, fromScreen, navigation, orientation));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showFragment(StatusTabFragment.newInstance(isDataLoaded, searchedBg, fromScreen, navigation, orientation));
            }
            // Sets the content area to the full display height in pixels. binding must already be
            // inflated and set as the content view.
            binding.contentLayout.getLayoutParams().height = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onResult(int index, String subtitle, String title) {
        try {
            // MultiTask is started with no arguments before the selection is stored.
            new MultiTask(More_Statustabs.this).execute(new String[0]);
            this.zipName = title;
            // For example, a subtitle of "Love" gives "Love Status Maker".
            this.categoryName = subtitle + " Status Maker";
            this.categoryPosition = index;
            ActivityResultLauncher<String> permissionResultSink = this.activityResultLauncher;
            // Opens the picker limited to image MIME types, and the result goes to the
            // ResultCallback registered above.
            permissionResultSink.launch("image/*");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Ends the activity without calling super.
        finish();
    }

    @Override
    public final void onPause() {
        // adView is null when onCreate did not build a banner.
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
        // onResume runs after onCreate. The containers become visible again only when e_2.e is
        // false and onCreate set up the banner, so onCreate's hiding for no network or disabled
        // ads is kept.
        if (com.bumptech.glide.e_2.e) {
            adBannerLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        } else {
            // The AppOpenAdManager.adShowing flag is cleared only on the branch where e_2.e is
            // false.
            AppOpenAdManager.adShowing = false;
            if (adView != null) {
                adBannerLayout.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            // The banner is released before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }
}
