package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Screen helpers of the theme slideshow screens. */
public final class MyUtils {
    /** Width of the screen in pixels. */
    public static int getWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
