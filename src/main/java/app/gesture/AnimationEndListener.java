package app.gesture;

import android.view.View;
import android.view.animation.Animation;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

import app.dispatch2.DispatchingHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Mode 0 starts the crop when an animation ends. Mode 1 hides downButtonsLayout at the end. Other modes
 * show downButtonsLayout at the start and remove upButtonsLayout at the end.
 */
public final class AnimationEndListener implements Animation.AnimationListener {

    public final EraserActivity activity;
    public final int mode;

    public AnimationEndListener(EraserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0: {
                EraserActivity activity = this.activity;
                activity.eraserView.setMODE(0);
                activity.eraserView.invalidate();
                try {
                    BitmapCropper cropper = new BitmapCropper(activity, 1);
                    // BitmapCropper mode 1 is subscribed on Schedulers.io() and observed on the
                    // main thread, so the pixel scan stays off the UI thread.
                    Observable.create(cropper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingHandler(activity, 26));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                // INVISIBLE keeps the panel's layout space; GONE below does not.
                this.activity.downButtonsLayout.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                EraserActivity activity = this.activity;
                activity.upButtonsLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            default: {
                EraserActivity activity = this.activity;
                activity.downButtonsLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
