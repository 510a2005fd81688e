/*
 * Sets a TextView's typeface from a font file in the app's assets folder. The first helper loads
 * fonts/f6.ttf and the three numbered variants all load fonts/f22.otf.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Fonts {
    public static void setTextFontsLatoRegular(Context context, TextView textView) {
        // Each call builds the Typeface from the asset path anew, so a missing file fails here at
        // bind time rather than at startup.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/f6.ttf"));
    }

    public static void setTextFontsLatoRegular1(Context context, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/f22.otf"));
    }

    public static void setTextFontsLatoRegular2(Context context, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/f22.otf"));    }

    public static void setTextFontsLatoRegular3(Context context, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/f22.otf"));
    }

}
