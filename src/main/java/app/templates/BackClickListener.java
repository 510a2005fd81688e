/*
 * Closes the More_Bgremovetabs activity given to the constructor whenever the view this listener
 * is attached to is clicked.
 */
package app.templates;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.bgremove.More_Bgremovetabs;

public final class BackClickListener implements View.OnClickListener {

    public final More_Bgremovetabs activity;

    public BackClickListener(More_Bgremovetabs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        this.activity.finish();
    }
}
