// Stand-in for the legacy Google Mobile Ads formats.NativeAd: base of the old native formats,
// holding the Image asset type. No native ad is ever served in this build.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }
}
