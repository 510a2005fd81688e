/*
 * Passes clicks on the crop screen's buttons to static handlers on ImageCropFragment. Mode 0
 * cancels and any other mode applies. The fragment is kept for the listener's lifetime and handed,
 * together with the clicked view, to the chosen handler.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.ui;

import android.view.View;

public final class CropClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageCropFragment fragment;

    public CropClickListener(ImageCropFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ImageCropFragment.onCancelClick(this.fragment, view);
                return;
            default:
                ImageCropFragment.onApplyClick(this.fragment, view);
                return;
        }
    }
}
