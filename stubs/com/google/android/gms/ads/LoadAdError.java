// Stand-in for Google Mobile Ads' LoadAdError: the error every load in this build reports
// (code AdRequest.ERROR_CODE_NO_FILL, "No fill.").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /** The error reported by every ad load here: no ad was served. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
