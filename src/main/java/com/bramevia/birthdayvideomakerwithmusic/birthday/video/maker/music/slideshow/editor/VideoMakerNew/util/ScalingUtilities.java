package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;

/** Sizing of the theme slideshow's photos to the video frame. */
public final class ScalingUtilities {
    /** The photo at path, decoded no smaller than the video frame needs (halved while it can be). */
    public static Bitmap checkBitmap(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= MyApplication.VIDEO_WIDTH
                && bounds.outHeight / (sampleSize * 2) >= MyApplication.VIDEO_HEIGHT) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The bitmap scaled to cover width x height, centred, with the overflow cut off. */
    public static Bitmap scaleCenterCrop(Bitmap source, int width, int height) {
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        float scaledWidth = source.getWidth() * scale;
        float scaledHeight = source.getHeight() * scale;
        float left = (width - scaledWidth) / 2.0f;
        float top = (height - scaledHeight) / 2.0f;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * A width x height frame: source stretched over the whole frame as background, destination
     * drawn over it fitted inside the frame, scaled by scale and moved down by offset pixels.
     */
    public static Bitmap ConvetrSameSize(Bitmap source, Bitmap destination, int width, int height, float scale, int offset) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, null, new RectF(0.0f, 0.0f, width, height), paint);
        float fit = Math.min(width / (float) destination.getWidth(), height / (float) destination.getHeight()) * scale;
        float drawnWidth = destination.getWidth() * fit;
        float drawnHeight = destination.getHeight() * fit;
        float left = (width - drawnWidth) / 2.0f;
        float top = (height - drawnHeight) / 2.0f + offset;
        canvas.drawBitmap(destination, null, new RectF(left, top, left + drawnWidth, top + drawnHeight), paint);
        return result;
    }
}
