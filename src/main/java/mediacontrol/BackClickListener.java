package mediacontrol;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.universalvideoview.UniversalMediaController;

/** The back button, shown only while the controller is pinned: unpins it and hides itself. */
public final class BackClickListener implements View.OnClickListener {
    public final UniversalMediaController controller;

    public BackClickListener(UniversalMediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        UniversalMediaController c = this.controller;
        if (c.pinned) {
            c.pinned = false;
            c.backButton.setVisibility(View.INVISIBLE);
        }
    }
}
