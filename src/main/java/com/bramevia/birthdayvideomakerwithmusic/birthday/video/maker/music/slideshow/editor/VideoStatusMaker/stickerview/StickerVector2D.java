/*
 * Treats a PointF as a 2D vector. getAngle normalizes both arguments in place, which changes the
 * caller's objects, then returns the signed angle in degrees from the first vector to the second.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview;

import android.graphics.PointF;

public class StickerVector2D extends PointF {

    public static float getAngle(StickerVector2D sticker2, StickerVector2D sticker3) {
        sticker2.normalize();
        sticker3.normalize();
        // For example, (1,0) to (0,1) gives (π/2 − 0) × 180/π = 90; swapping the arguments gives
        // −90.
        return (float) ((Math.atan2(sticker3.y, sticker3.x) - Math.atan2(sticker2.y, sticker2.x)) * (180.0 / Math.PI));
    }

    public void normalize() {
        float sqrt = (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y)));
        this.x /= sqrt;
        this.y /= sqrt;
    }
}
