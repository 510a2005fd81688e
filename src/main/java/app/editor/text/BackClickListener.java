/*
 * Click listener that forwards every tap to the overlay activity's back handling, so the button
 * acts like the system back key.
 */
package app.editor.text;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;

public final class BackClickListener implements View.OnClickListener {

    public final OverlayActivity activity;

    public BackClickListener(OverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
