/*
 * Serves as one listener object for a task result, native ad loads and item touches. A completed
 * task's result becomes the app's counter setting, each loaded ad is added to the splash screen's
 * shared collection, and touch-up completes its target. resetEditorState resets editor indices
 * held as statics on two screens, then re-announces the current sticker to the sticker view's
 * listener.
 */
package app.intent.util;

import android.view.MotionEvent;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MainActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.sticker.StickerListener;
import app.targets.TouchTarget;
import app.touch.ItemTouchListener;


public final class Birthday implements OnCompleteListener,
        NativeAd.OnNativeAdLoadedListener,
        ItemTouchListener {
    public final int kind;

    public Birthday(
            final int kind
    ) {
        this.kind = kind;
    }


    @Override
    public void onComplete
            (final Task countListener) {
        // Nothing is stored unless the listener is successful and has a non-null value. Text such as
        // "12" stores 12; non-numeric text makes parseInt throw NumberFormatException.
        if (countListener.isSuccessful()) if (countListener.getResult() != null) {
            MyApplication.getInstance().counterSetting = Integer.parseInt(countListener.getResult().toString());
        }
    }


    public final void resetEditorState
            (StickerView stickerView, MotionEvent
                    event) {
        try {
            // Both screens get the same pair (active 1, pending 0) before the sticker step runs,
            // so the indices are reset even if that step fails.
            MainActivity.activeStickerIndex = 1;
            MainActivity.pendingIndex = 0;
            Statusmaker_editpage.activeStickerIndex = 1;
            Statusmaker_editpage.pendingIndex = 0;
            // Throws NullPointerException when stickerView is null; the outer catch logs it,
            // leaving the indices already reset and skipping the listener call.
            stickerView.getClass();
            // Listener failures are caught here, so an exception thrown inside onStickerSelected
            // is logged and never reaches the outer catch.
            try {
                StickerListener actionListener = stickerView.listener;
                // With no listener set, nothing further happens and no error is raised.
                if (actionListener != null) {
                    actionListener.onStickerSelected(stickerView.currentSticker);
                }
            } catch (Exception inner) {
                inner.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Touch-down, cancel and the two StickerView callbacks do nothing; only touch-up acts.
     */
    @Override
    public final void onTouchDown(TouchTarget target, MotionEvent event) {
    }


    public void onTouchMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public final void onTouchUp(TouchTarget target, MotionEvent event) {
        try {
            // Any exception from complete() is printed and swallowed, so onTouchUp never throws to
            // its caller.
            target.complete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTouchRelease(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public final void onTouchCancel(TouchTarget target, MotionEvent event) {
    }


    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The ad is added with no duplicate or null check here.
        SplashScreenActivity.adListeners.add(ad);
    }

}
