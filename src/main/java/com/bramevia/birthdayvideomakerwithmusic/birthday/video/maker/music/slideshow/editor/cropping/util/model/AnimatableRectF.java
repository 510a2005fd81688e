/*
 * Adds to RectF one setter per side, so left, top, right and bottom can each be written by a
 * method call; no setter sorts or checks the values.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.util.model;

import android.graphics.RectF;

public final class AnimatableRectF extends RectF {
    public final void setBottom(float bottom) {
        this.bottom = bottom;
    }

    public final void setLeft(float left) {
        this.left = left;
    }

    public final void setRight(float right) {
        this.right = right;
    }

    public final void setTop(float top) {
        this.top = top;
    }
}
