package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import java.util.Random;

/**
 * A text sticker: text laid out in a box. Set text, typeface, colour and alignment, then call
 * resizeText, which fits the box to the text (at most 80% of the screen wide, shrinking the text
 * when a line is wider) and lays the text out again.
 */
public class TextSticker extends StickerItem {
    private static final int PADDING = 16;

    public String text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    /** The photo editor's text style the sticker was made from (null for other text stickers). */
    public textstyle.TextStyle style;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private final float maxTextSize;
    private final float minTextSize;
    private final int maxWidth;
    private StaticLayout layout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        maxWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        paint.setColor(Color.BLACK);
        paint.setTextSize(maxTextSize);
        resizeText();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        paint.setShader(null);
        paint.setColor(color);
    }

    /** Colours the text with a gradient of random bright colours. */
    public void applyMultiColor() {
        Random random = new Random();
        int[] colors = new int[4];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{random.nextInt(360), 0.8f, 0.95f});
        }
        paint.setShader(new LinearGradient(0, 0, Math.max(width, 1), 0, colors, null, Shader.TileMode.CLAMP));
    }

    /** Fits the box and the text size to the text, then lays it out. */
    public void resizeText() {
        paint.setTextSize(maxTextSize);
        float widest = widestLine();
        while (widest + 2 * PADDING > maxWidth && paint.getTextSize() > minTextSize) {
            paint.setTextSize(paint.getTextSize() - 1);
            widest = widestLine();
        }
        width = (int) Math.min(maxWidth, Math.ceil(widest) + 2 * PADDING);
        rebuildLayout();
    }

    /** Lays the text out again in the current box, after a change of alignment or style. */
    public void rebuildLayout() {
        int textWidth = Math.max(1, width - 2 * PADDING);
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth)
                .setAlignment(alignment)
                .build();
        height = layout.getHeight() + 2 * PADDING;
        drawable.setBounds(0, 0, width, height);
    }

    private float widestLine() {
        float widest = 0;
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, paint.measureText(line));
        }
        return widest;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(PADDING, PADDING);
        layout.draw(canvas);
        canvas.restore();
    }
}
