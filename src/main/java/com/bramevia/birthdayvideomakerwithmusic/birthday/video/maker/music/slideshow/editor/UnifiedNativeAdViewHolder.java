package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

/** A list row showing a native ad; the row's view (layout ad_unified) is the NativeAdView. */
public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    private final NativeAdView adView;

    public UnifiedNativeAdViewHolder(View view) {
        super(view);
        adView = (NativeAdView) view;
    }

    public NativeAdView getAdView() {
        return adView;
    }
}
