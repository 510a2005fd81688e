/*
 * Feeds Observer callbacks to handlers chosen by mode. Mode 0 passes a loaded ResizedBitmap to the
 * crop fragment, mode 1 passes the cropped ResizedBitmap to it, and any other mode passes the
 * saved Uri to CroppyActivity. The target must match the mode: a fragment for 0 and 1, the
 * activity otherwise.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.CroppyActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.bitmap.ResizedBitmap;

public final class CropObserver implements Observer {

    public final int mode;
    public final Object target;

    public CropObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Observer is used as a raw type, so obj arrives unchecked. A value of the wrong type for
        // the mode fails here with ClassCastException.
        switch (mode) {
            case 0:
                ImageCropFragment.onBitmapLoaded((ImageCropFragment) target, (ResizedBitmap) obj);
                return;
            case 1:
                ImageCropFragment.onCroppedBitmapReady((ImageCropFragment) target, (ResizedBitmap) obj);
                return;
            default:
                CroppyActivity.onCropSaved((CroppyActivity) target, (Uri) obj);
                return;
        }
    }
}
