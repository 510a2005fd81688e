/*
 * Holds one static helper that switches over an Edge; it returns nothing and touches no fields.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.model;

public final class EdgeKt {
    /**
     * A null edge throws NullPointerException at the switch.
     */
    public static final void opposite(Edge edge) {
        // Every edge resolves to NONE and nothing is returned.
        switch (edge) {
            case LEFT:
            case TOP:
            case RIGHT:
            case BOTTOM:
            case NONE: {
                Edge result = Edge.NONE;
                break;
            }
            default:
                break;
        }
    }
}
