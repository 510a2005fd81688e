// Stand-in for the legacy Google Mobile Ads UnifiedNativeAd: the assets of an old-style native
// ad. No native ad is ever served in this build, so no instance reaches the app.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract String getAdvertiser();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract void destroy();
}
