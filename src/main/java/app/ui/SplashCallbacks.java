/*
 * Holds three splash screen callbacks. Billing purchase updates set the shared flag
 * com.bumptech.glide.e_2.e. The consent form result decides whether initializeAds is called. A
 * native ad load fills the splash ad image from the ad's icon or from an animated fallback
 * drawable, and the ad and its loaded state go into static fields of SplashScreenActivity.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Iterator;
import java.util.List;

import app.util.StringUtils;

// Function: splash screen purchase, consent and native ad callbacks
public final class SplashCallbacks implements PurchasesUpdatedListener, NativeAd.OnNativeAdLoadedListener {

    public final SplashScreenActivity activity;

    public SplashCallbacks(SplashScreenActivity activity) {
        this.activity = activity;
    }

    // Sets the premium flag from the purchase states; the last purchase in the list decides
    @Override
    public void onPurchasesUpdated(BillingResult result, List list) {
        System.out.println("ssssssss12345 PurchasesUpdatedListener ");
        // Response code 0 is the billing library's OK. Any other code, or a null list, leaves the
        // flag unchanged.
        if (result.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each purchase overwrites the flag, so the last one decides. For a list of
                // [purchased, pending] the flag ends false, and an empty list leaves it untouched.
                if (((Purchase) it.next()).getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    com.bumptech.glide.e_2.e = true;
                } else {
                    com.bumptech.glide.e_2.e = false;
                }
            }
        }
    }

    // Handles consent result and initializes ads accordingly
    public void onConsentResult(FormError event) {
        SplashScreenActivity activity = this.activity;
        // A consent error is only logged, and ads are still initialized.
        if (event != null) {
            Log.w("TAG", "Consent error: " + event.getErrorCode() + " - " + event.getMessage());
            activity.initializeAds();
            return;
        }
        // Without an error, nothing happens unless canRequestAds() is true. In that case
        // consentGiven is saved asynchronously through apply() and ads are initialized.
        if (((ConsentInformation) activity.consentManager.target).canRequestAds()) {
            SharedPreferences.Editor editor = ((SharedPreferences) activity.preferenceManager.target).edit();
            editor.putBoolean("consentGiven", true);
            editor.apply();
            activity.initializeAds();
        }
    }

    // Called when the native ad is loaded; shows its image or the fallback animation
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        SplashScreenActivity activity = this.activity;
        SplashScreenActivity.isNativeAdLoaded = true;

        Bitmap bitmap = null;
        try {
            NativeAd.Image imageHolder = nativeAd.getIcon();
            if (imageHolder != null) {
                Drawable drawable = imageHolder.getDrawable();
                if (drawable != null) {
                    // The cast throws ClassCastException if the icon drawable is not a
                    // BitmapDrawable. The catch logs it, bitmap stays null, and the fallback
                    // branch runs.
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }

        if (bitmap != null) {
            activity.adImage.setImageBitmap(bitmap);
            activity.adTitle.setVisibility(View.GONE);
            activity.adLayout.startAnimation(activity.scaleAnimation);
        } else {
            // The fallback resource is then cast to AnimationDrawable and started, so
            // R.drawable.ad must be an animation drawable or that cast throws.
            activity.adImage.setImageResource(R.drawable.ad);
            activity.adLayout.clearAnimation();
            activity.adTitle.setVisibility(View.GONE);
            ((AnimationDrawable) activity.adImage.getDrawable()).start();
        }

        SplashScreenActivity.nativeAd = nativeAd;
        // In both branches the ad layout ends up GONE and enabled.
        activity.adLayout.setVisibility(View.GONE);
        activity.adLayout.setEnabled(true);
    }
}
