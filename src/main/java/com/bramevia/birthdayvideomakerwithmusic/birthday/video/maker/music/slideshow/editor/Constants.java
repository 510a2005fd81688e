package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

/**
 * Drawable arrays of the older slideshow preview (PreviewActivity). That version's background and
 * frame art is not shipped here: its 26 backgrounds and 35 frames are shown with the drawables
 * this version has.
 */
public class Constants {
    /** Backgrounds; position 0 is the colour picker. */
    public static int[] backgrounds = fill(26, R.drawable.custom_bg, R.drawable.custom_bg_blue1, R.drawable.bg_selected_color_frames_prview, R.drawable.nature_b2, R.drawable.wallpaper_image);
    /** Frames; position 0 is "No Frame". */
    public static int[] frames = fill(35, R.drawable.iv_none, R.drawable.border, R.drawable.border_view, R.drawable.border_black_view, R.drawable.preframe);
    /** Music buttons, one per file in assets/ringtones: this version ships no ringtones. */
    public static int[] stickers = {};
    public static String[] stickers_text = {};

    private static int[] fill(int count, int... drawables) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++)
            ids[i] = drawables[i % drawables.length];
        return ids;
    }
}
