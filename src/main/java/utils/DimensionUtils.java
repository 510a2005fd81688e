package utils;

import android.content.Context;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.IndicatorUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Sizes and colours of the text editor.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return IndicatorUtils.dpToPx(context, dp);
    }

    // The colour swatches of the text and background colour lists, as "#RRGGBB".
    public static ArrayList<String> getColors() {
        return new ArrayList<>(Arrays.asList("#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7",
                "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39",
                "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#FFFFFF", "#000000"));
    }
}
