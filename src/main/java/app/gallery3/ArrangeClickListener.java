package app.gallery3;

import android.view.View;

import app.dispatch3.ActionDispatcher;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;

/**
 * One listener class serves two buttons. Action 0 closes the arrange screen. Any other value
 * builds a chain from ArrangeResultHandler and subscribes ActionDispatcher code 8 to it; the
 * handler works on the grid views, so it runs on the UI thread.
 */
public final class ArrangeClickListener implements View.OnClickListener {
    public final int action;
    public final ArrangePhotosActivity activity;

    public ArrangeClickListener(ArrangePhotosActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrangePhotosActivity activity = this.activity;
        switch (action) {
            case 0:
                int initialFlag = ArrangePhotosActivity.initialFlag;
                activity.finish();
                return;
            default:
                int initialFlag2 = ArrangePhotosActivity.initialFlag;
                activity.getClass();
                ArrangeResultHandler handler = new ArrangeResultHandler(activity);
                Observable.create(handler).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionDispatcher(activity, 8));
                return;
        }
    }
}
