/*
 * Forwards a click to the editor activity's handleMenuClick(), the same method
 * FirstOptionClickListener calls, so the two listeners behave the same.
 */
package app.editor.listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.Statusmaker_editpage;

public final class SecondOptionClickListener implements View.OnClickListener {
    public final Statusmaker_editpage activity;

    public SecondOptionClickListener(Statusmaker_editpage activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleMenuClick();
    }
}
