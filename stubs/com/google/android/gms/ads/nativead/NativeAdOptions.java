// Stand-in for Google Mobile Ads' NativeAdOptions: native request settings (AdChoices place,
// media aspect ratio, video options). Only kept; no native ad is ever served here.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;

    private final int adChoicesPlacement;
    private final int mediaAspectRatio;
    private final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.videoOptions = builder.videoOptions;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public static final class Builder {
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        private int mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;
        private VideoOptions videoOptions;

        public Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public Builder setVideoOptions(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        /**
         * This and setReturnUrlsForImageAssets ignore their argument and keep nothing, while the
         * SDK builder stores both flags and reads them back through shouldRequestMultipleImages
         * and shouldReturnUrlsForImageAssets.
         */
        public Builder setRequestMultipleImages(boolean multiple) {
            return this;
        }

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
