/*
 * Callback contract through which image and video progress counts, and a final string, reach a
 * listener.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew;

public interface OnProgressReceiver {
    void onImageProgress(int i);

    void onImageProgressUpdate(int i);

    void onProgressFinish(String str);

    void onVideoProgressUpdate(int i);
}
