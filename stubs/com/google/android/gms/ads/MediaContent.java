// Stand-in for Google Mobile Ads' MediaContent: the main image or video of a native ad. No native
// ad is ever served here.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    Drawable getMainImage();
}
