/*
 * Wraps three unrelated callbacks in one object: a crop or Uri task chosen by kind, a consent-info
 * listener, an Observable source that opens a share chooser, and a native-ad listener. Only
 * dispatch reads kind. Each callback casts target and payload to the types it expects, so whoever
 * builds the object must pair them to match the callback it is handed to.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main;


import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MoreApps;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sharing_act;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;






import app.events.EventRelay;













import app.ui.SplashCallbacks;



/**
 * Shared callback object; {@code kind} selects the behaviour of methods that serve several callers.
 */
public final class TaggedTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ObservableOnSubscribe, NativeAd.OnNativeAdLoadedListener {
    /**
     * Only dispatch reads this: 0 selects the crop-request branch, and every other value selects
     * the Uri branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * target and payload must match the callback this object is handed to; for example,
     * onNativeAdLoaded needs a MoreApps target and a FrameLayout payload.
     */
    public TaggedTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public void dispatch() {
        switch (kind) {
            case 0:
                CroppyActivityViewModel.handleCropRequest((CroppyActivityViewModel) this.target, (CropRequest) this.payload);
                return;
            default:
                // Any kind other than 0 reaches this branch, including the 10 set by the
                // Sharing_act constructor.
                CroppyActivityViewModel.handleUri((CroppyActivityViewModel) this.target, (Uri) this.payload);
                return;
        }
    }

    /**
     * Fixes kind at 10 and payload at an empty string, so subscribe sends empty EXTRA_TEXT.
     */
    public TaggedTask(Sharing_act sharing_act) {
        this.kind = 10;
        this.target = sharing_act;
        this.payload = "";
    }


    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The payload must be a SplashCallbacks and the target an Activity.
        EventRelay relay = new EventRelay((SplashCallbacks) this.payload);
        Activity activity = (Activity) this.target;
        // When consent is not required or already given, the relay is notified at once with
        // null; otherwise the form is loaded and shown and the relay gets its dismissal.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, relay);
    }


    @Override
    public final void subscribe(ObservableEmitter handle) {
        String str = (String) this.payload;
        Sharing_act activity = (Sharing_act) this.target;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            // The MIME type of shareUri decides which apps match the query below and appear in the
            // chooser.
            intent.setType(activity.getUriMimeType(activity.shareUri));
            // Grants read and write on shareUri to every activity that handles this SEND intent by
            // default, so whichever app is chosen can open the file.
            for (ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                activity.grantUriPermission(resolveInfo.activityInfo.packageName, activity.shareUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(Intent.EXTRA_STREAM, activity.shareUri);
            intent.putExtra(Intent.EXTRA_TEXT, str);
            activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
        } catch (Exception e) {
            // A failure here is only printed, so handle.onComplete below still runs.
            e.printStackTrace();
        }
        // Completes the emitter exactly once on both the success and the failure path, without
        // emitting any item.
        handle.onComplete();
    }


    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        MoreApps activity = (MoreApps) this.target;
        // Destroys the previously held ad before replacing it, so the activity keeps only one ad.
        NativeAd previous = activity.nativeAd;
        if (previous != null) {
            previous.destroy();
        }
        activity.nativeAd = ad;
        // Inflated with no parent, because it is attached to the frame below.
        NativeAdView unifiedAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(ad, unifiedAdView);
        FrameLayout frameLayout = (FrameLayout) this.payload;
        // Clears the frame first, so the new ad replaces earlier content instead of stacking on
        // it.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedAdView);
        // Hides the loading text once the ad is shown.
        activity.adLoadText.setVisibility(View.GONE);
    }
}
