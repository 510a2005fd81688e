/*
 * Each tap plays the supplied Animation on the activity's imageViewSave view, and the listener
 * does nothing else. The view is looked up again with findViewById on every click.
 */
package app.editor.text;

import android.view.View;
import android.view.animation.Animation;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.OverlayActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class SaveClickListener implements View.OnClickListener {

    public final OverlayActivity activity;

    public final Animation animation;

    public SaveClickListener(OverlayActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        activity.findViewById(R.id.imageViewSave).startAnimation(animation);
    }
}
