/*
 * Sends every click on the view it is attached to into the gallery screen's back handling, so the
 * view behaves like the back key.
 */
package app.gallery;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;

public final class BackClickListener implements View.OnClickListener
{
    public final New_Gallery gallery;
    public BackClickListener(New_Gallery gallery) {this.gallery = gallery;}
    @Override
    public void onClick(View view) {gallery.onBackPressed();}
}
