/*
 * Click listener that sends the image viewer's back button through onBackPressed, so a tap takes
 * the same path as the system back key.
 */
package listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.ImageViewPager;

/**
 * The viewer's back button: the same as pressing back.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final ImageViewPager activity;

    public ButtonClickListener(ImageViewPager activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
