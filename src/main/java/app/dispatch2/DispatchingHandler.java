/*
 * Routes callbacks from several screens through one class: an integer kind, fixed at construction,
 * picks the branch, and the stored target is cast to the type that branch expects. As an Rx
 * observer, kind 2 feeds bitmaps into a filter fragment's preview, kind 25 wraps an eraser view's
 * work in a progress dialog, and other kinds show and hide an eraser activity's loading layout
 * before finishing it. As an index listener it moves the thumbnail selection in one of two video
 * editor activities. tickAnimation steps an animation presenter's frame index and hands the final
 * video frame to the processing activity.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;





import app.callbacks.FilterIntensityFragment;
import app.callbacks.ProcessingResultRunnable;
import app.callbacks.RunThenPostThread;
import app.gesture.EraserView;
import app.gesture.PanTouchListener;
import app.slideshow.motion.AnimationPresenter;
import app.ui.OnIndexChangedListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing.EraserActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.Animation.AnimationView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivitySingle;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoProcessingDialogActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.PrintStream;

public final class DispatchingHandler
        implements Observer,
        OnIndexChangedListener {

    /**
     * Chooses the branch in every callback; the code tests 2, 3 and 25, and any other value falls
     * to each switch's default.
     */
    public int kind;
    /**
     * Cast in each branch to the type that kind expects, so a kind paired with the wrong target
     * throws ClassCastException on the first callback.
     */
    public Object target;


    public DispatchingHandler(Object object, int kind) {
        this.kind = kind;
        target = object;
    }



    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Kinds 2 and 25 clean up as on completion; the eraser screen only hides its loading layer.
        if (kind == 2 || kind == 25) {
            onComplete();
            return;
        }
        ((EraserActivity) target).loadingLayout.setVisibility(View.GONE);
    }




    @Override
    public void onIndexChanged(int position) {
        // Kind 3 drives VideoMakerActivity and every other kind drives VideoMakerActivitySingle.
        // Both clear the selection of their two static sticker views before moving the selection.
        switch (kind) {
            case 3: {
                VideoMakerActivity.primaryStickerView.clearSelection();
                VideoMakerActivity.secondaryStickerView.clearSelection();
                VideoMakerActivity activity = (VideoMakerActivity) target;
                // The new index is set before refresh so the adapter redraws with the highlight on
                // the chosen thumbnail.
                activity.thumbnailAdapter.setSelectedIndex(position);
                activity.thumbnailAdapter.refresh();
                return;
            }
            default: {
                VideoMakerActivitySingle.stickerView.clearSelection();
                VideoMakerActivitySingle.stickerViewSecondary.clearSelection();
                VideoMakerActivitySingle activity = (VideoMakerActivitySingle) target;
                activity.thumbnailAdapter.setSelectedIndex(position);
                activity.thumbnailAdapter.refresh();
            }
        }

    }


    @Override
    public void onSubscribe(final Disposable cancelable) {
        // Kind 2 shows nothing, kind 25 (the eraser view's fill) a loading dialog. Any other kind
        // reveals the activity's loading layout.
        switch (kind) {
            default:
                ((EraserActivity) target).loadingLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                return;
            case 25:
                EraserView v = (EraserView) target;
                Context context = v.getContext();
                v.progressDialog = new ProgressDialog(context);
                v.progressDialog.setMessage(v.activity.getResources().getString(R.string.loading) + "...");
                v.progressDialog.setCancelable(false);
                v.progressDialog.show();
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            default:
                // Puts the screen back into panning: a fresh pan listener on the canvas container,
                // eraser mode 0, a redraw, then the loading layer hidden before the activity
                // closes.
                PanTouchListener listener = new PanTouchListener();
                ((EraserActivity) target).canvasContainer.setOnTouchListener(listener);
                ((EraserActivity) target).eraserView.setMODE(0);
                ((EraserActivity) target).eraserView.invalidate();
                ((EraserActivity) target).loadingLayout.setVisibility(View.GONE);
                // With a static erase bitmap present the activity reports RESULT_OK with an empty
                // intent; an OutOfMemoryError raised there returns at once, otherwise control
                // reaches the finish call below.
                if (EraserActivity.eraseBitmap != null) {
                    try {
                        ((EraserActivity) target).setResult(Activity.RESULT_OK, new Intent());
                        ((EraserActivity) target).finish();
                    } catch (java.lang.OutOfMemoryError e) {
                        e.printStackTrace();
                        return;
                    }
                }
                ((EraserActivity) target).finish();
                return;
            case 2:
                ((FilterIntensityFragment) target).previewEnabled = true;
                return;
            // This dismisses the dialog created by onSubscribe for kind 25, which must
            // already have run, or progressDialog is null here.
            case 25:
                EraserView v = (EraserView) target;
                // Nulling the dialog and clearing busy after the redraw leave the view idle and
                // ready for its next fill.
                v.progressDialog.dismiss();
                v.progressDialog = null;
                v.invalidate();
                v.busy = false;
        }
    }


    public void tickAnimation() {
        AnimationPresenter nPresenter = ((AnimationPresenter) target);
        // The compound assignment flips running and tests the new value, so the index advances
        // only on every second call. For example, false becomes true and the index steps; the next
        // call makes it false and the index stays.
        if (nPresenter.running ^= true) {
            nPresenter.index++;
        }
        if (!((AnimationView) nPresenter.view).forVideo) {
            // In preview mode playback loops: with frameCount 10, an index of 10 wraps to 0 and
            // the animation restarts.
            if (nPresenter.index >= ((AnimationView) nPresenter.view).frameCount)
                nPresenter.index = 0;
            nPresenter.startAnimation();
        } else if (nPresenter.index >= ((AnimationView) nPresenter.view).frameCount) {

            // In video mode, reaching the last frame with no listener ends playback, since
            // startAnimation is not called. With a listener, cancelling is disabled, the bar is
            // hidden and the last frame is drawn to the activity's canvas before the two result
            // runnables are handed to a new thread.
            if (((AnimationView) nPresenter.view).videoListener != null)
            {
                PrintStream out = System.out;
                out.println("Errorrrrr complee");
                VideoProcessingDialogActivity activity =
                        (VideoProcessingDialogActivity) ((AnimationView) nPresenter.view).videoListener;
                out.println("Errorrrrr 1222");
                activity.cancelButton.setEnabled(false);
                activity.loadingBar.setVisibility(View.GONE);
                activity.animationView.draw(activity.canvas);
                new RunThenPostThread(
                        activity,
                        new ProcessingResultRunnable(activity, 2),
                        new ProcessingResultRunnable(activity, 3))
                        .start();
            }
        } else {
            // Frames remain in video mode, so ticking continues.
            nPresenter.startAnimation();
        }
        System.out.println("Errorrrrr enddd");
    }

    @Override
    public void onNext(Object imageBitmap) {
        // Only kind 2 reacts to emitted items; a null bitmap is skipped, and the preview's alpha
        // is taken from the fragment's intensity field.
        switch (kind) {
            case 2:
                Bitmap bitmap = (Bitmap) imageBitmap;
                if (bitmap != null) {
                    ((FilterIntensityFragment) target).previewView.setImageBitmap(bitmap);
                    ((FilterIntensityFragment) target).previewView.setAlpha(((FilterIntensityFragment) target).intensity);
                }
        }
    }
}
