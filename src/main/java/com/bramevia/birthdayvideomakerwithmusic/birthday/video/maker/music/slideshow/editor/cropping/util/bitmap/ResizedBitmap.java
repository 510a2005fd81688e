/*
 * Wraps one bitmap, null when decoding failed, so a picture can pass through the crop screen's
 * LiveData values.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.bitmap;

import android.graphics.Bitmap;

/**
 * A bitmap decoded for the crop screen.
 */
public final class ResizedBitmap {

    private final Bitmap bitmap;

    public ResizedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }
}
