// Stand-in for Google Mobile Ads' ResponseInfo: details of the response that served an ad. No
// ad is ever served here, so the values are empty.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getResponseId() {
        return null;
    }

    public String getMediationAdapterClassName() {
        return null;
    }
}
