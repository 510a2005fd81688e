/*
 * Maps an effect index to a processed copy of a bitmap. Index 0 copies it, indices 1 to 3 redraw
 * the copy through a color matrix, and indices 4 to 15 paint a translucent vertical gradient over
 * the copy. Each effect works on a mutable ARGB_8888 copy, so the argument's pixels are not drawn
 * on and a Canvas can write into the result. The matrix cases end in a shared tail that swaps in
 * the input bitmap when no result was stored, while the gradient cases return their copy directly.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class ColorEffects {

    /**
     * Returns a new bitmap for indices 0 to 15, or the argument itself when the index is unknown
     * or the chosen case throws before a copy is stored; a null argument ends up returned as null,
     * because the exception is caught and the fallback reuses that null reference.
     */
    public static Bitmap coloreffects(int day,Bitmap rotatedBitmap) {
        // Only cases 0 to 3 assign this; null after the switch is read as "no effect applied".
        Bitmap retBitmap = null;
        try {
            switch (day) {
                case 0:
                    // A plain copy, so even the no-effect index hands the caller a separate
                    // bitmap.
                    retBitmap = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    break;
                case 1:
                    Bitmap c = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    retBitmap = c;
                    // A Canvas can only wrap a mutable bitmap, which is why every copy in this
                    // method passes true.
                    Canvas canvas = new Canvas(c);
                    // setSaturation below resets the matrix before applying saturation, so these
                    // twenty values are replaced and the filter ends up as a pure saturation
                    // matrix.
                    ColorMatrix cm = new ColorMatrix(new float[] { 0, 0, 0, 0, 0, .3f, 0, 0, 0, 50, 0, 0, 0, 0,
                            255, .2f, .4f, .4f, 0f, -30 });

                    // Saturation 0 makes each pixel gray from a weighted mix of its channels, so
                    // the copy becomes grayscale.
                    cm.setSaturation(0);
                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColorFilter(f);
                    // The copy is drawn onto a canvas backed by itself, so the filtered pixels
                    // overwrite it in place, and retBitmap already points at it.
                    canvas.drawBitmap(c, 0, 0, paint);

                    break;
                case 2:

                    // Failures stay inside this case: after retBitmap is set a partly processed
                    // copy is returned, before it the tail falls back to the argument.
                    try {
                        Bitmap src = rotatedBitmap;
                        Bitmap dest = src.copy(Bitmap.Config.ARGB_8888, true);
                        retBitmap = dest;

                        Canvas canvas1 = new Canvas(dest);
                        Paint paint1 = new Paint();
                        // Rows give R, G, B, A output; each channel is only scaled, so pixel
                        // (200,100,200) becomes (160,100,100) and alpha is unchanged.
                        float array2[] = {0.8f, 0, 0, 0, 0,
                                0, 1f, 0, 0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 0, 1f, 0};
                        ColorMatrix cm2 = new ColorMatrix(array2);
                        paint1.setColorFilter(new ColorMatrixColorFilter(cm2));
                        // An identity Matrix draws at the origin at full size, so the filtered
                        // image exactly covers the copy's own pixels.
                        canvas1.drawBitmap(dest, new Matrix(), paint1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 3:

                    try {

                        Bitmap rg = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        retBitmap = rg;
                        Canvas c_rg = new Canvas(rg);
                        Paint paint_rg = new Paint();
                        // Same as case 2 but red keeps its full weight, so only blue is halved:
                        // (200,100,200) becomes (200,100,100).
                        float array2_rg[] = {1, 0, 0, 0, 0,
                                0, 1f, 0, 0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 0, 1f, 0};

                        ColorMatrix cm2_rg = new ColorMatrix(array2_rg);
                        paint_rg.setColorFilter(new ColorMatrixColorFilter(cm2_rg));
                        c_rg.drawBitmap(rg, new Matrix(), paint_rg);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 4:

                    try {
                        // The outer stops share one opaque color; the middle one is the same color
                        // with alpha 0x80.
                        int[] colorsRed = new int[3];
                        colorsRed[0] = Color.parseColor("#65A092");
                        colorsRed[1] = Color.parseColor("#8065A092");
                        colorsRed[2] = Color.parseColor("#65A092");

                        Bitmap shaderBitmap = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvas = new Canvas(shaderBitmap);

                        // All three stops sit at 0.5, so the gradient has no blend band; because
                        // the outer colors match, rows above and below the middle get the same
                        // tint and the half-transparent stop has zero width.
                        float[] position = new float[3];
                        position[0] = 0.50f;
                        position[1] = 0.50f;
                        position[2] = 0.50f;
                        // Gradient runs top to bottom over the full height; CLAMP extends the
                        // first stop's color above it and the last stop's color below it.
                        Shader shaderRed = new LinearGradient(0, 0, 0, shaderCanvas.getHeight(), colorsRed, position, Shader.TileMode.CLAMP);
                        Paint paintRed = new Paint();
                        paintRed.setStyle(Paint.Style.FILL);
                        // Paint alpha 110 of 255 (about 43%) scales the shader's colors, so an
                        // opaque stop is laid over the photo at about 43% and an 0x80 stop at
                        // about 22%.
                        paintRed.setAlpha(110);
                        paintRed.setShader(shaderRed);
                        // Filling the whole bitmap with the gradient paint tints the copy in
                        // place.
                        shaderCanvas.drawRect(0, 0, shaderCanvas.getWidth(), shaderCanvas.getHeight(), paintRed);
                        // Returns at once, skipping the null fallback and the System.gc() call
                        // after the switch.
                        return shaderBitmap;


                    } catch (Exception e) {
                        // On failure the case breaks with retBitmap still null, so the caller gets
                        // the argument back unchanged.
                        e.printStackTrace();
                    }


                    break;
                case 5:

                    try {
                        // Five identical stops, so interpolation between them always gives this
                        // one color.
                        int[] colorsGreen = new int[5];
                        colorsGreen[0] = Color.parseColor("#27DDAD");
                        colorsGreen[1] = Color.parseColor("#27DDAD");
                        colorsGreen[2] = Color.parseColor("#27DDAD");
                        colorsGreen[3] = Color.parseColor("#27DDAD");
                        colorsGreen[4] = Color.parseColor("#27DDAD");
                        Bitmap shaderBitmapGreen = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasGreen = new Canvas(shaderBitmapGreen);
                        // Every position is 1.0, so all rows lie at or before the stops and the
                        // overlay is a uniform tint.
                        float[] positionGreen = new float[5];
                        positionGreen[0] = 1.0f;
                        positionGreen[1] = 1.0f;
                        positionGreen[2] = 1.0f;
                        positionGreen[3] = 1.0f;
                        positionGreen[4] = 1.0f;
                        Shader shaderGreen = new LinearGradient(0, 0, 0, shaderCanvasGreen.getHeight(), colorsGreen, positionGreen, Shader.TileMode.CLAMP);
                        Paint paintGreen = new Paint();
                        paintGreen.setStyle(Paint.Style.FILL);
                        // Alpha 100 of 255, about 39% coverage.
                        paintGreen.setAlpha(100);
                        paintGreen.setShader(shaderGreen);
                        shaderCanvasGreen.drawRect(0, 0, shaderCanvasGreen.getWidth(), shaderCanvasGreen.getHeight(), paintGreen);
                        return shaderBitmapGreen;


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 6:

                    try {
                        // Same uniform-tint pattern as case 5: identical colors, all stops at 1.0.
                        int[] colorsBlue = new int[5];
                        colorsBlue[0] = Color.parseColor("#1924B1");
                        colorsBlue[1] = Color.parseColor("#1924B1");
                        colorsBlue[2] = Color.parseColor("#1924B1");
                        colorsBlue[3] = Color.parseColor("#1924B1");
                        colorsBlue[4] = Color.parseColor("#1924B1");
                        Bitmap shaderBitmapBlue = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasBlue = new Canvas(shaderBitmapBlue);
                        float[] positionBlue = new float[5];
                        positionBlue[0] = 1.0f;
                        positionBlue[1] = 1.0f;
                        positionBlue[2] = 1.0f;
                        positionBlue[3] = 1.0f;
                        positionBlue[4] = 1.0f;
                        Shader shaderBlue = new LinearGradient(0, 0, 0, shaderCanvasBlue.getHeight(), colorsBlue, positionBlue, Shader.TileMode.CLAMP);
                        Paint paintBlue = new Paint();
                        paintBlue.setStyle(Paint.Style.FILL);
                        // Paint alpha 80, about 31%, the lowest paint alpha of the gradient cases.
                        paintBlue.setAlpha(80);
                        paintBlue.setShader(shaderBlue);
                        shaderCanvasBlue.drawRect(0, 0, shaderCanvasBlue.getWidth(), shaderCanvasBlue.getHeight(), paintBlue);
                        return shaderBitmapBlue;


                                 } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 7:

                    try {
                        // Every stop is the same color with alpha 0x80, so the overlay is uniform
                        // whatever order the positions come in.
                        int[] colorsOrange = new int[5];
                        colorsOrange[0] = Color.parseColor("#80FF5300");
                        colorsOrange[1] = Color.parseColor("#80FF5300");
                        colorsOrange[2] = Color.parseColor("#80FF5300");
                        colorsOrange[3] = Color.parseColor("#80FF5300");
                        colorsOrange[4] = Color.parseColor("#80FF5300");
                        Bitmap shaderBitmapOrange = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasOrange = new Canvas(shaderBitmapOrange);
                        float[] positionOrange = new float[5];
                        positionOrange[0] = 0.9f;
                        positionOrange[1] = 0.9f;
                        positionOrange[2] = 0.0f;
                        positionOrange[3] = 0.0f;
                        positionOrange[4] = 1.0f;
                        Shader shaderOrange = new LinearGradient(0, 0, 0, shaderCanvasOrange.getHeight(), colorsOrange, positionOrange, Shader.TileMode.CLAMP);
                        Paint paintOrange = new Paint();
                        paintOrange.setStyle(Paint.Style.FILL);
                        // Combined with the stops' own 0x80 alpha, paint alpha 110 gives about
                        // 128*110/255 ≈ 55 of 255, roughly 22% coverage.
                        paintOrange.setAlpha(110);
                        paintOrange.setShader(shaderOrange);
                        shaderCanvasOrange.drawRect(0, 0, shaderCanvasOrange.getWidth(), shaderCanvasOrange.getHeight(), paintOrange);
                        return shaderBitmapOrange;
                             } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 8:

                    try {
                        // Unlike cases 5, 6 and 9, these five stops differ.
                        int[] colorsDefault = new int[5];
                        colorsDefault[0] = Color.parseColor("#00ccff");
                        colorsDefault[1] =Color.parseColor("#FF88E624");
                        colorsDefault[2] = Color.parseColor("#ff8fbc8f");
                        colorsDefault[3] = Color.parseColor("#FF4081");
                        colorsDefault[4] = Color.parseColor("#FF59ED57");
                        Bitmap shaderBitmapDefault = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasDefault = new Canvas(shaderBitmapDefault);
                        // All positions are 1.0, so the color change is pushed to the bottom edge
                        // and rows above it take the first stop's color.
                        float[] positionDefault = new float[5];
                        positionDefault[0] = 1.0f;
                        positionDefault[1] = 1.0f;
                        positionDefault[2] = 1.0f;
                        positionDefault[3] = 1.0f;
                        positionDefault[4] = 1.0f;
                        Shader shaderDefault = new LinearGradient(0, 0, 0, shaderCanvasDefault.getHeight(), colorsDefault, positionDefault, Shader.TileMode.CLAMP);
                        Paint paintDefault = new Paint();
                        paintDefault.setStyle(Paint.Style.FILL);
                        paintDefault.setAlpha(100);
                        paintDefault.setShader(shaderDefault);
                        shaderCanvasDefault.drawRect(0, 0, shaderCanvasDefault.getWidth(), shaderCanvasDefault.getHeight(), paintDefault);
                        return shaderBitmapDefault;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case 9:

                    try {
                        // Same uniform-tint pattern as case 5 at alpha 100.
                        int[] colorsBrown = new int[5];
                        colorsBrown[0] = Color.parseColor("#967D69");
                        colorsBrown[1] = Color.parseColor("#967D69");
                        colorsBrown[2] = Color.parseColor("#967D69");
                        colorsBrown[3] = Color.parseColor("#967D69");
                        colorsBrown[4] = Color.parseColor("#967D69");
                        Bitmap shaderBitmapBrown = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasBrown = new Canvas(shaderBitmapBrown);
                        float[] positionBrown = new float[5];
                        positionBrown[0] = 1.0f;
                        positionBrown[1] = 1.0f;
                        positionBrown[2] = 1.0f;
                        positionBrown[3] = 1.0f;
                        positionBrown[4] = 1.0f;
                        Shader shaderBrown = new LinearGradient(0, 0, 0, shaderCanvasBrown.getHeight(), colorsBrown, positionBrown, Shader.TileMode.CLAMP);
                        Paint paintBrown = new Paint();
                        paintBrown.setStyle(Paint.Style.FILL);
                        paintBrown.setAlpha(100);
                        paintBrown.setShader(shaderBrown);
                        shaderCanvasBrown.drawRect(0, 0, shaderCanvasBrown.getWidth(), shaderCanvasBrown.getHeight(), paintBrown);
                        return shaderBitmapBrown;


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 10:

                    try {
                        // The first two stops match and the third carries alpha 0x80.
                        int[] colorsNature = new int[3];
                        colorsNature[0] = Color.parseColor("#31A1D6");
                        colorsNature[1] = Color.parseColor("#31A1D6");
                        colorsNature[2] = Color.parseColor("#805811A3");


                        Bitmap shaderBitmapNature = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasNature = new Canvas(shaderBitmapNature);

                        // On a 1000-px bitmap: rows 0–400 get the first color, rows 400–600 blend
                        // into the half-transparent third, and rows past 600 clamp to it.
                        float[] positionNature = new float[3];
                        positionNature[0] = 0.20f;
                        positionNature[1] = 0.40f;
                        positionNature[2] = 0.60f;
                        Shader shaderNature = new LinearGradient(0, 0, 0, shaderCanvasNature.getHeight(), colorsNature, positionNature, Shader.TileMode.CLAMP);
                        Paint paintNature = new Paint();
                        paintNature.setStyle(Paint.Style.FILL);
                        paintNature.setAlpha(110);
                        paintNature.setShader(shaderNature);
                        shaderCanvasNature.drawRect(0, 0, shaderCanvasNature.getWidth(), shaderCanvasNature.getHeight(), paintNature);
                        return shaderBitmapNature;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 11:

                    try {
                        // The first stop carries alpha 0x80; stops two and three match.
                        int[] colorsModern = new int[4];
                        colorsModern[0] = Color.parseColor("#8001FF70");
                        colorsModern[1] = Color.parseColor("#28573D");
                        colorsModern[2] = Color.parseColor("#28573D");
                        colorsModern[3] = Color.parseColor("#1924B1");
                        Bitmap shaderBitmapModern = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasModern = new Canvas(shaderBitmapModern);
                        // On 1000 rows: 0–200 hold the first color, 200–400 blend into the second,
                        // 400–600 stay on it, and 600–1000 blend into the fourth at the bottom
                        // edge.
                        float[] positionModern = new float[4];
                        positionModern[0] = 0.20f;
                        positionModern[1] = 0.40f;
                        positionModern[2] = 0.60f;
                        positionModern[3] = 1.00f;
                        Shader shaderModern = new LinearGradient(0, 0, 0, shaderCanvasModern.getHeight(), colorsModern, positionModern, Shader.TileMode.CLAMP);
                        Paint paintModer = new Paint();
                        paintModer.setStyle(Paint.Style.FILL);
                        paintModer.setAlpha(110);
                        paintModer.setShader(shaderModern);
                        shaderCanvasModern.drawRect(0, 0, shaderCanvasModern.getWidth(), shaderCanvasModern.getHeight(), paintModer);
                        return shaderBitmapModern;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 12:

                    try {
                        // Three distinct stops, each fully opaque before the paint alpha applies.
                        int[] colorsPurple = new int[3];
                        colorsPurple[0] = Color.parseColor("#A770EF");
                        colorsPurple[1] = Color.parseColor("#CF8BF3");
                        colorsPurple[2] = Color.parseColor("#FDB99B");

                        Bitmap shaderBitmapPurple = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasPurple = new Canvas(shaderBitmapPurple);
                        // The top fifth is solid first color, two 20% bands blend through the
                        // second into the third, and the bottom 40% clamps to the third.
                        float[] positionPurple = new float[3];
                        positionPurple[0] = 0.20f;
                        positionPurple[1] = 0.40f;
                        positionPurple[2] = 0.60f;
                        Shader shaderPurple = new LinearGradient(0, 0, 0, shaderCanvasPurple.getHeight(), colorsPurple, positionPurple, Shader.TileMode.CLAMP);
                        Paint paintPurple = new Paint();
                        paintPurple.setStyle(Paint.Style.FILL);
                        paintPurple.setAlpha(110);
                        paintPurple.setShader(shaderPurple);
                        shaderCanvasPurple.drawRect(0, 0, shaderCanvasPurple.getWidth(), shaderCanvasPurple.getHeight(), paintPurple);
                        return shaderBitmapPurple;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 13:

                    try {
                        // Same stop layout and alpha as case 12 with a different color ramp.
                        int[] colorsRose = new int[3];
                        colorsRose[0] = Color.parseColor("#6F3662");
                        colorsRose[1] = Color.parseColor("#FF7182");
                        colorsRose[2] = Color.parseColor("#FFAE5D");

                        Bitmap shaderBitmapRose = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasRose = new Canvas(shaderBitmapRose);
                        float[] positionRose = new float[3];
                        positionRose[0] = 0.20f;
                        positionRose[1] = 0.40f;
                        positionRose[2] = 0.60f;
                        Shader shaderRose = new LinearGradient(0, 0, 0, shaderCanvasRose.getHeight(), colorsRose, positionRose, Shader.TileMode.CLAMP);
                        Paint paintRose = new Paint();
                        paintRose.setStyle(Paint.Style.FILL);
                        paintRose.setAlpha(110);
                        paintRose.setShader(shaderRose);
                        shaderCanvasRose.drawRect(0, 0, shaderCanvasRose.getWidth(), shaderCanvasRose.getHeight(), paintRose);
                        return shaderBitmapRose;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 14:

                    try {
                        // The last two stops match, so the bottom fifth of the gradient is flat.
                        int[] colorsHighway = new int[5];
                        colorsHighway[0] = Color.parseColor("#A63D00");
                        colorsHighway[1] = Color.parseColor("#B14C32");
                        colorsHighway[2] = Color.parseColor("#D0673C");
                        colorsHighway[3] = Color.parseColor("#87AD4D");
                        colorsHighway[4] = Color.parseColor("#87AD4D");

                        Bitmap shaderBitmapHighway = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasHighway = new Canvas(shaderBitmapHighway);
                        // Even stops from 0.2 to 1.0: the top fifth holds the first color, and
                        // each following fifth blends into the next stop.
                        float[] positionHighway = new float[5];
                        positionHighway[0] = 0.20f;
                        positionHighway[1] = 0.40f;
                        positionHighway[2] = 0.60f;
                        positionHighway[3] = 0.80f;
                        positionHighway[4] = 1.00f;
                        Shader shaderHighway = new LinearGradient(0, 0, 0, shaderCanvasHighway.getHeight(), colorsHighway, positionHighway, Shader.TileMode.CLAMP);
                        Paint paintHighway = new Paint();
                        paintHighway.setStyle(Paint.Style.FILL);
                        paintHighway.setAlpha(110);
                        paintHighway.setShader(shaderHighway);
                        shaderCanvasHighway.drawRect(0, 0, shaderCanvasHighway.getWidth(), shaderCanvasHighway.getHeight(), paintHighway);
                        return shaderBitmapHighway;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 15:

                    try {
                        // Five distinct colors, so with the layout below the blend changes in
                        // every band under the top fifth.
                        int[] colorsAlde = new int[5];
                        colorsAlde[0] = Color.parseColor("#9A8C98");
                        colorsAlde[1] = Color.parseColor("#22223B");
                        colorsAlde[2] = Color.parseColor("#4A4E69");
                        colorsAlde[3] = Color.parseColor("#F36861");
                        colorsAlde[4] = Color.parseColor("#D7263D");

                        Bitmap shaderBitmapAlde = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas shaderCanvasAlde = new Canvas(shaderBitmapAlde);
                        // Same even layout as case 14, ending exactly at the bottom edge at 1.0.
                        float[] positionAlde = new float[5];
                        positionAlde[0] = 0.20f;
                        positionAlde[1] = 0.40f;
                        positionAlde[2] = 0.60f;
                        positionAlde[3] = 0.80f;
                        positionAlde[4] = 1.00f;
                        Shader shaderAlde = new LinearGradient(0, 0, 0, shaderCanvasAlde.getHeight(), colorsAlde, positionAlde, Shader.TileMode.CLAMP);
                        Paint paintAlde = new Paint();
                        paintAlde.setStyle(Paint.Style.FILL);
                        paintAlde.setAlpha(110);
                        paintAlde.setShader(shaderAlde);
                        shaderCanvasAlde.drawRect(0, 0, shaderCanvasAlde.getWidth(), shaderCanvasAlde.getHeight(), paintAlde);
                        return shaderBitmapAlde;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        } catch (Exception e) {
            // Catches failures outside the inner tries, such as a null argument in cases 0 and 1.
            e.printStackTrace();
        }
        // Null here means an unknown index, a failure before a copy was stored, or a gradient case
        // that threw; the argument itself is returned, so the result may be the same object the
        // caller passed in.
        if (retBitmap==null)
        {
            retBitmap=rotatedBitmap;
        }
        // Reached only by cases 0 to 3, unknown indices and failed cases; it is a request to
        // collect garbage that the runtime may ignore.
        System.gc();
        return retBitmap;
    }
}
