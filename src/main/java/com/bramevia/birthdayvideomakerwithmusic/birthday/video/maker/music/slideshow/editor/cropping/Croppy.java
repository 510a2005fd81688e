/*
 * Singleton entry point to the crop screen: start builds CroppyActivity's intent from the
 * CropRequest and starts it for a result under the request's own code, so the caller's
 * onActivityResult gets the crop under that code.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping;

import android.app.Activity;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.CropRequest;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main.CroppyActivity;

public final class Croppy {

    public static final Croppy INSTANCE = new Croppy();

    private Croppy() {
    }

    public final void start(Activity activity, CropRequest cropRequest) {
        try {
            activity.startActivityForResult(CroppyActivity.Companion.newIntent(activity, cropRequest), cropRequest.getRequestCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
