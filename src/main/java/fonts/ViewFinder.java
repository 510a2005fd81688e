package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a font from the app's assets/fonts folder, given its file name, on a TextView.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static void applyTypeface(Context context, TextView textView, String fontName) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
    }
}
