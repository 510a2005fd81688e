/*
 * Integer codes for tick marks: none, rectangular or oval.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

public interface TickType {
    int NONE = 0;
    int REC = 1;
    int OVAL = 2;
}
