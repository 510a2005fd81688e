/*
 * Keeps the ImageEditActivity it was built with and starts the inherited field a at -1.
 */
package app.gallery3;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.video_maker.customGallery.ImageEditActivity;

public final class ImageEditState extends androidx.recyclerview.widget.z_2 {

    public final ImageEditActivity editActivity;
    public ImageEditState(ImageEditActivity activity) {
        this.editActivity = activity;
        this.a = -1;
    }
}
