/*
 * Holds only the FrameType enum that TextAdapter_recycleview switches on to decide click handling.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.myrecyclerview;

public class Temp_values {
    public enum FrameType {
        BACKGROUNDS,OVERLAYS,FRAMES,GRID_ITEMS,TEXTS,EFFECTS,THEMES,STICKERS
    }
}
