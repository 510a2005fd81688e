/*
 * Draws a rounded-rectangle drop shadow as the background of a FrameLayout. The constructor reads
 * the corner radius, blur radius, offsets and color from XML attributes. It then pads the layout
 * by blur radius plus offset size on each side, so children sit inside the shadow. Each time the
 * view gets a nonzero size, onSizeChanged builds an ALPHA_8 bitmap of that size with the shadow
 * painted on it and installs it as the background. The fields must be filled before the first size
 * change, and the constructor does that.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.erasing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import app.ui.AttrIds;

public class ShadowLay extends FrameLayout {

    /**
     * Shadow geometry in pixels plus the color, filled by readAttributes and passed by applyShadow
     * into createShadowBitmap as arguments.
     */
    public float cornerRadius;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;

    public ShadowLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            readAttributes(context, attrs);

            // Example: shadowRadius 10 and shadowDx -4 give 14 pixels of padding on both left and
            // right; the cast drops any fraction.
            int paddingHorizontal = (int) (shadowRadius + Math.abs(shadowDx));
            int paddingVertical = (int) (shadowRadius + Math.abs(shadowDy));
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the bitmap itself cannot be created, for example for a zero width or height;
     * a later failure returns the partly drawn bitmap.
     */
    public final Bitmap createShadowBitmap(int width, int height, float cornerRadius, float shadowRadius, float dx, float dy, int shadowColor) {
        Bitmap output = null;
        try {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
            Canvas canvas = new Canvas(output);

            // Insetting by shadowRadius on every side leaves room inside the bitmap for the blur.
            RectF shadowRect = new RectF(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius);

            // Both edges move inward by the offset's size whatever its sign, so the rectangle
            // shrinks but stays centred; setShadowLayer does the actual shift. Example: height
            // 100, shadowRadius 10, dy -5 gives top 15 and bottom 85, and the shadow shifted by -5
            // covers 10 to 80 before the blur.
            if (dy > 0) {
                shadowRect.top += dy;
                shadowRect.bottom -= dy;
            } else if (dy < 0) {
                shadowRect.top += Math.abs(dy);
                shadowRect.bottom -= Math.abs(dy);
            }

            if (dx > 0) {
                shadowRect.left += dx;
                shadowRect.right -= dx;
            } else if (dx < 0) {
                shadowRect.left += Math.abs(dx);
                shadowRect.right -= Math.abs(dx);
            }

            Paint shadowPaint = new Paint();
            shadowPaint.setAntiAlias(true);
            // The fill is transparent, so only the shadow layer appears, not the rectangle itself.
            shadowPaint.setColor(Color.TRANSPARENT);
            shadowPaint.setStyle(Paint.Style.FILL);

            // In the layout editor preview no shadow layer is set, so the bitmap stays blank
            // there.
            if (!isInEditMode()) {
                shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
            }

            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Indices 0 to 4 of AttrIds.attrIdsJ map to corner radius, dx, dy, color and shadow radius.
     * Missing radii and color fall back to resource defaults, missing offsets to 0, and a null
     * array leaves every field at 0.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrIdsJ, 0, 0);
            if (typedArray == null) {
                return;
            }
            try {
                cornerRadius = typedArray.getDimension(0,
                        getResources().getDimension(R.dimen.default_corner_radius));

                shadowRadius = typedArray.getDimension(4,
                        getResources().getDimension(R.dimen.default_shadow_radius));

                shadowDx = typedArray.getDimension(1, 0);
                shadowDy = typedArray.getDimension(2, 0);
                shadowColor = typedArray.getColor(3,
                        getResources().getColor(R.color.default_shadow_color));
            } finally {
                typedArray.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new bitmap on each call and replaces whatever background was set before.
     */
    public final void applyShadow(int width, int height) {
        try {
            Bitmap shadowBitmap = createShadowBitmap(width, height, cornerRadius, shadowRadius, shadowDx, shadowDy, shadowColor);
            setBackground(new BitmapDrawable(getResources(), shadowBitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning zero keeps the background bitmap's size from raising the view's measured minimum;
     * the width override does the same.
     */
    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped because Bitmap.createBitmap rejects a width or height of zero.
        if (w > 0 && h > 0) {
            try {
                getBackground();
                applyShadow(w, h);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
