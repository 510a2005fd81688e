/*
 * Closes the More_Statustabs activity passed in when the view this listener is set on is clicked,
 * by calling finish on it.
 */
package app.editor.listeners;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.statusmker.More_Statustabs;

public final class FinishClickListener implements View.OnClickListener {
    public final More_Statustabs activity;

    public FinishClickListener(More_Statustabs more_Statustabs) {
        this.activity = more_Statustabs;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
