package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.mask;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Transition masks of the theme slideshow. For frame 0..ANIMATED_FRAME-1 of a transition,
 * getMask gives an opaque shape that grows until it covers the whole frame; the service cuts it
 * out of the current photo so the next photo shows through.
 */
public final class ThemesMasking {
    /** Frames of one transition. */
    public static final float ANIMATED_FRAME = 22.0f;

    /** Bounds the masks are drawn in, set back to the whole frame before each transition. */
    public static final RectF rect = new RectF();

    public static void reintRect() {
        rect.setEmpty();
    }

    public enum EFFECT {
        CIRCLE_IN, SQUARE_IN, WIPE_LEFT, WIPE_RIGHT, WIPE_DOWN, WIPE_UP, DIAMOND_IN, BARS;

        public Bitmap getMask(int width, int height, int frame) {
            float progress = Math.min(1.0f, (frame + 1) / ANIMATED_FRAME);
            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF000000);
            if (rect.isEmpty()) {
                rect.set(0.0f, 0.0f, width, height);
            }
            float centerX = rect.centerX();
            float centerY = rect.centerY();
            switch (this) {
                case CIRCLE_IN:
                    canvas.drawCircle(centerX, centerY, progress * (float) Math.hypot(width, height) / 2.0f, paint);
                    break;
                case SQUARE_IN:
                    canvas.drawRect(centerX - progress * width / 2.0f, centerY - progress * height / 2.0f, centerX + progress * width / 2.0f, centerY + progress * height / 2.0f, paint);
                    break;
                case WIPE_LEFT:
                    canvas.drawRect(0.0f, 0.0f, progress * width, height, paint);
                    break;
                case WIPE_RIGHT:
                    canvas.drawRect(width - progress * width, 0.0f, width, height, paint);
                    break;
                case WIPE_DOWN:
                    canvas.drawRect(0.0f, 0.0f, width, progress * height, paint);
                    break;
                case WIPE_UP:
                    canvas.drawRect(0.0f, height - progress * height, width, height, paint);
                    break;
                case DIAMOND_IN: {
                    float reach = progress * (width + height) / 2.0f;
                    Path path = new Path();
                    path.moveTo(centerX, centerY - reach);
                    path.lineTo(centerX + reach, centerY);
                    path.lineTo(centerX, centerY + reach);
                    path.lineTo(centerX - reach, centerY);
                    path.close();
                    canvas.drawPath(path, paint);
                    break;
                }
                default: {
                    // Eight horizontal bars that each grow from their top edge.
                    float barHeight = height / 8.0f;
                    for (int i = 0; i < 8; i++) {
                        canvas.drawRect(0.0f, i * barHeight, width, i * barHeight + progress * barHeight, paint);
                    }
                }
            }
            return mask;
        }
    }
}
