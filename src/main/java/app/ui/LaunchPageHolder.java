package app.ui;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.LaunchPage;

/**
 * Holds a reference to a LaunchPage.
 */
public final class LaunchPageHolder {
    public final LaunchPage page;

    public LaunchPageHolder(LaunchPage page) {
        this.page = page;
    }
}
