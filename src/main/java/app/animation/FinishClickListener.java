/*
 * Closes the given More_Gifstabs activity by calling finish on it when the attached view is
 * clicked.
 */
package app.animation;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.More_Gifstabs;

public final class FinishClickListener implements View.OnClickListener {
    public final More_Gifstabs activity;

    public FinishClickListener(More_Gifstabs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
