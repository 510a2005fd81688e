/*
 * Runs the home screen. onCreate sets the content-list paths, copies the bundled list into app
 * storage, registers five photo pickers and gives each card or icon a LaunchPageClickListener
 * code. With a network it starts three download tasks and loads a native ad. Offline, it fills the
 * four preview rows from a list saved earlier or shows a no-network toast. Bounce animations end
 * in showInterstitialAd, which may show an interstitial before openFeature maps the position to a
 * screen or picker. The preview rows call back through the implemented interfaces, and each
 * callback launches the picker whose MediaPickerCallback mode matches the editor.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.AgeCalculator.AgeCalculator_fragment;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.Birthday_Quotes;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders.Addreminder;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.bgremove.More_Bgremovetabs;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.exit_adds.ExitAddsActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.More_Photoframetabs;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.More_Gifstabs;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.rating.RotationRatingBar;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.More_Statustabs;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.GalleryActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;

import app.animation.AlbumListener;
import app.binding.ActivityLaunchBinding;
import app.callbacks.DialogDismissClickListener;
import app.callbacks.InterstitialAdCallback;
import app.callbacks.MediaLoadTask;
import app.editor.listeners.ItemCallback;
import app.photoframe.ItemSelectionListener;
import app.locale.LocaleHelper;
import app.templates.ClickActionListener;
import app.templates.TemplateCallback;
import app.ui.AppOpenAdManager;
import app.ui.DeferredNavigation;
import app.ui.JsonDownloadTask;
import app.ui.LaunchPageClickListener;
import app.ui.MediaPickerCallback;
import app.ui.NativeAdHolder;
import app.ui.NetworkUtils;
import app.ui2.MultiHolder;
import templates.PermissionRequester;

/**
 * The home screen. It downloads the content list, keeps it where the editors read it, shows the
 * four preview rows, and opens each feature from its card or icon. It hosts the rows as the
 * More_* screens host their lists: a chosen status, frame, GIF or magic background asks for the
 * photo, which then opens that editor.
 */
