package viewutil;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Finds a binding's views below its root, as the generated view bindings do: the root itself is
 * not matched, only the views inside it.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** A width by height bitmap tiled with the transparency pattern, the eraser's backdrop and brush. */
    public static android.graphics.Bitmap createBitmap(android.content.Context context, int width, int height) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.drawable.BitmapDrawable tile = new android.graphics.drawable.BitmapDrawable(context.getResources(),
                android.graphics.BitmapFactory.decodeResource(context.getResources(), com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R.drawable.tansparant_img));
        tile.setTileModeXY(android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
        tile.setBounds(0, 0, width, height);
        tile.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    public static int dpToPx(android.content.Context context, int dp) {
        return com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Photo_editor.IndicatorUtils.dpToPx(context, dp);
    }

    /** The bitmap scaled, keeping its aspect ratio, to the largest size that fits width by height. */
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return android.graphics.Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    }

    /** The screen height the eraser's photo may not use: the status bar plus dp more. */
    public static int getHeightOffset(android.content.Context context, int dp) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return (id > 0 ? context.getResources().getDimensionPixelSize(id) : 0) + dpToPx(context, dp);
    }

    /** Sets a font from the app's assets/fonts folder, given its file name, on a TextView. */
    public static void applyTypeface(Context context, TextView textView, String fontName) {
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
    }
}
