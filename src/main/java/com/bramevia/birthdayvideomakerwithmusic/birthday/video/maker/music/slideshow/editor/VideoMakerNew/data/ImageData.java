package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.data;

/**
 * One photo picked for the theme slideshow. imagePath is the file shown and rendered; imagePath1
 * keeps the path the row was last bound with.
 */
public class ImageData {
    public String imagePath;
    public String imagePath1;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
