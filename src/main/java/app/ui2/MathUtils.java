/*
 * Plain static helpers for linear interpolation and range mapping on floats, for sizing a view
 * through its layout params, and for creating or recursively deleting folders in the app's private
 * storage.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

/** Number, view-size and file helpers of the slideshow renderer. */
public final class MathUtils {
    /**
     * For example, fraction 0.25 between 10 and 20 gives 10 + 10 * 0.25 = 12.5, and fractions
     * outside 0 to 1 extrapolate past the ends.
     */
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    /** value from [inMin, inMax] onto [outMin, outMax]. */
    public static float mapRange(float value, float inMin, float inMax, float outMin, float outMax) {
        // For example, 5 on [0, 10] mapped onto [100, 200] gives 100 + 5 * 100 / 10 = 150. When
        // inMin equals inMax, the float division gives infinity or NaN instead of throwing.
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    public static float scale(float value, float inMin, float inMax, float outMin, float outMax) {
        return mapRange(value, inMin, inMax, outMin, outMax);
    }

    public static void setSize(View view, float width, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) width, (int) height);
        }
        // The casts drop the fraction, so a width of 99.9 becomes 99 pixels.
        params.width = (int) width;
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    public static void setViewSize(View view, int width, int height) {
        setSize(view, width, height);
    }

    /** Folder the rendered memories are written to (created on first use). */
    public static File getOutputDir(Context context) {
        File dir = new File(context.getFilesDir(), "memories");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
