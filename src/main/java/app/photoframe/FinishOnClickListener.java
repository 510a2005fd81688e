/*
 * Click listener that finishes the More_Photoframetabs activity passed to its constructor, so a
 * click on the attached view closes that screen.
 */
package app.photoframe;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photoframes.More_Photoframetabs;

public final class FinishOnClickListener implements View.OnClickListener {
    public final More_Photoframetabs activity;

    public FinishOnClickListener(More_Photoframetabs photoframetabs) {
        this.activity = photoframetabs;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        activity.finish();
    }
}
