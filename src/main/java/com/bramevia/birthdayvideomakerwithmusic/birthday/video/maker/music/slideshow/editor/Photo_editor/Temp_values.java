/*
 * Holds the category enum that decides which callback an adapter tap triggers.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor;

public class Temp_values {
    public static enum FrameType {
        BACKGROUNDS, OVERLAYS, FRAMES, GRID_ITEMS, EFFECTS, THEMES
    }
}
