/*
 * Full-screen activity that shows one image, decoded at reduced size, in ImagePreviewFragment,
 * with a row of menu buttons below it. The intent's "from" extra picks the mode: "gallery" takes
 * the file at the given position in New_Gallery.filePaths and offers Share, Delete and Setwall,
 * while any other value reads the "filepath" extra and offers Share and Setwall. Ad state is
 * shared through SplashScreenActivity statics: a banner loads when online and allowed, and a back
 * press may show the shared interstitial first. MenuBar fills the button row after a delay in
 * onCreate, and again on a resume that follows a pause.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.ActivityLauncher;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Openads;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;

import databinding.ViewerBinding;

import android.app.Dialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import listeners.ButtonClickListener;

import menu.MenuBar;

import model.MenuEntry;

import viewer.BackAdCallback;
import viewer.ImagePreviewFragment;

public class ImageViewPager extends AppCompatActivity implements MenuBar.ContainerListener {
    /**
     * Registered in the constructor, before the activity is created.
     */
    public final ActivityLauncher<Intent, ActivityResult> activityLauncher;
    public ViewerBinding binding;
    public static final int DEFAULT_FLAG = 0;
    public MenuBar menuAdapter;
    /**
     * True from onCreate until onPause; onResume uses it to tell a return from a pause apart from
     * the first resume.
     */
    public boolean isActive = false;
    public Dialog dialogHelper;
    public LinearLayout container;
    /**
     * Filled once by initMenuItems; its size becomes the menu row's weight sum.
     */
    public final List<MenuEntry> menuItems = new ArrayList<>();
    public String title;
    public MyApplication myApp = MyApplication.getInstance();
    public SharedPreferences.Editor prefsEditor;
    public int position;
    /**
     * Set from the "from" extra; "gallery" selects the gallery mode in onCreate, initMenuItems and
     * navigateBack.
     */
    public String source;
    public String filePath;
    public Bitmap bitmap;
    public File imageFile;

    public ImageViewPager() {
        activityLauncher = ActivityLauncher.register(this);
    }

    /**
     * Stores both the request and the loaded ad in SplashScreenActivity statics, so every screen
     * shares one interstitial; a failed load sets it to null, which sends onBackPressed to the
     * reload path.
     */
    public final void loadInterstitialAd() {
        try {
            SplashScreenActivity.interstitialRequest = new AdRequest.Builder().build();
            InterstitialAd.load(getApplicationContext(), getString(R.string.intertitial_id), SplashScreenActivity.interstitialRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    SplashScreenActivity.interstitialAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    SplashScreenActivity.interstitialAd = null;
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

       public void loadBannerAd() {
        try {
            FrameLayout adContainer = binding.bannerContainer;
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Turns pixels into dp for the adaptive size: 1080 px at density 2.75 gives 392, with
            // the fraction dropped.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
    @Override
    public void onBackPressed() {
        try {
            if (SplashScreenActivity.interstitialAd != null) {
                // The callback is attached whenever an ad is held, even if the gate below then
                // skips showing it.
                SplashScreenActivity.interstitialAd.setFullScreenContentCallback(new BackAdCallback(this));
            }
            // Same gate as Openads.onStart: it passes for countMode false with adCount 0, or
            // countMode true with adCount above 0.
            if (!SplashScreenActivity.countMode && SplashScreenActivity.adCount == 0 || SplashScreenActivity.countMode && SplashScreenActivity.adCount > 0) {
                if (SplashScreenActivity.interstitialAd != null) {
                    SplashScreenActivity.interstitialAd.show(this);
                    // Makes Openads.onStart skip its app-open ad on the next foreground, and the
                    // return keeps navigateBack out of this call.
                    Openads.adShown = true;
                    return;
                } else {
                    // No ad is ready, so one is requested for a later press and the code falls
                    // through to leave the screen now.
                    loadInterstitialAd();
                }
            }
            navigateBack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            binding = ViewerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            isActive = true;
            prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            binding.actionButton.setOnClickListener(new ButtonClickListener(this));
            // Get screen width
            int screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;

            Intent receiveIntent = getIntent();
            source = receiveIntent.getExtras().getString("from");
            if (source.equals("gallery")) {
                binding.titleText.setText(getResources().getString(R.string.Saved_Images));
                position = receiveIntent.getExtras().getInt("position");
                try {
                    // position indexes New_Gallery.filePaths. A decode failure leaves bitmap
                    // null.
                    bitmap = decodeSampledBitmap(new File(New_Gallery.filePaths.get(position)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    binding.titleText.setText(getResources().getString(R.string.View_Image));
                    filePath = receiveIntent.getExtras().getString("filepath");
                    // A decode failure leaves bitmap null here as well, and that null still
                    // reaches the fragment.
                    bitmap = decodeSampledBitmap(new File(filePath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            RelativeLayout adContainer = binding.adLayout;
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            // The banner needs an active or connecting network and the app's own ad check; without
            // both, the ad area is removed from the layout.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting() && myApp.canShowAds()) {
                loadBannerAd();
                adContainer.setVisibility(View.VISIBLE);
            } else {
                adContainer.setVisibility(View.GONE);
            }
            container = binding.menuLayout;
            Bitmap retrievedBitmap = bitmap;
            ImagePreviewFragment pagerViewFragment = new ImagePreviewFragment();
            // The bitmap reaches the fragment through a static field set before the transaction
            // commits, not through arguments.
            ImagePreviewFragment.bitmap = retrievedBitmap;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, pagerViewFragment);
            fragmentTransaction.commit();
            try {
                initMenuItems();
                // addViewToContainer gives each button weight 1, so a sum equal to the item count
                // splits the width evenly: each of the three gallery buttons gets a third and each
                // of the two others a half.
                container.setWeightSum(menuItems.size());
                Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                menuAdapter = new MenuBar<>(this, menuItems, pagerViewFragment, this, slideUpAnimation, source);
                // After 500 ms the container is emptied and MenuBar, which holds this activity as
                // its ContainerListener, fills it again.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        container.removeAllViews();
                        menuAdapter.populate();
                    }
                }, 500);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void initMenuItems() {
        try {
            // Only the gallery mode gets Delete, placed between Share and Setwall.
            if (source.equals("gallery")) {
                MenuEntry menuItem = new MenuEntry("Share", R.drawable.share_image);
                menuItems.add(menuItem);

                menuItem = new MenuEntry("Delete", R.drawable.delete_image);
                menuItems.add(menuItem);

                menuItem = new MenuEntry("Setwall", R.drawable.wallpaper_image);
                menuItems.add(menuItem);
            } else {
                MenuEntry menuItem = new MenuEntry("Share", R.drawable.share_image);
                menuItems.add(menuItem);
                menuItem = new MenuEntry("Setwall", R.drawable.wallpaper_image);
                menuItems.add(menuItem);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    //Image scaling codes
    public final Bitmap decodeSampledBitmap(File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(file)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            // Determine how much to scale down the image
            int scaleFactor = 1;
            // Doubles the factor while one more halving, in integer division, keeps both sides at
            // least 300 px. A 4000x3000 image goes 1, 2, 4, 8 and stops because 4000/8/2 is 250,
            // so it decodes at 500x375.
            while ((options.outWidth / scaleFactor / 2 >= 300)
                    && (options.outHeight / scaleFactor / 2 >= 300)) {
                scaleFactor *= 2;
            }
            // A fresh Options turns inJustDecodeBounds off for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = scaleFactor;
            // A second stream is opened because the first pass has already read the first one.
            try (FileInputStream imageStream = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(imageStream, null, options);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any I/O or decode exception makes the result null.
            return null;
        }

    }

    public final void navigateBack() {
        // Gallery mode restarts New_Gallery before finishing; any other source only finishes.
        if (source.equals("gallery")) {
            Intent intent=new Intent(getApplicationContext(), New_Gallery.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void addViewToContainer(View element) {
        try {
            // Width 0 with weight 1 lets the row's weight sum decide each button's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            element.setLayoutParams(params);
            container.addView(element);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The Up button takes the same ad-gated back path, and the super call still runs
        // afterward.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so the next onResume rebuilds the menu.
        isActive = false;
    }

    @Override
    public void onResume() {
        try {
            // The first resume after onCreate skips this, since the delayed post there fills the
            // menu.
            if (!isActive) {
                container.removeAllViews();
                menuAdapter.populate();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onResume();
    }

}
