/*
 * Holds one static helper that switches over a Corner; it returns nothing and touches no fields.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.model;

public final class CornerKt {
    /**
     * A null corner throws NullPointerException at the switch.
     */
    public static final void opposite(Corner corner) {
        // Every corner resolves to NONE and nothing is returned.
        switch (corner) {
            case TOP_RIGHT:
            case TOP_LEFT:
            case BOTTOM_RIGHT:
            case BOTTOM_LEFT:
            case NONE: {
                Corner result = Corner.NONE;
                break;
            }
            default:
                break;
        }
    }
}
