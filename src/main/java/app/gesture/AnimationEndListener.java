package app.gesture;

import android.view.animation.Animation;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;

import app.dispatch2.DispatchingHandler;
import app.rx.mainthread.MainScheduler;
import app.rx.observable.ImageObservable;
import app.rx.schedulers.IoScheduler;

/**
 * Mode 0 starts the crop when an animation ends. Mode 1 hides slidePanel at the end. Other modes
 * show slidePanel at the start and remove hintPanel at the end.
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
                    // BitmapCropper mode 1 is subscribed on IoScheduler.IO and observed on the
                    // main scheduler, so the pixel scan stays off the UI thread.
                    new ImageObservable(cropper).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get()).subscribe(new DispatchingHandler(activity, 26));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                // 4 is INVISIBLE, which keeps the panel's layout space. The 8 below is GONE.
                this.activity.slidePanel.setVisibility(4);
                return;
            }
            default: {
                EraserActivity activity = this.activity;
                activity.hintPanel.setVisibility(8);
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
                activity.slidePanel.setVisibility(0);
            }
        }
    }
}
