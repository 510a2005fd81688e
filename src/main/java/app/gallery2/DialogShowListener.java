/*
 * Starts the popup reveal animation as soon as a dialog is shown, passing true and no dialog; mode
 * selects whether target is read as a PhotoGridController or an ImageAdapter.
 */
package app.gallery2;

import android.content.DialogInterface;

import app.gallery3.ImageAdapter;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final Object target;

    public DialogShowListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                PhotoGridController photoGridController = (PhotoGridController) this.target;
                PhotoGridController.animateReveal(photoGridController, photoGridController.popupView, true, null, photoGridController.popupImage);
                return;
            }
            // Every mode other than 0 lands here; a target of another type fails with a
            // ClassCastException.
            default: {
                ImageAdapter imageAdapter = (ImageAdapter) this.target;
                ImageAdapter.revealPopup(imageAdapter.popupView, true, null, imageAdapter.fullImageView);
                return;
            }
        }
    }
}
