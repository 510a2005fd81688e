/*
 * Builds a settings-style screen. It applies the saved language, fills in the version text, the
 * cache size and a gradient title, sends ten row layouts to onClick, and shows a native ad taken
 * either from SplashScreenActivity.nativeAdSlots or from a fresh loadNativeAd request. A JSON file
 * under the app's files directory links handleResponse, which writes it, with refreshList, which
 * reads a moreapps link from it into moreAppsUrl for the more_clk row. onClick dispatches on view
 * id, and its gallery path is gated by storage permissions up to SDK 29. onResume switches the pro
 * rows on com.bumptech.glide.e_2.e and reapplies the locale.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.DialogDismissClickListener;
import app.callbacks.MediaLoadTask;

import com.airbnb.lottie.LottieAnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.TaggedTask;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui.ActionClickListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.launguages.LanguageSelectorActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.rating.RotationRatingBar;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.subscription2.PremiumPageActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.templates.ClickActionListener;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;



import app.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.NativeAdHolder;
import app.ui.NetworkUtils;
import app.ui.MoreAppsClickListener;
import app.ui.ViewRunnable;





import app.locale.LocaleHelper;


/**
 * Activity that also acts as the click listener for its own rows, so all row clicks arrive in
 * onClick and are told apart by view id.
 */
public class MoreApps extends AppCompatActivity implements View.OnClickListener {

    /**
     * Not assigned in the shown code; the ads shown here come from nativeAdSlots or from the
     * loader callback.
     */
    public NativeAd nativeAd;

    /**
     * The four pro views below are toggled together in onResume: when com.bumptech.glide.e_2.e is
     * true the check image and subtitle show, otherwise the join button and title show.
     */
    public ImageView proCheckImage;
    public RelativeLayout joinButtonLayout;
    public TextView proExpTitle, proExpSubtitle;
    public TextView versionText;

    /**
     * Default shared preferences, opened in onCreate; onClick uses them only to persist
     * permissionCount.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Loaded in onCreate from R.anim.scale but not started anywhere in this activity; onClick
     * animates its views directly instead.
     */
    public Animation scaleAnimation;
    public RelativeLayout backLayout;
    public LinearLayout shareLayout, rateLayout, creationLayout, moreLayout, suggestionsLayout, privacyLayout,
            likeUsLayout, premiumLayout, languagesLayout, cacheClearLayout;

    /**
     * Doubles as the default for the stored permissionCount, so a fresh install starts at zero
     * permission requests.
     */
    public static final int pageIndex = 0;

    /**
     * Absolute path of the cached JSON, built in onCreate; null until then, so handleResponse or
     * refreshList called earlier would fail on new File(null).
     */
    public String jsonFilePath;

    /**
     * Stays null until refreshList finds a moreapps entry; the more_clk branch of onClick uses
     * null to decide between opening the link and fetching the data again.
     */
    public String moreAppsUrl;


    public TextView cacheSizeText, adLoadText;

    /**
     * Holds an app update manager from AppUpdateManagerFactory despite its name; it is only
     * created here and not used further in this activity.
     */
    public AppUpdateManager billingHelper;
    /**
     * Shared by the cache-clear dialog and both permission dialogs, so opening one replaces the
     * reference to any earlier one.
     */
    public Dialog dialog;
    public final MyApplication myApp = MyApplication.getInstance();

    public FrameLayout adPlaceholder;

    public TextView birthdayTitleText;
    /**
     * Mirror of the persisted permissionCount, reloaded on each gallery click before it is
     * compared and incremented.
     */
    public int permissionRequestCount = 0;


