package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.stickers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.io.File;

/**
 * Resource arrays of the older screens (status selection, theme video maker, sticker picker).
 * Art the older version shipped and this one does not is shown with the drawables this version
 * has; downloadable entries come from the content server (content_base_url).
 */
public class Resource_Class {
    public static File mainFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "BirthdayVideos");

    /** Stickers offered by the sticker picker, indexed by its "sticker_position" result. */
    public static int[] hb = {R.drawable.placeholder_sticker, R.drawable.loveup, R.drawable.snowflake0, R.drawable.waterbubble_2, R.drawable.thumb_up, R.drawable.rainbig};

    /** Status videos bundled as raw resources: this version bundles none. */
    public static int[] image_thumbs = {};
    /** Downloadable status videos: zip name, its zip and its thumbnail on the content server. */
    public static String[] zipnames = {"cake1", "cake2", "party1", "party2"};
    public static String[] videozipurls = {base() + "status/cake1.zip", base() + "status/cake2.zip", base() + "status/party1.zip", base() + "status/party2.zip"};
    public static String[] videourls = {base() + "Categories/Cake/Thumbnails/cake_t1.jpg", base() + "Categories/Cake/Thumbnails/cake_t2.jpg", base() + "Categories/Party/Thumbnails/party_t1.jpg", base() + "Categories/Party/Thumbnails/party_t2.jpg"};
    /** Mask colour of each entry, bundled ones first, then the downloadable ones. */
    public static String[] mask_color = {"#000000", "#000000", "#000000", "#000000"};

    /** Frames of the theme video maker: frame drawable, its thumbnail and its name. */
    public static int[] BirthdayFrame = {R.drawable.border, R.drawable.border_view, R.drawable.border_black_view};
    public static int[] birthdaydrawable = {R.drawable.border, R.drawable.border_view, R.drawable.border_black_view};
    public static String[] birthdaytext = {"Frame 1", "Frame 2", "Frame 3"};
    public static int[] allFrame = {R.drawable.border, R.drawable.border_view, R.drawable.border_black_view};
    public static int[] alldrawable = {R.drawable.border, R.drawable.border_view, R.drawable.border_black_view};
    public static String[] alltext = {"Frame 1", "Frame 2", "Frame 3"};

    /** Music buttons, in the track order of Birthday_Video_preview_activity.onStickersClicked. */
    public static int[] birthday_music_icons = {R.drawable.selectmusfile, R.drawable.selectmusfile, R.drawable.selectmusfile, R.drawable.selectmusfile, R.drawable.selectmusfile, R.drawable.selectmusfile, R.drawable.selectmusfile, R.drawable.selectmusfile, R.drawable.selectmusfile, R.drawable.selectmusfile};
    public static String[] birthday_music_text = {"Birthday 5", "Birthday 4", "Birthday 3", "Birthday 2", "Birthday 0", "Soft Tender", "Happiness", "Inspirational", "Love", "Happy Mood"};
    public static int[] all_music_icons = birthday_music_icons;
    public static String[] all_music_text = {"Soft Tender", "Happiness", "Inspirational", "Love", "Happy Mood", "Birthday 5", "Birthday 4", "Birthday 3", "Birthday 2", "Birthday 0"};

    private static String base() {
        return MyApplication.getInstance().getString(R.string.content_base_url);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
