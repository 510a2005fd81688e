/*
 * Shows a just-saved GIF, video or image and offers share targets for it; the file path comes from
 * the "videoUrl" intent extra and the layout and texts are chosen by the "navigation" extra.
 * onCreate builds the views, turns the path into a FileProvider content URI held in shareUri, and
 * hands this activity plus an integer code to listener objects for the icons, buttons and bounce
 * animations. onResume rebuilds the same preview for the same navigation value and uses the
 * playback position that onPause stored in savedPosition. Interstitial display reads static state
 * on SplashScreenActivity (the ad, isLaunchDone, adCount); when no ad is shown, both ad methods
 * carry on at once. onDestroy empties the app's BirthdayVideos/Videos folder.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdEventDispatcher;
import app.callbacks.InterstitialAdCallback;
import app.callbacks.MultiCallback;
import app.templates.TemplateListFragment;
import app.ui.AppOpenAdManager;
import app.ui.DeferredNavigation;
import app.ui.NetworkUtils;
import app.ui.ShareAnimationListener;
import app.ui.SharingClickListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalMediaController;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalVideoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.app.ProgressDialog;




import java.io.File;


/**
 * Every field is public, so any code holding a reference to this activity, such as the listener
 * objects built with `this`, can read or set them.
 */
public class Sharing_act extends AppCompatActivity {
    public Animation whatsappAnim;
    public Animation instaAnim;
    public Animation driveAnim;
    public Animation facebookAnim;
    public Animation moreAnim;
    public Animation snapchatAnim;
    public Animation telegramAnim;
    public ImageView thumbnailImage;
    /**
     * Read only in onResume's fromvideomaker branch: when true, playback starts again right after
     * the video URI is set and the thumbnail background is cleared.
     */
    public boolean isVideoReady = false;
    /**
     * Set true in showAdAndHideSave just before the interstitial is shown; onCreate's
     * fromvideomaker branch checks it together with network state to decide whether to autoplay.
     */
    public boolean isAdPending = false;
    public RelativeLayout adContainer;
    /**
     * Content URI built by FileProvider from videoPath with the authority packageName +
     * ".provider"; it is rebuilt on every onResume and stays null when no branch matches or the
     * path is empty.
     */
    public Uri shareUri;
    /**
     * navigationType is matched against fromgifspage, fromvideomaker, frombgremovepage,
     * fromphotoframes, fromstatusmaker and creationpage; any other value leaves the layout as
     * inflated.
     */
    public String navigationType, videoPath;
    public RelativeLayout successLayout, videoContainer;
    public UniversalVideoView videoView;
    public ImageView previewImage, playButton, facebookIcon,
            whatsappIcon, instaIcon, moreIcon, snapchatIcon, telegramIcon, driveIcon, homeButton;

    public ProgressDialog loadingDialog;
    public ImageButton backButton;
    /**
     * canShowAds() on this instance gates the banner and both interstitial paths, together with
     * the e_2.e flag.
     */
    public final MyApplication appInstance = MyApplication.getInstance();
    public TextView saveTextView, shareTextView, trendingText;
    /**
     * Holds the position that onPause read from the video view; 0 makes onResume skip the
     * seek-and-pause step.
     */
    public int savedPosition = 0;

