/*
 * Lists the two image file types, each holding its dot-prefixed suffix, such as ".png", which
 * getFileExtensionName returns unchanged.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.file;

public enum FileExtension {
    PNG(".png"),
    JPEG(".jpeg");

    private final String fileExtensionName;

    FileExtension(String fileExtensionName) {
        this.fileExtensionName = fileExtensionName;
    }

    public final String getFileExtensionName() {
        return fileExtensionName;
    }
}
