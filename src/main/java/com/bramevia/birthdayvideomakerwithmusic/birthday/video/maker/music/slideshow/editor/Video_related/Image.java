package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related;

import java.io.Serializable;

/**
 * A photo of the theme slideshow's grid: its position, album name, file path and selection. A
 * list of them is the preview's "values" extra, so it is Serializable.
 */
public class Image implements Serializable {
    public int id;
    public String name;
    public String path;
    public boolean isSelected;

    public Image() {
    }

    public Image(int id, String name, String path, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
