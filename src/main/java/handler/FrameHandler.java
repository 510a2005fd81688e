package handler;

import android.os.Handler;
import android.os.Looper;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Wallpaper_Settings_Activity;

/** Main-thread handler of the live-wallpaper settings screen, which only creates it. */
public final class FrameHandler extends Handler {
    public final Wallpaper_Settings_Activity activity;
    public final int kind;

    public FrameHandler(Wallpaper_Settings_Activity activity, int kind) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.kind = kind;
    }
}
