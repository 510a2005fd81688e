/*
 * Holds mutable static values that separate screens share for the video being built: length bounds
 * and duration, the chosen audio, and the selected filter image. The strings start empty rather
 * than null, and isRepeatVideo starts true.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related;

public class Global {
    public static int maxLength;
    public static int minLength;
    public static long mainDuration;
    public static String musicPath = "";
    public static boolean isAddAudio;
    public static String newFilterImagePath = "";
    public static String newFilterImageName = "";
    public static boolean isRepeatVideo = true;
    public static int imageFilterPosition;
    public static boolean isFromRearrange;
    // the same for the second photo grid of GridBitmaps_Activity
    public static String newFilterImagePath1 = "";
    public static String newFilterImageName1 = "";
    public static int imageFilterPosition1;

}
