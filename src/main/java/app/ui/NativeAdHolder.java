/*
 * Holds a native ad reference and a loaded flag that starts false.
 */
package app.ui;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdHolder {
    public boolean loaded = false;
    public NativeAd nativeAd;
}