    /**
     * Sets up the screen in a fixed order. It applies the locale before super.onCreate and
     * setContentView so the strings inflated below use the chosen language, finds the views before
     * updateCacheSize writes into cacheSizeText, and builds jsonFilePath before refreshList reads
     * it. Any exception escapes to the outer catch and is dropped, leaving the screen partly set
     * up.
     */
    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            SharedPreferences sharedPreferences = MyApplication.getInstance().preferences;
            // The language code falls back to "en" when nothing has been chosen yet.
            String languageCode = sharedPreferences.getString("language_selected", "en");
            LocaleHelper.setLocale(getApplicationContext(), languageCode);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_more_apps);


            // ActionClickListener gets mode 5 and the status text view, so the update check can
            // report its result in that text.
            ImageView checkUpdateButton = findViewById(R.id.checkUpdateButton);
            TextView updateStatusTextView = findViewById(R.id.updateStatusTextView);

            billingHelper = AppUpdateManagerFactory.create(this);
            prefs=PreferenceManager.getDefaultSharedPreferences(this);
            prefsEditor=prefs.edit();

            checkUpdateButton.setOnClickListener(new ActionClickListener(this, 5, updateStatusTextView));

            cacheSizeText = findViewById(R.id.cacheSizeTextView);
            updateCacheSize();

            versionText = findViewById(R.id.versionTextView);
            try {
                // versionName comes from the installed package; if the package lookup fails, a
                // fixed "version not found" string is shown instead.
                String versionname = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                versionText.setText(getResources().getString(R.string.vers) + versionname);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                versionText.setText(getResources().getString(R.string.versionnotfound));
            }

            birthdayTitleText = findViewById(R.id.birthotext);
            birthdayTitleText.setText(getResources().getString(R.string.baday_birthday_video_maker));
            // The gradient runs from the top-left corner to (text width, text size), so it spans
            // the whole title once; CLAMP repeats the edge colours past that box.
            float textWidth = birthdayTitleText.getPaint().measureText(getResources().getString(R.string.baday_birthday_video_maker));
            Shader textShader = new LinearGradient(0, 0, textWidth, birthdayTitleText.getTextSize(),
                    new int[]{
                            Color.parseColor("#FF0F63"),
                            Color.parseColor("#478AEA"),
                    },
                    null, Shader.TileMode.CLAMP);
            // The shader is set on the text paint, so it colours the glyphs only and not the view
            // background.
            birthdayTitleText.getPaint().setShader(textShader);

            TextView toolRate = findViewById(R.id.tool_rate);
            proCheckImage = findViewById(R.id.more_procheck);
            joinButtonLayout = findViewById(R.id.btnJoin);
            proExpTitle = findViewById(R.id.proexptitle);
            proExpSubtitle = findViewById(R.id.proexptitle1);
            shareLayout = findViewById(R.id.share_clk);
            rateLayout = findViewById(R.id.rate_clk);
            creationLayout = findViewById(R.id.mycreation);
            moreLayout = findViewById(R.id.more_clk);
            suggestionsLayout = findViewById(R.id.suggestions);
            premiumLayout = findViewById(R.id.birthdayvideopro);
            privacyLayout = findViewById(R.id.privacy);
            likeUsLayout = findViewById(R.id.likeus);
            languagesLayout = findViewById(R.id.laungages);
            cacheClearLayout = findViewById(R.id.cacheclear);
            backLayout = findViewById(R.id.back_clk);

            shareLayout.setOnClickListener(this);
            rateLayout.setOnClickListener(this);
            moreLayout.setOnClickListener(this);
            creationLayout.setOnClickListener(this);
            languagesLayout.setOnClickListener(this);
            cacheClearLayout.setOnClickListener(this);
            suggestionsLayout.setOnClickListener(this);
            premiumLayout.setOnClickListener(this);
            privacyLayout.setOnClickListener(this);
            likeUsLayout.setOnClickListener(this);

            scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
            
            TextView adAttrLabel = findViewById(R.id.adattrid);
            adLoadText = findViewById(R.id.adload);
            this.adPlaceholder = findViewById(R.id.fl_adplaceholder);
            NetworkInfo activeNetInfo = ((ConnectivityManager) getApplicationContext().
                    getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Ads are tried only when a network is connected or connecting, myApp.canShowAds() is
            // true and com.bumptech.glide.e_2.e is false. Otherwise the placeholder and the
            // loading label are hidden.
            if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting() && myApp.canShowAds()
                    && !com.bumptech.glide.e_2.e) {
                // Slot index 1 holds this screen's preloaded ad. If that ad has finished loading
                // it is shown at once; otherwise a new request is made.
                ArrayList arrayList = SplashScreenActivity.nativeAdSlots;
                if (arrayList != null && !arrayList.isEmpty()) {
                    NativeAdHolder nativeAdHolder = (NativeAdHolder) SplashScreenActivity.nativeAdSlots.get(1);
                    if (nativeAdHolder.loaded) {
                        adLoadText.setVisibility(View.GONE);
                        showUnifiedNativeAd(this.adPlaceholder, nativeAdHolder.nativeAd);
                    } else if (activeNetInfo.isConnectedOrConnecting()) {
                        loadNativeAd(this.adPlaceholder);
                    }
                } else if (activeNetInfo.isConnectedOrConnecting()) {
                    loadNativeAd(this.adPlaceholder);
                }
            } else {
                this.adPlaceholder.setVisibility(View.GONE);
                adLoadText.setVisibility(View.GONE);
            }
            // The back row gets MoreAppsClickListener mode 2 instead of this activity, so onClick
            // has no back_clk branch.
            backLayout.setOnClickListener(new MoreAppsClickListener(this,2));

            // The path is <filesDir>/appdata/Jsondata.txt. handleResponse and
            // refreshList both use it, so it must be set before either runs.
            jsonFilePath = getFilesDir() + File.separator + "appdata" + File.separator + "Jsondata.txt";

            // This check needs an active network that is fully connected; the ad check above also
            // accepts one that is still connecting.
            if (isNetworkConnected(MoreApps.this)) {
                try {
                    // MediaLoadTask gets this activity, and refreshList then reads whatever JSON
                    // file is already on disk at that moment.
                    new MediaLoadTask(MoreApps.this).execute(new String[0]);
                    refreshList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the cached JSON with jsonData. It creates the appdata directory if needed and
     * deletes any old file before writing. Bytes use the platform default charset, so refreshList
     * must read the file back with the same default. A write failure is only logged, which leaves
     * the old file deleted or a partial file on disk.
     */
    public static void handleResponse(MoreApps moreApps, String jsonData) {
        FileOutputStream fos = null;
        try {
            File file = new File(moreApps.jsonFilePath);
            file.getParentFile().mkdirs();
            if (file.exists()) file.delete();
            fos = new FileOutputStream(file);
            fos.write(jsonData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns a byte count into a whole number with a unit, dividing by 1024 up to three times with
     * truncation. Digits are then grouped by commas from the right, with no space before the unit.
     * Example: 1,048,000 bytes is 1023 KB after one division, giving "1023KB" plus a comma at
     * position 1, so "1,023KB". 999 bytes stays "999" with no unit. Used only for the storage
     * lines in the feedback mail.
     */
    public static String formatFileSize(long size) {
        String units = null;

        // Determine size and unit
        if (size >= 1024) {
            units = "KB";
            size = size / 1024;
            if (size >= 1024) {
                units = "MB";
                size = size / 1024;
                if (size >= 1024) {
                    units = "GB";
                    size = size / 1024;
                }
            }
        }

        StringBuilder buffer = new StringBuilder(Long.toString(size));
        // Commas go in from the right every three digits, so insertions never shift the positions
        // still to be handled on their left.
        int pointPosition = buffer.length() - 3;
        while (pointPosition > 0) {
            buffer.insert(pointPosition, ',');
            pointPosition -= 3;
        }

        if (units != null) {
            buffer.append(units);
        }

        return buffer.toString();
    }

    /**
     * Returns false when there is no active network or it is only connecting; callers use this to
     * decide whether to fetch the JSON or show the no-network toast.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * Shows the rating bottom sheet only if all three views exist in rate_launch. Yes passes the
     * rating bar and sheet to ClickActionListener mode 5, and No goes to
     * DialogDismissClickListener mode 4. Any failure is dropped silently, so the tap does nothing.
     */
    public final void showRateDialog() {
        try {
            BottomSheetDialog bottomDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.rate_launch, null);
            bottomDialog.setContentView(view);
            LinearLayout dialogYesLayout = view.findViewById(R.id.yes);
            LinearLayout dialogNoLayout = view.findViewById(R.id.no);
            RotationRatingBar ratingBar = view.findViewById(R.id.rotationratingbar_main);

            if (dialogYesLayout != null && dialogNoLayout != null && ratingBar != null) {
                dialogYesLayout.setOnClickListener(new ClickActionListener(this, ratingBar, bottomDialog, 5));
                dialogNoLayout.setOnClickListener(new DialogDismissClickListener(bottomDialog, 4));
                bottomDialog.show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Writes the cache directory size into cacheSizeText, using the largest unit of at least 1.
     * Example: 1,572,864 bytes is at least 1024*1024 but below 1024^3, so it shows "1.50 MB";
     * sizes below 1024 show whole bytes like "512 B". The %.2f format follows the default locale,
     * so the decimal mark can be a comma.
     */
    @SuppressLint("NewApi")
    public final void updateCacheSize() {
        long cacheSize = NetworkUtils.getDirectorySize(getCacheDir());

        String cacheSizeString;

        // 1024*1024*1024 is 1,073,741,824, which still fits in an int, and is widened to long for
        // the comparison.
        if (cacheSize >= (1024 * 1024 * 1024)) {
            double sizeInGB = (double) cacheSize / (1024 * 1024 * 1024);
            cacheSizeString = String.format("%.2f GB", sizeInGB);
        } else if (cacheSize >= (1024 * 1024)) {
            double sizeInMB = (double) cacheSize / (1024 * 1024);
            cacheSizeString = String.format("%.2f MB", sizeInMB);
        } else if (cacheSize >= 1024) {
            double sizeInKB = (double) cacheSize / 1024;
            cacheSizeString = String.format("%.2f KB", sizeInKB);
        } else {
            cacheSizeString = String.format("%d B", cacheSize);
        }
        cacheSizeText.setText(cacheSizeString);
    }

    /**
     * An empty cache (size exactly 0) only gets a custom toast 450 px above the bottom. Otherwise
     * a full-width confirm dialog opens, with Confirm on MoreAppsClickListener mode 0 and Cancel
     * on mode 1. updateCacheSize is not called here.
     */
    public final void showCacheClearDialog() {
        long size = NetworkUtils.getDirectorySize(getCacheDir());
        if (size == 0L) {
            try {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toastreward, findViewById(R.id.custom_toast_container));
                TextView text = layout.findViewById(R.id.toast_text);
                String message = getResources().getString(R.string.cacheclearedalready);
                text.setText(message);
                Toast toast = new Toast(getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 450);
                toast.show();
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("showCustomToast: "), "TAG");
            }
        } else {
            dialog = new Dialog(MoreApps.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom_cache_cleardata);

            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCanceledOnTouchOutside(true);

            // The current attributes are copied first so that only the width changes, to full
            // screen width.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);

            Button yesBtn = (Button) dialog.findViewById(R.id.btnConfirm);
            Button noBtn = (Button) dialog.findViewById(R.id.btnCancel);


            yesBtn.setOnClickListener(new MoreAppsClickListener(this,0));
            noBtn.setOnClickListener(new MoreAppsClickListener(this,1));
            dialog.show();
        }
    }

    /**
     * Builds a feedback mail. The body has the app version, the device manufacturer, model, brand,
     * Android release and SDK level, then total, used and free external storage via
     * formatFileSize, then a closing notice. The chooser is limited to a fixed mail package, and
     * any failure, including no matching app, ends in the request-failed toast.
     */
    public final void sendFeedbackEmail() {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            String[] TO = new String[]{"help@support.example"};
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.appname));

            String versionname;

            // If the version lookup fails, EXTRA_TEXT is never set, so the later getStringExtra
            // returns null for the first part of the body.
            try {
                versionname = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.appversion) + versionname + getResources().getString(R.string.pleasewritefeed));
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TAG", "opengmail: " + e.getMessage());
            }

            String deviceInfo = "";
            deviceInfo += getResources().getString(R.string.manfacture) + Build.MANUFACTURER + "\n";
            deviceInfo += getResources().getString(R.string.devicemodel) + Build.MODEL + "\n";
            deviceInfo += getResources().getString(R.string.devicebrand) + Build.BRAND + "\n";
            deviceInfo += getResources().getString(R.string.androidversion) + Build.VERSION.RELEASE + "\n";
            deviceInfo += getResources().getString(R.string.sdkversion) + Build.VERSION.SDK_INT + "\n";

            String privacyInfo = getResources().getString(R.string.dontfear);




            File fdipper = Environment.getExternalStorageDirectory();

            //get the physical size of our disk
            long diskTotalSize = fdipper.getTotalSpace();

            //get free space
            long diskFreeSize = fdipper.getFreeSpace();

            // Used space is total minus free for the primary external storage volume.
            long diskUseSize = diskTotalSize - diskFreeSize;

            String memoryInfo = getResources().getString(R.string.storagetotal) + MoreApps.formatFileSize(diskTotalSize) + "\n";
            memoryInfo += getResources().getString(R.string.storageused) + MoreApps.formatFileSize(diskUseSize) + "\n";
            memoryInfo += getResources().getString(R.string.storagefree) + MoreApps.formatFileSize(diskFreeSize) + "\n";


            // The text extra is read back and set again so that the device and storage details are
            // appended after the version line.
            String originalText = emailIntent.getStringExtra(Intent.EXTRA_TEXT);
            String newText = originalText + "\n\n" + deviceInfo + memoryInfo + privacyInfo;
            emailIntent.putExtra(Intent.EXTRA_TEXT, newText);

            emailIntent.setType("text/html");
            emailIntent.setPackage("com.google.android.gm");
            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.sendmail)));
        } catch (Exception e) {
            Toast.makeText(MoreApps.this, getResources().getString(R.string.requestfailta), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds each asset of the ad to its view in the NativeAdView. Body, call to action, price,
     * store and stars become INVISIBLE when missing, which keeps their space, while a missing icon
     * becomes GONE. setNativeAd comes after all views are registered and filled. Any exception is
     * printed and leaves the view partly bound.
     */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        try {
            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);
            // Images the ad puts into the media view keep their aspect ratio.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    if (child instanceof ImageView) {
                        ((ImageView) child).setAdjustViewBounds(true);
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                }
            });

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // Registering the ad last lets the ad object see the finished views it tracks for
            // impressions and clicks.
            adView.setNativeAd(nativeAd);

            // The loading label is hidden only after a successful bind; an exception above skips
            // this line.
            adLoadText.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached JSON line by line into one string, parses it, and takes "moreapps" from
     * each object in the "playstorename" array. Because the loop overwrites moreAppsUrl, the last
     * entry wins. A missing file, bad JSON or missing key is only printed, leaving moreAppsUrl
     * unchanged.
     */
    public final void refreshList() {
        try {
            File file = new File(jsonFilePath);
            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new FileReader(file));

            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append('\n');
            }

            reader.close();

            String jsonString = stringBuilder.toString();
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray playstoreNameJson = jsonObject.getJSONArray("playstorename");

            for (int i = 0; i < playstoreNameJson.length(); i++) {
                JSONObject jsonObject1 = playstoreNameJson.getJSONObject(i);
                moreAppsUrl = jsonObject1.getString("moreapps");
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests a fresh native ad for the ad unit id in the string resources. TaggedTask mode 9,
     * holding this activity and the frame, is the loaded-ad callback, so displaying the result is
     * up to that class. Exceptions while building or starting the request are logged.
     */
    public final void loadNativeAd(FrameLayout frameLayout) {
        try {
            String adUnitId = getString(R.string.admob_content_unit_id);
            TaggedTask loadedListener = new TaggedTask(this, 9, frameLayout);
            AdLoader adLoader = new AdLoader.Builder(this, adUnitId).forNativeAd(loadedListener).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("refreshAd: "), "TAG");
        }
    }

    /**
     * Inflates ad_unified, fills its NativeAdView with the given ad, then replaces whatever the
     * frame held (for example the loading layout) with the new view.
     */
    public final void showUnifiedNativeAd(FrameLayout frameLayout, NativeAd uoVar) {
        try {
            View adView = getLayoutInflater().inflate(R.layout.ad_unified, null);
            populateNativeAdView(uoVar, (NativeAdView) adView.findViewById(R.id.ad));
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
            frameLayout.invalidate();
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("showUnifiedNativeAd2: "), "TAG");
        }
    }

    /**
     * Shows str in the cust_toast layout for a long duration; the more_clk branch uses it for the
     * no-network message.
     */
    public final void showCustomToast(String str) {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.cust_toast, findViewById(R.id.toast_layout_root));
            ((TextView) inflate.findViewById(R.id.text)).setText(str);
            Toast toast = new Toast(getApplicationContext());
            // The toast sits 400 px up.
            toast.setGravity(Gravity.BOTTOM, 0, 400);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(inflate);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View view) {
        // Every tapped view shrinks to 95% over 100 ms, and ViewRunnable mode 0 runs when that
        // finishes; the switch below runs at once and does not wait for the animation.
        view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction(new ViewRunnable(view, 0));

        int id = view.getId();

        if (id == R.id.likeus) {
            try {
                // The package lookup only tests whether that app is installed: if it is, the page
                // opens through the app's own link scheme; if not, NameNotFoundException sends it
                // to the web address.
                getPackageManager().getPackageInfo("com.facebook.katana", 0);
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/example.page/")));
            } catch (PackageManager.NameNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/example.page/")));
            }
        } else if (id == R.id.share_clk) {
            try {
                String resources1 = getString(R.string.sharetp);
                String resources2 = getString(R.string.sharetc);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // An empty subject is set, and the text is the two share strings joined by one
                // space.
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, resources1 + " " + resources2);
                startActivity(Intent.createChooser(intent, getTitle()));
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("onClick: "), "TAG");
            }
        } else if (id == R.id.mycreation) {
            // Count of earlier permission prompts, persisted so the system prompt is tried only
            // once across launches.
            permissionRequestCount = prefs.getInt("permissionCount", pageIndex);
            // Above SDK 29 the gallery opens with no storage permission check at all.
            if (android.os.Build.VERSION.SDK_INT > 29) {
                try {
                    startActivity(new Intent(this, New_Gallery.class));
                } catch (Exception e) {
                    StringUtils.logError(e, new StringBuilder("onClick: "), "TAG");
                }
                return;
            }
            // Either read or write permission is enough to open the gallery.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    startActivity(new Intent(this, New_Gallery.class));
                } catch (Exception e) {
                    StringUtils.logError(e, new StringBuilder("onClick: "), "TAG");
                }
                return;
            }
            // First attempt: bump and save the count before asking, so every later click skips
            // this branch. The result arrives in onRequestPermissionsResult with code 10.
            if (permissionRequestCount < 1) {
                permissionRequestCount += 1;
                prefsEditor.putInt("permissionCount", permissionRequestCount).apply();
                ActivityCompat.requestPermissions(this,new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
                return;
            }
            // With no rationale to show for either permission after an earlier request, the system
            // will not prompt again, so a dialog with MoreAppsClickListener modes 5 and 6 is shown
            // with a toast asking the user to allow the permission.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,android.Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                dialog = new Dialog(MoreApps.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.launchpagesettingpermission);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);

                Button ok_btn = dialog.findViewById(R.id.launch_positive_button_dialog);
                Button cancel_btn = dialog.findViewById(R.id.launch_negative_button_dialog);

                ok_btn.setOnClickListener(new MoreAppsClickListener(this,5));
                cancel_btn.setOnClickListener(new MoreAppsClickListener(this,6));

                dialog.show();

                Toast.makeText(MoreApps.this, getResources().getString(R.string.pleaseclickallowpermission), Toast.LENGTH_LONG).show();
                return;
            }
            // Otherwise a rationale can still be shown, so the not-now/continue dialog opens with
            // MoreAppsClickListener modes 3 and 4.
            dialog = new Dialog(MoreApps.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permission_notnow_continue);
            Window window = dialog.getWindow();
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(d);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);

            TextView delete_text = dialog.findViewById(R.id.delete_text);

            try {
                // &nbsp; joins the app name to the words around it so the line does not break
                // inside the phrase.
                delete_text.setText(Html.fromHtml(getResources().getString(R.string.allow) + "&nbsp;" + getResources().getString(R.string.appname) + "&nbsp;" + getResources().getString(R.string.aloaccess)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Button ok_btn = dialog.findViewById(R.id.gallery_positive_button_dialog);
            Button cancel_btn = dialog.findViewById(R.id.gallery_negative_button_dialog);

            ok_btn.setOnClickListener(new MoreAppsClickListener(this,3));
            cancel_btn.setOnClickListener(new MoreAppsClickListener(this,4));

            dialog.show();
        } else if (id == R.id.laungages) {
            try {
                startActivity(new Intent(getApplicationContext(), LanguageSelectorActivity.class));
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("onClick: "), "TAG");
            }
        } else if (id == R.id.rate_clk) {
            try {
                showRateDialog();
            } catch (Exception e) {
            }
        } else if (id == R.id.more_clk) {
            try {
                // With a link from refreshList, the link is opened directly. Without one, the JSON
                // is fetched again if online, or a no-network toast shows, so a second tap can
                // succeed once the data has arrived.
                if (moreAppsUrl!= null){
                    Uri uri = Uri.parse(moreAppsUrl);
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.setData(uri);
                    startActivity(launchIntent);
                }else {
                    if (isNetworkConnected(MoreApps.this)){
                        new MediaLoadTask(MoreApps.this).execute(new String[0]);
                    }else {
                        showCustomToast(getResources().getString(R.string.nnet));
                    }
                }
            } catch (Exception e) {
                // If the direct launch failed, the same link is tried again through a chooser, and
                // the original exception is logged only in this case.
                if (moreAppsUrl!= null){
                    Uri uri = Uri.parse(moreAppsUrl);
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                    launchIntent.setData(uri);
                    startActivity(Intent.createChooser(launchIntent, getTitle()));
                    StringUtils.logError(e, new StringBuilder("onClick: "), "TAG");
                }else {
                    if (isNetworkConnected(MoreApps.this)){
                        new MediaLoadTask(MoreApps.this).execute(new String[0]);
                    }else {
                        showCustomToast(getResources().getString(R.string.nnet));
                    }
                }
            }
        } else if (id == R.id.suggestions) {
            try {
                sendFeedbackEmail();
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("onClick: "), "TAG");
            }
        } else if (id == R.id.privacy) {
            try {
                startActivity(new Intent(this, Privacy_policy.class));
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("onClick: "), "TAG");
            }
        } else if (id == R.id.birthdayvideopro) {
            try {
                startActivity(new Intent(getApplicationContext(), PremiumPageActivity.class));
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("onClick: "), "TAG");
            }
        } else if (id == R.id.cacheclear) {
            try {
                showCacheClearDialog();
            } catch (Exception e) {
                StringUtils.logError(e, new StringBuilder("onClick: "), "TAG");
            }
        }
    }

    /**
     * Handles only request code 10 from the gallery prompt. The gallery opens only when the first
     * result, the read permission, was granted; a denial or an empty result (the request was
     * interrupted) does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    try {
                        startActivity(new Intent(this, New_Gallery.class));
                    } catch (Exception e) {
                        StringUtils.logError(e, new StringBuilder("onRequestPermissionsResult: "), "TAG");
                    }
                    return;
                }
                return;
            default:
                break;
        }
    }

    /**
     * Runs on each return to the screen, so the pro views follow com.bumptech.glide.e_2.e even
     * after it changes while another screen is open.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (com.bumptech.glide.e_2.e) {
            try {
                // The one-time flag is kept in a separate "MyPrefs" file, not in the default
                // preferences used for permissionCount.
                SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
                boolean isDialogShown = preferences.getBoolean("isDialogShown", false);

                if (!isDialogShown) {
                    // Dialog has not been shown before, show it
                    Dialog dialog = new Dialog(MoreApps.this);
                    LayoutInflater inflater = LayoutInflater.from(MoreApps.this);
                    View dialogView = inflater.inflate(R.layout.dialog_fullscreen, null);
                    dialog.setContentView(dialogView);
                    // Not cancelable, so Done is the only way out, and the flag is saved only when
                    // Done is tapped; closing the activity another way shows the dialog again next
                    // time.
                    dialog.setCancelable(false);

                    RelativeLayout doneButton = dialog.findViewById(R.id.btnDonepro);
                    // Done records that the one-time dialog was shown, then closes it.
                    doneButton.setOnClickListener(v -> {
                        preferences.edit().putBoolean("isDialogShown", true).apply();
                        dialog.dismiss();
                    });

                    // A transparent, full-width, full-height window lets the layout and its
                    // falling animation cover the whole screen.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        window.setAttributes(layoutParams);
                    }

                    LottieAnimationView lottieAnimationView = dialogView.findViewById(R.id.lottieAnimationView);
                    lottieAnimationView.setAnimation(R.raw.falling);
                    lottieAnimationView.playAnimation();

                    dialog.show();
                }
            } catch (Exception e) {
                // Any failure while building the dialog is logged with a fixed message, and the
                // pro views below are still switched.
                Log.e("Error", "e");
            }

            proCheckImage.setVisibility(View.VISIBLE);
            joinButtonLayout.setVisibility(View.GONE);
            proExpTitle.setVisibility(View.GONE);
            proExpSubtitle.setVisibility(View.VISIBLE);
        } else {
            proCheckImage.setVisibility(View.GONE);
            joinButtonLayout.setVisibility(View.VISIBLE);
            proExpTitle.setVisibility(View.VISIBLE);
            proExpSubtitle.setVisibility(View.GONE);
        }

        // The locale is reapplied on every resume, here on the activity context instead of the
        // application context used in onCreate.
        SharedPreferences shrdpref = MyApplication.getInstance().preferences;
        String cd = shrdpref.getString("language_selected", "en");
        LocaleHelper.setLocale(MoreApps.this, cd);
    }


    /**
     * The slide animation is set right after super finishes the activity, so it applies to this
     * closing transition.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed(); // Call the superclass method to handle the back button as usual

        // Apply your custom animation
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

}
