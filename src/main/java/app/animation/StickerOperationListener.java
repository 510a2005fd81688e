package app.animation;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.photogifs.Gifs_editpage;

/**
 * Ties an animated sticker on the GIF editor's canvas to its page, so the sticker's delete and
 * select touches can update the page's sticker list and selection.
 */
public final class StickerOperationListener {
    public final StickerImageView sticker;
    public final Gifs_editpage page;

    public StickerOperationListener(StickerImageView sticker, Gifs_editpage page) {
        this.sticker = sticker;
        this.page = page;
    }
}