public class LaunchPage extends AppCompatActivity
        implements ItemCallback, ItemSelectionListener, AlbumListener, PermissionRequester, TemplateCallback {

    /** The downloaded content list: filesDir/Studiodata/Jsondata.txt. */
    public static String jsonDataFilePath;
    /** The bundled copy of the content list: filesDir/Apptrendsdata/Jsondata1.txt. */
    public static String copiedJsonPath;
    public static String assetJsonFilePath;
    /** True once the content list was downloaded (persisted as default pref "result"). */
    public static boolean isDataLoaded = false;
    /**
     * These are static, so each LaunchPage that is created points them at its own views and
     * replaces the previous page's.
     */
    public static ShimmerFrameLayout shimmerLayout;
    public static FloatingActionButton floatingButton;
    /** The floating button's word, hidden with it. */
    public static View floatingLabel;
    public static String launchSource = "launchpage";

    public ActivityLaunchBinding binding;
    public MyApplication appContext;
    public SharedPreferences prefs;
    public SharedPreferences defaultPrefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds this installed app's versionCode, read in onCreate. It stays 0 if the package lookup
     * fails.
     */
    public int serverVersion;
    public int permissionCount = 0;
    /**
     * Chooses which permission showPermissionDialog checks and which row of click codes its
     * buttons get.
     */
    public int permissionFlag = 0;
    /**
     * onRequestPermissionsResult acts only when this is 14.
     */
    public int pendingPermissionAction = 0;
    public Dialog permissionDialog;
    public AppUpdateManager updateManager;
    public CardView cardView;
    public NativeAd nativeAd;
    public FrameLayout adPlaceholder;
    /**
     * The last "moreapps" entry read by loadMoreAppsFromJson. While it is null, the default case
     * of openFeature fetches or shows a toast instead of opening a link.
     */
    public String moreAppsUrl;
    /**
     * Set by onResult and onItemSelected just before a photo picker is launched.
     */
    public String zipName;
    public String categoryName;
    public int categoryPosition;

    public Animation bounceAnimation1, bounceAnimation2, bounceAnimation3, bounceAnimation5, bounceAnimation6,
            bounceAnimation7, bounceAnimation8, bounceAnimation9, bounceAnimation10;

    /** The photo pickers, each with its MediaPickerCallback mode: the editor the photo opens. */
    public ActivityResultLauncher<String> statusPhotoPicker, framePhotoPicker, gifPhotoPicker, backgroundPhotoPicker,
            singlePhotoPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLaunchBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        appContext = MyApplication.getInstance();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        defaultPrefs = prefs;
        prefsEditor = prefs.edit();
        // versionCode of this package. A failed lookup is only logged and leaves serverVersion at
        // 0.
        try {
            serverVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String dirPath = getFilesDir().getAbsolutePath();
        // Both paths are static and are only set here, so the static file writers below need an
        // onCreate to have run first.
        jsonDataFilePath = dirPath + File.separator + "Studiodata" + File.separator + "Jsondata.txt";
        copiedJsonPath = dirPath + File.separator + "Apptrendsdata" + File.separator + "Jsondata1.txt";
        // Both conditions must hold. A saved "result" flag with the file deleted still gives
        // false, so the offline branch never shows rows from a missing list.
        isDataLoaded = prefs.getBoolean("result", false) && new File(jsonDataFilePath).exists();
        // Runs on every launch and overwrites the copy, so it always matches the bundled asset.
        copyAssetJson();

        shimmerLayout = binding.shimmerLayout;
        floatingButton = binding.moreCategButton;
        floatingLabel = findViewById(R.id.more_categ_label);
        adPlaceholder = binding.adPlaceholderLayout;
        cardView = binding.rateAppCard;

        // The pickers are registered here because registerForActivityResult must be called before
        // the activity is started. Each mode number tells MediaPickerCallback which editor flow
        // the picked photo goes on to.
        statusPhotoPicker = registerPhotoPicker(0);
        framePhotoPicker = registerPhotoPicker(1);
        gifPhotoPicker = registerPhotoPicker(2);
        backgroundPhotoPicker = registerPhotoPicker(3);
        singlePhotoPicker = registerPhotoPicker(4);

        // The number given to each bounce is the position its listener acts on when the animation
        // ends. For example, bounceAnimation7 gets 10, which openFeature maps to the frames
        // screen.
        bounceAnimation1 = loadBounce(0);
        bounceAnimation2 = loadBounce(1);
        bounceAnimation3 = loadBounce(2);
        bounceAnimation5 = loadBounce(3);
        bounceAnimation6 = loadBounce(4);
        bounceAnimation7 = loadBounce(10);
        bounceAnimation8 = loadBounce(7);
        bounceAnimation9 = loadBounce(8);
        bounceAnimation10 = loadBounce(9);

        // Each view gets a LaunchPageClickListener with its own code. moreStatusImage and the
        // floating button share code 21, so they act the same.
        binding.videoImageClickCard.setOnClickListener(new LaunchPageClickListener(this, 25));
        binding.singleVideoCard.setOnClickListener(new LaunchPageClickListener(this, 26));
        binding.reminderCard.setOnClickListener(new LaunchPageClickListener(this, 0));
        binding.ageCalCard.setOnClickListener(new LaunchPageClickListener(this, 1));
        binding.messagesCard.setOnClickListener(new LaunchPageClickListener(this, 2));
        binding.moreFrameImage.setOnClickListener(new LaunchPageClickListener(this, 3));
        binding.moreFrameImageOne.setOnClickListener(new LaunchPageClickListener(this, 4));
        binding.moreGifsImage.setOnClickListener(new LaunchPageClickListener(this, 5));
        binding.moreAppsCard.setOnClickListener(new LaunchPageClickListener(this, 13));
        binding.moreStatusImage.setOnClickListener(new LaunchPageClickListener(this, 21));
        binding.moreCategButton.setOnClickListener(new LaunchPageClickListener(this, 21));
        binding.rateAppCard.setOnClickListener(new LaunchPageClickListener(this, 24));
        binding.navDrawerImage.setOnClickListener(new LaunchPageClickListener(this, 22));
        binding.laungageSwitchImage.setOnClickListener(new LaunchPageClickListener(this, 6));
        binding.premiumLottie.setOnClickListener(new LaunchPageClickListener(this, 23));

        // The default soundtrack of the video makers.
        new MediaLoadTask(this).execute(new String[0]);

        try {
            updateManager = AppUpdateManagerFactory.create(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When online, the page fetches the content list with mode 0 and the promoted-apps list
        // with mode 1, runs a third task without a URL, and loads the native ad. The promo URL
        // swaps the file name, so .../birthdaymaker.txt becomes .../pramotionaladds.txt; a link
        // without that name is left unchanged.
        if (NetworkUtils.isNetworkAvailable(this)) {
            String link = MyApplication.getConfig().jsonLink;
            // Without a configured link, the bundled base URL string plus birthdaymaker.txt is
            // used.
            if (link == null) {
                link = getString(R.string.content_base_url) + "birthdaymaker.txt";
            }
            new JsonDownloadTask(this, link, 0).execute();
            new JsonDownloadTask(this, link.replace("birthdaymaker.txt", "pramotionaladds.txt"), 1).execute();
            new JsonDownloadTask(this).execute();
            loadNativeAd();
        } else {
            // Offline, no ad is requested, so its slot is hidden at once.
            hideNativeAdSlot();
            if (isDataLoaded) {
                // Rows are shown only from a list saved by an earlier download.
                showFragments();
            } else {
                shimmerLayout.setVisibility(View.GONE);
                showCustomToast(getResources().getString(R.string.nnet));
            }
        }
        // Reads the more-apps file saved on an earlier run. On a first run the file is absent, the
        // read fails quietly and moreAppsUrl stays null.
        loadMoreAppsFromJson();
    }

    private ActivityResultLauncher<String> registerPhotoPicker(int mode) {
        return registerForActivityResult(new ActivityResultContracts.GetContent(), new MediaPickerCallback(this, mode));
    }

    private Animation loadBounce(int position) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animation.setAnimationListener(new BounceListener(this, position));
        return animation;
    }

    /** Copies the bundled content list to copiedJsonPath, the list read while offline. */
    private void copyAssetJson() {
        try {
            File file = new File(copiedJsonPath);
            // Creates the Apptrendsdata folder. The FileOutputStream below truncates any older
            // copy.
            file.getParentFile().mkdirs();
            try (InputStream in = getAssets().open("birthdaymaker.txt");
                 FileOutputStream out = new FileOutputStream(file)) {
                // Copies in 4096-byte chunks until read returns -1. Try-with-resources closes both
                // streams even when a write fails. Any failure is only logged and leaves a partial
                // or missing copy.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The name LaunchPageClickListener checks the network by; NetworkUtils does the check. */
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static String formatFileSize(LaunchPage launchPage, long size) {
        return Formatter.formatFileSize(launchPage, size);
    }

    /**
     * Replaces the file at path with the text. It makes the parent folders, deletes the old file,
     * writes the bytes in the default charset (UTF-8 on Android) and closes the stream in finally.
     * Errors are thrown to the caller.
     */
    private static void writeFile(String path, String text) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        if (file.exists()) file.delete();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(text.getBytes());
        } finally {
            fos.close();
        }
    }

    /** Saves the downloaded content list where the editors read it. */
    public static void applyJson(LaunchPage launchPage, String json) throws Exception {
        // Uses the static path set in onCreate and ignores launchPage. Before any onCreate the
        // path is null and creating the File throws.
        writeFile(jsonDataFilePath, json);
    }

    /** Saves the promoted apps list read by the exit screen. */
    public static void savePromoFile(LaunchPage launchPage, String json) throws Exception {
        writeFile(launchPage.getFilesDir().getPath() + File.separator + ".AppTrendsto" + File.separator + "pramotionaladds.txt", json);
    }

    /** Saves the more-apps link file, the same file MoreApps reads. */
    public static void saveJsonCache(LaunchPage launchPage, String json) throws Exception {
        // loadMoreAppsFromJson reads from this same path.
        writeFile(launchPage.getFilesDir() + File.separator + "appdata" + File.separator + "Jsondata.txt", json);
    }

    public final void loadMoreAppsFromJson() {
        // Expects a JSON object with a "playstorename" array. The loop overwrites moreAppsUrl each
        // time, so only the last entry's "moreapps" string remains, and an empty array leaves the
        // old value. A missing file, bad JSON or missing key is logged and changes nothing.
        try {
            File file = new File(getFilesDir() + File.separator + "appdata" + File.separator + "Jsondata.txt");
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
            reader.close();
            JSONArray playstoreNameJson = new JSONObject(stringBuilder.toString()).getJSONArray("playstorename");
            for (int i = 0; i < playstoreNameJson.length(); i++) {
                moreAppsUrl = playstoreNameJson.getJSONObject(i).getString("moreapps");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Fills the four preview rows from the content list. */
    public final void showFragments() {
        try {
            // The loading shimmer stops and is hidden before the rows take its place.
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            // All four rows get the same isDataLoaded flag and null for the other arguments.
            // commitAllowingStateLoss lets this run after the activity state was saved, when
            // commit would throw.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fr, app.editor.listeners.StatusTabFragment.newInstance(isDataLoaded, null, null, null, null))
                    .replace(R.id.fr1, app.photoframe.FramesTabFragment.newInstance(isDataLoaded, null, null, null, null))
                    .replace(R.id.fr2, app.animation.AnimationTabsFragment.newInstance(isDataLoaded, null, null, null, null))
                    .replace(R.id.fr3, app.templates.TemplateFragment.newInstance(isDataLoaded, null, null, null, null))
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the screen of a card or icon. */
    public final void openFeature(int position) {
        // Cases 0 to 4 start their own target and return. Cases 5, 10, 7 and 8 break to the shared
        // tail, which passes isDataLoaded to the chosen More_* screen. Every other position, such
        // as 6 or 9, falls to the default.
        try {
            Intent intent;
            switch (position) {
                case 0:
                    startActivity(new Intent(this, GalleryActivity.class));
                    return;
                case 1:
                    // Position 1 asks for a photo with the mode 4 picker instead of opening a
                    // screen.
                    singlePhotoPicker.launch("image/*");
                    return;
                case 2:
                    startActivity(new Intent(this, Addreminder.class));
                    return;
                case 3:
                    startActivity(new Intent(this, AgeCalculator_fragment.class));
                    return;
                case 4:
                    intent = new Intent(this, Birthday_Quotes.class);
                    intent.putExtra("type", "allwishes");
                    startActivity(intent);
                    return;
                case 5:
                    intent = new Intent(this, More_Statustabs.class);
                    break;
                case 10:
                    intent = new Intent(this, More_Photoframetabs.class);
                    break;
                case 7:
                    intent = new Intent(this, More_Bgremovetabs.class);
                    break;
                case 8:
                    intent = new Intent(this, More_Gifstabs.class);
                    break;
                default:
                    // With a known link, ACTION_VIEW opens it. Without one, an online device
                    // starts a download task and an offline device shows a toast.
                    if (moreAppsUrl != null) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsUrl)));
                    } else if (NetworkUtils.isNetworkAvailable(this)) {
                        new JsonDownloadTask(this).execute();
                    } else {
                        showCustomToast(getResources().getString(R.string.nnet));
                    }
                    return;
            }
            intent.putExtra("isDataLoaded", isDataLoaded);
            startActivity(intent);
        } catch (Exception e) {
            // A failed start, such as when no app can open the link, is logged and the tap does
            // nothing.
            Log.e("error", "openFeature: " + e.getMessage());
        }
    }

    public final void loadInterstitialAd() {
        InterstitialAd.load(getApplicationContext(), getString(R.string.intertitial_id), new AdRequest.Builder().build(), new InterstitialAdCallback(0));
    }

    /** Shows the interstitial when pacing allows, then opens the feature; otherwise opens it at once. */
    public final void showInterstitialAd(int position) {
        // Ads are skipped when com.bumptech.glide.e_2.e is true or canShowAds returns false; the
        // feature then opens at once.
        if (!com.bumptech.glide.e_2.e && appContext.canShowAds()) {
            if (SplashScreenActivity.interstitialAd != null) {
                // The callback is given this page and the position, and it is set before show so
                // the ad reports to the current tap.
                SplashScreenActivity.interstitialAd.setFullScreenContentCallback(new DeferredNavigation(this, position, 0));
            }
            // SplashScreenActivity decides the pacing. An ad is due when the launch is not done
            // and adCount is 0, or when the launch is done and adCount is above 0. Example:
            // isLaunchDone true with adCount 0 opens the feature with no ad.
            if ((!SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount == 0) || (SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount > 0)) {
                if (SplashScreenActivity.interstitialAd != null) {
                    // After show, the method returns without calling openFeature, so the position
                    // rests with the DeferredNavigation callback.
                    SplashScreenActivity.interstitialAd.show(this);
                    AppOpenAdManager.adShowing = true;
                    return;
                }
                // The ad is due but none is loaded, so one is requested for a later tap and the
                // feature opens now.
                loadInterstitialAd();
            }
        }
        openFeature(position);
    }

    public final void loadNativeAd() {
        if (com.bumptech.glide.e_2.e || !appContext.canShowAds()) {
            hideNativeAdSlot();
            return;
        }
        try {
            // A preloaded ad in the first slot is used when it has loaded; otherwise a new one is
            // requested. The cast expects a NativeAdHolder, and any exception is only logged.
            if (SplashScreenActivity.nativeAdSlots != null && !SplashScreenActivity.nativeAdSlots.isEmpty()) {
                NativeAdHolder holder = (NativeAdHolder) SplashScreenActivity.nativeAdSlots.get(0);
                if (holder.loaded) {
                    nativeAd = holder.nativeAd;
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_launch, null);
                    populateNativeAdView(nativeAd, adView);
                    binding.adPlaceholderLayout.removeAllViews();
                    binding.adPlaceholderLayout.addView(adView);
                    binding.adLoadText.setVisibility(View.GONE);
                    return;
                }
            }
            // The loaded ad is handed to MultiHolder with code 15 and the placeholder. A failed
            // load hides the whole slot.
            new AdLoader.Builder(this, getString(R.string.homenative))
                    .forNativeAd(new MultiHolder(this, 15, binding.adPlaceholderLayout))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            hideNativeAdSlot();
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** No ad for the slot (premium, offline, no fill): the slot, its "Ad / Loading" too, goes. */
    public final void hideNativeAdSlot() {
        binding.adLayout.setVisibility(View.GONE);
    }

    public final void populateNativeAdView(NativeAd ad, NativeAdView adView) {
        try {
            // The asset views are registered before setNativeAd, which the ads library needs in
            // order to track clicks on them.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            if (ad.getBody() == null) {
                // A missing body or call to action is made INVISIBLE and keeps its space. A
                // missing icon is GONE and its space collapses. The headline is always set.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getBodyView()).setText(ad.getBody());
            }
            if (ad.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
            }
            if (ad.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            }
            adView.setNativeAd(ad);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The rating dialog: 1-3 stars open the feedback dialog, 4-5 the store page. */
    public final void showRateDialog() {
        try {
            BottomSheetDialog bottomDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
            View view = getLayoutInflater().inflate(R.layout.rate_launch, null);
            bottomDialog.setContentView(view);
            LinearLayout dialogYesLayout = view.findViewById(R.id.yes);
            LinearLayout dialogNoLayout = view.findViewById(R.id.no);
            RotationRatingBar ratingBar = view.findViewById(R.id.rotationratingbar_main);
            // The dialog is shown only when the layout has all three views. Yes passes the rating
            // bar and dialog to ClickActionListener with code 4; No gets a dismiss listener with
            // code 2.
            if (dialogYesLayout != null && dialogNoLayout != null && ratingBar != null) {
                dialogYesLayout.setOnClickListener(new ClickActionListener(this, ratingBar, bottomDialog, 4));
                dialogNoLayout.setOnClickListener(new DialogDismissClickListener(bottomDialog, 2));
                bottomDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Explains the photo permission. permissionFlag picks the permission (0 storage up to API 29,
     * 1 READ_MEDIA_IMAGES, 2 user-selected photos); once the system no longer asks, the dialog
     * leads to the app's settings page instead.
     */
    public final void showPermissionDialog() {
        try {
            // Flag 0 checks storage; every other flag, 2 included, checks READ_MEDIA_IMAGES.
            String permission = permissionFlag == 0 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES";
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again. Both cases get the settings layout and
            // the toast.
            boolean toSettings = !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            permissionDialog = new Dialog(this);
            permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            permissionDialog.setContentView(toSettings ? R.layout.launchpagesettingpermission : R.layout.permission_notnow_continue);
            permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            permissionDialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(permissionDialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            permissionDialog.getWindow().setAttributes(layoutParams);
            Button okButton;
            Button cancelButton;
            if (toSettings) {
                okButton = permissionDialog.findViewById(R.id.launch_positive_button_dialog);
                cancelButton = permissionDialog.findViewById(R.id.launch_negative_button_dialog);
            } else {
                TextView deleteText = permissionDialog.findViewById(R.id.delete_text);
                // The &nbsp; entities join the three strings with non-breaking spaces.
                deleteText.setText(Html.fromHtml(getResources().getString(R.string.allow) + "&nbsp;" + getResources().getString(R.string.appname) + "&nbsp;" + getResources().getString(R.string.aloaccess)));
                okButton = permissionDialog.findViewById(R.id.gallery_positive_button_dialog);
                cancelButton = permissionDialog.findViewById(R.id.gallery_negative_button_dialog);
            }
            // The row is chosen by permissionFlag clamped to 0..2. The plain dialog uses the first
            // two codes and the settings dialog the last two. Example: flag 1 gives 12 and 14, or
            // 15 and 16 for settings, and a flag of 5 uses row 2.
            int[][] actions = {{8, 9, 10, 11}, {12, 14, 15, 16}, {17, 18, 19, 20}};
            int[] row = actions[Math.min(Math.max(permissionFlag, 0), 2)];
            okButton.setOnClickListener(new LaunchPageClickListener(this, toSettings ? row[2] : row[0]));
            cancelButton.setOnClickListener(new LaunchPageClickListener(this, toSettings ? row[3] : row[1]));
            permissionDialog.show();
            if (toSettings) {
                Toast.makeText(this, getResources().getString(R.string.pleaseclickallowpermission), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Goes on only for request codes 10, 50 or 55, a granted first result and a pending action
        // of 14. It then takes the ad path to position 5, the status screen. An empty
        // grantResults, as when the request is cancelled, does nothing.
        if ((requestCode == 10 || requestCode == 50 || requestCode == 55)
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && pendingPermissionAction == 14) {
            showInterstitialAd(5);
        }
    }

    public final void showCustomToast(String str) {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
            ((TextView) inflate.findViewById(R.id.text)).setText(str);
            Toast toast = new Toast(getApplicationContext());
            // Shows the custom layout near the bottom, 400 pixels up, for the long duration. A
            // failure is only logged.
            toast.setGravity(Gravity.BOTTOM, 0, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(inflate);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences preferences = MyApplication.getInstance().preferences;
        // Applies the saved language each time the screen returns, with "en" as the default.
        LocaleHelper.setLocale(this, preferences.getString("language_selected", "en"));
        // When com.bumptech.glide.e_2.e is true, the premium icon and the ad slot are hidden here
        // too.
        if (com.bumptech.glide.e_2.e) {
            binding.premiumLottie.setVisibility(View.GONE);
            hideNativeAdSlot();
        }
    }

    /** A status of the home row is ready (as in More_Statustabs): its photo is asked for next. */
    @Override
    public void onResult(int position, String tabName, String zipName) {
        // Stores the zip, a category name such as "Funny Status Maker" for the tab "Funny", and
        // the position, then asks for the photo.
        this.zipName = zipName;
        this.categoryName = tabName + " Status Maker";
        this.categoryPosition = position;
        pickPhoto(statusPhotoPicker);
    }

    /** A frame of the home row is ready (as in More_Photoframetabs). */
    @Override
    public void onItemSelected(int position, String tabName) {
        this.categoryName = tabName;
        this.categoryPosition = position;
        pickPhoto(framePhotoPicker);
    }

    /** A GIF animation of the home row is ready (as in More_Gifstabs). */
    @Override
    public void onAlbumOpened() {
        pickPhoto(gifPhotoPicker);
    }

    /** A magic background of the home row is downloaded (as in More_Bgremovetabs). */
    @Override
    public void requestPermission() {
        pickPhoto(backgroundPhotoPicker);
    }

    /** A magic background of the home row was downloaded before: as after a download. */
    @Override
    public void refresh() {
        // Passes to requestPermission, so both cases launch the background picker.
        requestPermission();
    }

    /**
     * launch can throw, for example when no app handles image content. That is logged and nothing
     * opens.
     */
    private void pickPhoto(ActivityResultLauncher<String> picker) {
        try {
            picker.launch("image/*");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this method does not finish the page; it only opens the exit
        // screen.
        startActivity(new Intent(this, ExitAddsActivity.class));
    }

    /** Runs a card's action once its bounce animation has ended. */
    public static final class BounceListener implements Animation.AnimationListener {
        public final LaunchPage page;
        public final int position;

        public BounceListener(LaunchPage page, int position) {
            this.page = page;
            this.position = position;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Position 6 opens the rating dialog, and 9 goes straight to the default case of
            // openFeature with no ad check. All other positions go through showInterstitialAd
            // first.
            switch (position) {
                case 6:
                    page.showRateDialog();
                    return;
                case 9:
                    page.openFeature(9);
                    return;
                default:
                    page.showInterstitialAd(position);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
