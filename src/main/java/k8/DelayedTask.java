package k8;

import android.content.Intent;
import android.os.Handler;

import app.gallery3.ArrangeRunnable;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.VideoMakerActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ArrangePhotosActivity;

/**
 * The step after the arrange screen's Done (kind 29): opens the multi-photo video maker with the
 * photo paths in grid order. The video maker decodes them into the app's selected images.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Handler handler;
    public final boolean flag;

    public DelayedTask(int kind, Object target, Handler handler, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 29:
                ArrangePhotosActivity activity = ((ArrangeRunnable) this.target).activity;
                Intent intent = new Intent(activity, VideoMakerActivity.class);
                intent.putStringArrayListExtra("imagePaths", activity.photoPaths);
                activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
