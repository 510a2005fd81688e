package textstyle;

import android.graphics.Color;
import android.graphics.Shader;

import java.util.ArrayList;

/**
 * Everything the text editor sets on one text: the text, its font, size, colour and alpha,
 * alignment (View.TEXT_ALIGNMENT_*), shadow, and the optional rounded background with its padding.
 */
public class TextStyle {
    public String text;
    public String fontName;
    public int fontIndex;
    public int textSize;
    public int textColor;
    public int textAlpha;
    public int textAlign;
    public Shader textShader;
    public ShadowStyle textShadow;
    public boolean showBackground;
    public int backgroundColor;
    public int backgroundAlpha;
    public int cornerRadius;
    public int paddingWidth;
    public int paddingHeight;
    public int textWidth;
    public int textHeight;

    // The shadows offered in the shadow list; the first is no shadow.
    public static ArrayList<ShadowStyle> getShadows() {
        ArrayList<ShadowStyle> shadows = new ArrayList<>();
        shadows.add(new ShadowStyle(0, 0, 0, Color.TRANSPARENT));
        shadows.add(new ShadowStyle(8, 4, 4, Color.BLACK));
        shadows.add(new ShadowStyle(8, -4, 4, Color.BLACK));
        shadows.add(new ShadowStyle(12, 0, 0, Color.WHITE));
        shadows.add(new ShadowStyle(12, 0, 0, Color.RED));
        shadows.add(new ShadowStyle(12, 0, 0, Color.BLUE));
        shadows.add(new ShadowStyle(8, 4, 4, Color.GRAY));
        return shadows;
    }
}