    /**
     * Must be registered as a field initializer because AndroidX only allows
     * registerForActivityResult before the activity reaches STARTED; the picked content URI goes
     * to a MultiCallback built with this activity and code 26.
     */
    public final ActivityResultLauncher<String> resultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiCallback(this, 26));

    public static final int DEFAULT_CODE = 0;


    /**
     * Static and takes the activity only for its PackageManager; getPackageInfo throws
     * NameNotFoundException for a package that is not found, which is turned into false.
     */
    public static boolean isPackageInstalled(Sharing_act sharing_act, String packageName) {
        PackageManager packageManager = sharing_act.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void launchImagePicker() {
        try {
            this.resultLauncher.launch("image/*");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Set true on entry, again in onResume and whenever this class shows an interstitial;
            // nothing in this class sets it back to false.
            AppOpenAdManager.adShowing = true;
            setContentView(R.layout.activity_sharing);

            PreferenceManager.getDefaultSharedPreferences(this);
            previewImage = (ImageView) findViewById(R.id.shareimage);
            backButton = (ImageButton) findViewById(R.id.back_btn);
            videoView = (UniversalVideoView) findViewById(R.id.videoview);
            videoContainer = (RelativeLayout) findViewById(R.id.main_relative);
            homeButton = (ImageView) findViewById(R.id.back_hom);
            playButton = (ImageView) findViewById(R.id.play_button);
            adContainer = (RelativeLayout) findViewById(R.id.ad_lay);

            // The banner loads only when a network is connected or connecting, canShowAds() is
            // true and e_2.e is false; onResume re-checks the same three conditions.
            if (isNetworkAvailable() && appInstance.canShowAds() && !e_2.e) {
                loadBannerAd();
                adContainer.setVisibility(View.VISIBLE);
            } else {
                adContainer.setVisibility(View.GONE);
            }
            facebookIcon = findViewById(R.id.facebook);
            whatsappIcon = findViewById(R.id.whatsapp);
            instaIcon = findViewById(R.id.insta);
            moreIcon = findViewById(R.id.more_icon);
            snapchatIcon = findViewById(R.id.snapchat);
            telegramIcon = findViewById(R.id.telegram);
            driveIcon = findViewById(R.id.drive);
            trendingText = findViewById(R.id.trending_txt);


            // Each icon gets its own Animation instance from the same bounce resource, so each can
            // carry the separate listener attached further down.
            facebookAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            whatsappAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            instaAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            driveAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            telegramAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            moreAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            snapchatAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // If the intent carries no extras, getExtras() returns null and the outer catch ends
            // onCreate here, before any listener is attached.
            navigationType = getIntent().getExtras().getString("navigation");
            videoPath = getIntent().getExtras().getString("videoUrl");
            successLayout = findViewById(R.id.succsfull);

            saveTextView = (TextView) findViewById(R.id.savetext);
            shareTextView = (TextView) findViewById(R.id.savetext1);

            thumbnailImage = findViewById(R.id.img);

            // Play button gets code 1; the full code table is set up after the switch.
            playButton.setOnClickListener(new SharingClickListener(this, 1));

            shareTextView.setTextSize(18);


            // Failures inside a branch are logged here so the template list and all click and
            // animation listeners below are still set up.
            try {


                // Each case sets the two texts, chooses which of thumbnailImage, videoContainer
                // and previewImage is visible, and builds shareUri for the same file.
                switch (navigationType) {
                    case "fromgifspage":
                        final String text2 = String.valueOf(getResources().getString(R.string.susflsavcregif));
                        final String text3 = String.valueOf(getResources().getString(R.string.SavrShrgif));


                        saveTextView.setText(text2 + "");
                        shareTextView.setText(text3);
                        thumbnailImage.setVisibility(View.GONE);
                        videoContainer.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);
                        // getUriForFile only accepts files under the roots configured for that
                        // provider authority and throws IllegalArgumentException otherwise, which
                        // the catch above logs.
                        shareUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(videoPath));
                        // Glide loads straight from the file path; the crossfade is used only for
                        // GIF previews.
                        Glide.with(getApplicationContext()).load(videoPath)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(previewImage);


                        break;
                    case "fromvideomaker":
                        // Runs before the view has a URI. If an interstitial is shown, isAdPending
                        // is set and the autoplay check below is skipped. If not, it already calls
                        // start and hides the play button, and the check below calls start again
                        // after setVideoURI.
                        showAdAndHideSave();
                        final String text4 = String.valueOf(getResources().getString(R.string.susflsavcrevideo));
                        final String text5 = String.valueOf(getResources().getString(R.string.SavrShrvideo));


                        saveTextView.setText(text4 + "");
                        shareTextView.setText(text5);
                        thumbnailImage.setVisibility(View.GONE);
                        videoContainer.setVisibility(View.VISIBLE);
                        previewImage.setVisibility(View.GONE);

                        UniversalMediaController mediaController = (UniversalMediaController) findViewById(R.id.media_controller);
                        videoView.setMediaController(mediaController);

                        // The media controller comes from the layout and is attached before the
                        // URI is set, so its controls are shown over the video container from the
                        // start.
                        mediaController.showControlsBriefly();

                        // A null or empty path skips thumbnail, URI and playback, leaving shareUri
                        // unset.
                        if (videoPath != null && !videoPath.isEmpty()) {


                            try {
                                // A plain path such as "/x/a.mp4" parses to a URI with no scheme
                                // whose getPath() gives the same string back, which is what
                                // createVideoThumbnail needs.
                                Uri videoUri = Uri.parse(videoPath);

                                shareUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(videoPath));

                                // MINI_KIND asks for a small frame; a null result leaves the view
                                // without a thumbnail background.
                                Bitmap bitmapThumbnail = ThumbnailUtils.createVideoThumbnail(videoUri.getPath(), android.provider.MediaStore.Video.Thumbnails.MINI_KIND);
                                if (bitmapThumbnail != null) {
                                    videoView.setBackground(new BitmapDrawable(getResources(), bitmapThumbnail));
                                }
                                videoView.setVideoURI(videoUri);

                                // Playback waits while an interstitial is being shown
                                if (!(NetworkUtils.isNetworkAvailable(Sharing_act.this) && isAdPending)) {
                                    playButton.setVisibility(View.GONE);
                                    videoView.start();
                                    // The thumbnail was set as the view's background, so it is
                                    // swapped for transparent once playback starts to stop it
                                    // covering the video.
                                    videoView.setBackgroundColor(Color.TRANSPARENT);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        break;
                    // frombgremovepage and fromphotoframes differ only in the first text resource;
                    // both load the image without a crossfade.
                    case "frombgremovepage":
                        final String text6 = String.valueOf(getResources().getString(R.string.susflsavcreframestatus));
                        final String text7 = String.valueOf(getResources().getString(R.string.SavrShrImage));


                        saveTextView.setText(text6 + "");
                        shareTextView.setText(text7);
                        thumbnailImage.setVisibility(View.GONE);
                        videoContainer.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);


                        // The ternary turns a null path into a null File, and the failure that
                        // follows is logged by the catch around the switch.
                        shareUri = FileProvider.getUriForFile(Sharing_act.this, getPackageName() + ".provider", videoPath != null ? new File(videoPath) : null);


                        Glide.with(getApplicationContext()).load(videoPath)
                                .into(previewImage);


                        break;
                    case "fromphotoframes":
                        final String text9 = String.valueOf(getResources().getString(R.string.susflsavcreframe));
                        final String text10 = String.valueOf(getResources().getString(R.string.SavrShrImage));


                        saveTextView.setText(text9 + "");
                        shareTextView.setText(text10);
                        thumbnailImage.setVisibility(View.GONE);
                        videoContainer.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);


                        shareUri = FileProvider.getUriForFile(Sharing_act.this, getPackageName() + ".provider", videoPath != null ? new File(videoPath) : null);


                        Glide.with(getApplicationContext()).load(videoPath)
                                .into(previewImage);

                        break;
                    // Unlike fromvideomaker, this branch shows no ad and never starts playback, so
                    // the video waits for the play button and the play button's visibility is left
                    // unchanged.
                    case "fromstatusmaker":
                        final String text11 = String.valueOf(getResources().getString(R.string.susflsavcrevideo));
                        final String text12 = String.valueOf(getResources().getString(R.string.SavrShrvideo));

                        saveTextView.setText(text11 + "");
                        shareTextView.setText(text12);
                        thumbnailImage.setVisibility(View.GONE);
                        videoContainer.setVisibility(View.VISIBLE);
                        previewImage.setVisibility(View.GONE);
                        UniversalMediaController mediaController2 = (UniversalMediaController) findViewById(R.id.media_controller);
                        videoView.setMediaController(mediaController2);
                        mediaController2.showControlsBriefly();
                        if (videoPath != null && !videoPath.equals("")) {
                            try {
                                shareUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(videoPath));

                                final Uri videoUri2 = Uri.parse(videoPath);


                                android.graphics.Bitmap bitmapThumbnail = ThumbnailUtils.createVideoThumbnail(videoUri2.getPath(), android.provider.MediaStore.Video.Thumbnails.MINI_KIND);
                                // The thumbnail is set here without a null check, unlike the
                                // fromvideomaker branch.
                                videoView.setBackground(new BitmapDrawable(getResources(), bitmapThumbnail));
                                videoView.setVideoURI(videoUri2);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        break;
                    // The media type is chosen by substring, tried in order .gif, .mp4, .jpg.
                    // Example: "clip.gif.mp4" takes the GIF branch, and "a.png" or "A.GIF" match
                    // none, leaving shareUri unset.
                    case "creationpage":
                        successLayout.setVisibility(View.GONE);

                        // Path is printed to standard output, which Android sends to logcat.
                        System.out.println("videokkkkoncr    " + videoPath);


                        if (videoPath.contains(".gif")) {

                            final String text15 = String.valueOf(getResources().getString(R.string.SavrShrgif));

                            shareTextView.setText(text15);
                            thumbnailImage.setVisibility(View.GONE);
                            videoContainer.setVisibility(View.GONE);
                            previewImage.setVisibility(View.VISIBLE);

                            shareUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(videoPath));
                            Glide.with(getApplicationContext()).load(videoPath)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(previewImage);

                        } else if (videoPath.contains(".mp4")) {

                            final String text13 = String.valueOf(getResources().getString(R.string.SavrShrvideo));

                            shareTextView.setText(text13);
                            videoContainer.setVisibility(View.VISIBLE);
                            previewImage.setVisibility(View.GONE);
                            UniversalMediaController mediaController3 = (UniversalMediaController) findViewById(R.id.media_controller);
                            videoView.setMediaController(mediaController3);
                            mediaController3.showControlsBriefly();
                            if (videoPath != null && !videoPath.equals("")) {
                                try {
                                    shareUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(videoPath));

                                    Uri videoUri2 = Uri.parse(videoPath);
                                    videoView.setVideoURI(videoUri2);
                                    // This branch starts playback at once with no interstitial
                                    // check.
                                    playButton.setVisibility(View.GONE);
                                    videoView.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (videoPath.contains(".jpg")) {
                            final String text17 = String.valueOf(getResources().getString(R.string.SavrShrImage));
                            shareTextView.setText(text17);
                            videoContainer.setVisibility(View.GONE);
                            previewImage.setVisibility(View.VISIBLE);
                            shareUri = FileProvider.getUriForFile(Sharing_act.this, getPackageName() + ".provider", videoPath != null ? new File(videoPath) : null);


                            Glide.with(getApplicationContext()).load(videoPath)
                                    .into(previewImage);


                        }


                        break;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The template list fragment is added into R.id.fr2 only when the network is up and
            // LaunchPage.isDataLoaded is true; otherwise its heading is hidden.
            try {
                if (NetworkUtils.isNetworkAvailable(Sharing_act.this)) {
                    if (LaunchPage.isDataLoaded) {
                        trendingText.setText(getResources().getString(R.string.umaylbg));

                        Fragment fragment2 = new TemplateListFragment();
                        Bundle args2 = new Bundle();
                        // Arguments are fixed: start position 0, search term "Birthday", vertical
                        // orientation and the current isDataLoaded value.
                        args2.putInt("position", 0);
                        args2.putString("searchedbg", "Birthday");
                        args2.putString("from", "serachedframe");
                        args2.putString("orientation", "vertical");
                        args2.putString("navigation", "tobgremove");
                        args2.putBoolean("isDataLoaded", LaunchPage.isDataLoaded);
                        fragment2.setArguments(args2);
                        final FragmentManager supportFragmentManager = getSupportFragmentManager();
                        final androidx.fragment.app.FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                        backStackRecord.add(R.id.fr2, fragment2, null);
                        backStackRecord.commit();

                    } else {
                        trendingText.setVisibility(View.GONE);
                    }
                } else {
                    trendingText.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Click codes: home 0, play 1, back 2, facebook 3, whatsapp 4, insta 5, more 6,
            // telegram 7, snapchat 8, drive 9.
            backButton.setOnClickListener(new SharingClickListener(this, 2));
            facebookIcon.setOnClickListener(new SharingClickListener(this, 3));
            whatsappIcon.setOnClickListener(new SharingClickListener(this, 4));
            instaIcon.setOnClickListener(new SharingClickListener(this, 5));
            moreIcon.setOnClickListener(new SharingClickListener(this, 6));
            telegramIcon.setOnClickListener(new SharingClickListener(this, 7));
            snapchatIcon.setOnClickListener(new SharingClickListener(this, 8));
            driveIcon.setOnClickListener(new SharingClickListener(this, 9));

            // Animation codes use a different order from the click codes: facebook 0, whatsapp 1,
            // insta 2, more 3, telegram 4, snapchat 5, drive 6.
            facebookAnim.setAnimationListener(new ShareAnimationListener(this, 0));
            whatsappAnim.setAnimationListener(new ShareAnimationListener(this, 1));
            instaAnim.setAnimationListener(new ShareAnimationListener(this, 2));
            moreAnim.setAnimationListener(new ShareAnimationListener(this, 3));
            loadingDialog = new ProgressDialog(this);
            telegramAnim.setAnimationListener(new ShareAnimationListener(this, 4));
            snapchatAnim.setAnimationListener(new ShareAnimationListener(this, 5));
            driveAnim.setAnimationListener(new ShareAnimationListener(this, 6));

            homeButton.setOnClickListener(new SharingClickListener(this, 0));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the shared interstitial only in two states: launch not done with adCount 0, or launch
     * done with adCount above 0. Example: isLaunchDone false and adCount 1 skips the ad and
     * goToHomeOrExit runs at once. When the ad is shown, the method returns and the
     * DeferredNavigation callback, given goHome and 1, handles what follows.
     */
    public void showAdThenGoHome(int goHome) {
        if (!e_2.e && appInstance.canShowAds()) {
            if (SplashScreenActivity.interstitialAd != null) {
                // The callback is attached whenever an ad exists, even if the state check below
                // then decides not to show it.
                SplashScreenActivity.interstitialAd.setFullScreenContentCallback(new DeferredNavigation(this, goHome, 1));
            }
            if ((!SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount > 0)) {
                if (SplashScreenActivity.interstitialAd != null) {
                    SplashScreenActivity.interstitialAd.show(this);
                    AppOpenAdManager.adShowing = true;
                    return;
                } else {
                    // With no ad loaded, a new one is requested for a later call and navigation
                    // still happens now.
                    loadInterstitialAd();
                }
            }
        }
        goToHomeOrExit(goHome);
    }

    /**
     * Same gating as showAdThenGoHome, but the callback is an AdEventDispatcher with code 11 and
     * the fallback starts the video instead of navigating.
     */
    public void showAdAndHideSave() {
        if (!e_2.e && appInstance.canShowAds()) {
            if (SplashScreenActivity.interstitialAd != null) {
                SplashScreenActivity.interstitialAd.setFullScreenContentCallback(new AdEventDispatcher(this, 11));
            }
            if ((!SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount > 0)) {
                if (SplashScreenActivity.interstitialAd != null) {
                    // Must be set before show so the autoplay check in onCreate sees that an ad is
                    // on screen.
                    isAdPending = true;
                    SplashScreenActivity.interstitialAd.show(this);
                    AppOpenAdManager.adShowing = true;
                    return;
                } else {
                    loadInterstitialAd();
                }
            }
        }
        playButton.setVisibility(View.GONE);
        videoView.start();
        videoView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Converts the resolver's MIME type to an extension and back. Example: "video/mp4" gives "mp4"
     * and then "video/mp4". When no extension comes back, "image/jpeg" is returned.
     */
    public String getUriMimeType(Uri uri) {
        String uriMimeType;
        ContentResolver contentResolver = getContentResolver();
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String extensionFromMimeType = singleton.getExtensionFromMimeType(contentResolver.getType(uri));
        if (extensionFromMimeType != null) {
            uriMimeType = singleton.getMimeTypeFromExtension(extensionFromMimeType);
        } else {
            uriMimeType = "image/jpeg";
        }
        return uriMimeType;
    }

    /**
     * Uses the NetworkInfo API; no active network gives null and so false, and a connection still
     * being set up counts as available.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Stores the new AdRequest in SplashScreenActivity.interstitialCallback despite that field's
     * name; the load is asynchronous and its result goes to InterstitialAdCallback with code 4, so
     * nothing is shown here.
     */
    public void loadInterstitialAd() {
        SplashScreenActivity.interstitialCallback = new AdRequest.Builder().build();
        final String string = getString(R.string.intertitial_id);
        InterstitialAd.load(getApplicationContext(), string, SplashScreenActivity.interstitialCallback, new InterstitialAdCallback(4));
    }


    /**
     * Builds an anchored adaptive banner sized to the screen width in dp. Example: 1080 px at
     * density 2.625 gives 411 dp. The size must be set before loadAd, and the view goes into
     * add_bannerlayout while onCreate toggles ad_lay.
     */
    public void loadBannerAd() {
        try {
            final ViewGroup viewGroup = (FrameLayout) findViewById(R.id.add_bannerlayout);
            final AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.admob_banner_id));
            viewGroup.addView(adView);
                        final AdRequest adRequest = new AdRequest.Builder().build();
            final Display defaultDisplay = getWindowManager().getDefaultDisplay();
            final DisplayMetrics outMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(outMetrics);
            final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 0 only finishes this screen. Code 1 opens LaunchPage with CLEAR_TOP and SINGLE_TOP, so
     * an existing LaunchPage on the back stack is reused and the activities above it are cleared.
     * Any other code does nothing.
     */
    public void goToHomeOrExit(int c) {
        if (c == 0) {
            finish();

        } else if (c == 1) {
            try {
                Intent homeIntent = new Intent(getApplicationContext(), LaunchPage.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(homeIntent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onDestroy() {
        try {

            // The doubled slash is collapsed by java.io.File. Only direct children are deleted,
            // and File.delete fails on a subfolder that still has entries.
            File[] files = new File(getFilesDir(), "/BirthdayVideos//Videos/").listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }



   @Override
    public void onBackPressed() {
       // The ad check runs with code 0, which on its own path only calls finish. When an ad is
       // shown, its listener closes the screen after the ad.
       showAdThenGoHome(0);
    }

    /**
     * onResume also runs straight after onCreate, so on first launch the preview is set up twice
     * in a row.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            AppOpenAdManager.adShowing = true;
            // For fromvideomaker with a saved position, start is called here, but the branch below
            // then seeks to savedPosition and pauses. Example: onPause stored 12000, and the video
            // resumes paused at 12000 with the play button showing.
            if (navigationType.equals("fromvideomaker")) {
                if (videoPath != null && !videoPath.equals("")) {
                    if (savedPosition != 0) {
                        videoView.start();
                    }
                }
            }
            // For fromstatusmaker the video is paused here and paused again after the seek below.
            if(navigationType.equals("fromstatusmaker") ) {
                if (videoPath != null && !videoPath.equals("")) {
                    if (savedPosition != 0) {
                        videoView.pause();
                    }
                }
            }
            if (navigationType != null) {
                shareTextView.setTextSize(18);
            }
            if (navigationType.equals("fromgifspage")) {
                final String text18 = String.valueOf(getResources().getString(R.string.susflsavcregif));
                final String text32 = String.valueOf(getResources().getString(R.string.SavrShrgif));

                saveTextView.setText(text18 + "");
                shareTextView.setText(text32);
                thumbnailImage.setVisibility(View.GONE);
                videoContainer.setVisibility(View.GONE);
                previewImage.setVisibility(View.VISIBLE);


                shareUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(videoPath));

                Glide.with(getApplicationContext()).load(videoPath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(previewImage);

            } else if (navigationType.equals("fromvideomaker")) {
                final String text4 = String.valueOf(getResources().getString(R.string.susflsavcrevideo));
                final String text5 = String.valueOf(getResources().getString(R.string.SavrShrvideo));

                saveTextView.setText(text4 + "");
                shareTextView.setText(text5);
                thumbnailImage.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.GONE);
                UniversalMediaController mediaController = (UniversalMediaController) findViewById(R.id.media_controller);
                videoView.setMediaController(mediaController);
                mediaController.showControlsBriefly();
                if (videoPath != null && !videoPath.equals("")) {
                    try {
                        shareUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(videoPath));

                        Uri videoUri = Uri.parse(videoPath);
                        videoView.setVideoURI(videoUri);
                        // Without isVideoReady the URI is reloaded but playback waits for the play
                        // button or the seek step below.
                        if (isVideoReady) {
                            playButton.setVisibility(View.GONE);
                            videoView.start();
                            videoView.setBackgroundColor(Color.TRANSPARENT);

                        }
                        // The seek comes after setVideoURI because the new URI would otherwise
                        // reset the position.
                        if (savedPosition != 0) {
                            videoView.seekTo(savedPosition);
                            playButton.setVisibility(View.VISIBLE);
                            videoView.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (navigationType.equals("frombgremovepage")) {
                final String text6 = String.valueOf(getResources().getString(R.string.susflsavcreframestatus));
                final String text7 = String.valueOf(getResources().getString(R.string.SavrShrImage));
                saveTextView.setText(text6 + "");
                shareTextView.setText(text7);
                thumbnailImage.setVisibility(View.GONE);
                videoContainer.setVisibility(View.GONE);
                previewImage.setVisibility(View.VISIBLE);


                shareUri = FileProvider.getUriForFile(Sharing_act.this, getPackageName() + ".provider", videoPath != null ? new File(videoPath) : null);


                Glide.with(getApplicationContext()).load(videoPath)

                        .into(previewImage);

            } else if (navigationType.equals("fromphotoframes")) {

                final String text9 = String.valueOf(getResources().getString(R.string.susflsavcreframe));
                final String text10 = String.valueOf(getResources().getString(R.string.SavrShrImage));


                saveTextView.setText(text9);
                shareTextView.setText(text10);
                thumbnailImage.setVisibility(View.GONE);
                videoContainer.setVisibility(View.GONE);
                previewImage.setVisibility(View.VISIBLE);

                shareUri = FileProvider.getUriForFile(Sharing_act.this, getPackageName() + ".provider", videoPath != null ? new File(videoPath) : null);

                Glide.with(getApplicationContext()).load(videoPath)
                        .into(previewImage);

            } else if (navigationType.equals("fromstatusmaker")) {
                final String text11 = String.valueOf(getResources().getString(R.string.susflsavcrevideo));
                final String text12 = String.valueOf(getResources().getString(R.string.SavrShrvideo));


                saveTextView.setText(text11);
                shareTextView.setText(text12);
                thumbnailImage.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.GONE);
                UniversalMediaController mediaController2 = (UniversalMediaController) findViewById(R.id.media_controller);
                videoView.setMediaController(mediaController2);
                mediaController2.showControlsBriefly();
                // This branch does not set the video URI again; it seeks within whatever the view
                // already holds.
                if (savedPosition != 0) {
                    videoView.seekTo(savedPosition);
                    playButton.setVisibility(View.VISIBLE);
                    videoView.pause();
                }

            } else if (navigationType.equals("creationpage")) {
                successLayout.setVisibility(View.GONE);

                System.out.println("videokkkk    " + videoPath);


                if (videoPath.contains(".gif")) {

                    final String text15 = String.valueOf(getResources().getString(R.string.SavrShrgif));

                    shareTextView.setText(text15);
                    videoContainer.setVisibility(View.GONE);
                    previewImage.setVisibility(View.VISIBLE);

                    shareUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(videoPath));
                    Glide.with(getApplicationContext()).load(videoPath)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(previewImage);

                } else if (videoPath.contains(".mp4")) {
                    final String text13 = String.valueOf(getResources().getString(R.string.SavrShrvideo));

                    shareTextView.setText(text13);


                    videoContainer.setVisibility(View.VISIBLE);
                    previewImage.setVisibility(View.GONE);
                    UniversalMediaController mediaController3 = (UniversalMediaController) findViewById(R.id.media_controller);
                    videoView.setMediaController(mediaController3);
                    mediaController3.showControlsBriefly();
                    if (videoPath != null && !videoPath.equals("")) {
                        try {
                            shareUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(videoPath));

                            Uri videoUri2 = Uri.parse(videoPath);
                            videoView.setVideoURI(videoUri2);
                            playButton.setVisibility(View.GONE);
                            videoView.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (videoPath.contains(".jpg")) {
                    final String text17 = String.valueOf(getResources().getString(R.string.SavrShrImage));

                    shareTextView.setText(text17);
                    videoContainer.setVisibility(View.GONE);
                    previewImage.setVisibility(View.VISIBLE);

                    shareUri = FileProvider.getUriForFile(Sharing_act.this, getPackageName() + ".provider", videoPath != null ? new File(videoPath) : null);


                    Glide.with(getApplicationContext()).load(videoPath)
                            .into(previewImage);

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This uses the same condition as onCreate, so a container hidden there for lack of
        // network or ads stays hidden.
        if(e_2.e || !isNetworkAvailable() || !appInstance.canShowAds())
        {
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        // The position is read before pausing so onResume can seek back to the same spot; this
        // runs for every navigation type, including image ones.
        super.onPause();

            savedPosition = videoView.getCurrentPosition();
            videoView.pause();

    }
}
