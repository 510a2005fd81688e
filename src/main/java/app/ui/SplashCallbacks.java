package app.ui;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.google.android.gms.internal.ads.r50;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.Iterator;
import java.util.List;

import app.ads.NativeAdLoadListener;
import app.billing.PurchaseUpdateListener;
import app.events.Event;
import app.utils.StringUtils;

// Function: splash screen purchase, consent and native ad callbacks
public final class SplashCallbacks implements PurchaseUpdateListener, NativeAdLoadListener {

    public final SplashScreenActivity activity;

    public SplashCallbacks(SplashScreenActivity activity) {
        this.activity = activity;
    }

    // Sets the premium flag from the purchase states; the last purchase in the list decides
    @Override
    public void onPurchasesUpdated(Event result, List list) {
        System.out.println("ssssssss12345 PurchasesUpdatedListener ");
        if (result.code == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((Purchase) it.next()).c.optInt("purchaseState", 1) != 4) {
                    com.bumptech.glide.e_2.e = true;
                } else {
                    com.bumptech.glide.e_2.e = false;
                }
            }
        }
    }

    // Handles consent result and initializes ads accordingly
    public void onConsentResult(Event event) {
        SplashScreenActivity activity = this.activity;
        if (event != null) {
            Log.w("TAG", "Consent error: " + event.code + " - " + event.message);
            activity.initializeAds();
            return;
        }
        if (((zzj) activity.consentManager.instance).a()) {
            SharedPreferences.Editor editor = ((SharedPreferences) activity.preferenceManager.instance).edit();
            editor.putBoolean("consentGiven", true);
            editor.apply();
            activity.initializeAds();
        }
    }

    // Called when the native ad is loaded; shows its image or the fallback animation
    @Override
    public void onNativeAdLoaded(uo nativeAd) {
        SplashScreenActivity activity = this.activity;
        SplashScreenActivity.isNativeAdLoaded = true;

        Bitmap bitmap = null;
        try {
            r50 imageHolder = nativeAd.c;
            if (imageHolder != null) {
                Drawable drawable = (Drawable) imageHolder.c;
                if (drawable != null) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("Error: "), "TAG");
        }

        if (bitmap != null) {
            activity.adImage.setImageBitmap(bitmap);
            activity.adTitle.setVisibility(8);
            activity.adLayout.startAnimation(activity.scaleAnimation);
        } else {
            activity.adImage.setImageResource(R.drawable.ad);
            activity.adLayout.clearAnimation();
            activity.adTitle.setVisibility(8);
            ((AnimationDrawable) activity.adImage.getDrawable()).start();
        }

        SplashScreenActivity.nativeAd = nativeAd;
        activity.adLayout.setVisibility(8);
        activity.adLayout.setEnabled(true);
    }
}
