/*
 * Converts dp to pixels for the sticker views by handing the call to IndicatorUtils.dpToPx.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview;

import android.content.Context;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.IndicatorUtils;

public class ImageUtils {
    public static int dpToPx(Context context, int dp) {
        return IndicatorUtils.dpToPx(context, dp);
    }
}
