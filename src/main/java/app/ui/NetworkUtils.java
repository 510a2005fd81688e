package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

/**
 * Network checks and small file helpers, plus the selection state that screens share through
 * static fields (the chosen song, title and positions, and the quotes database name).
 */
public final class NetworkUtils {

    /** Set once MediaLoadTask has fetched the sticker list, so screens do not fetch it again. */
    public static boolean responseLoaded;

    /** The quotes database file in assets, opened through DatabaseHelperBuilder. */
    public static String databaseName = "birthdaymessages.sqlite";

    /** Category and name of the chosen song, stored as <category> Songs/<name>.mp3. */
    public static String songCategory;
    public static String songName;

    public static String selectedTitle = "";
    public static int selectedIndex;
    public static int selectedPosition;
    public static String selectedSongName;
    public static int selectedSongNumber;
    public static String selectedSongDuration;

    /** Thumbnails shown by the effect picker. */
    public static int[] effectIds = new int[0];

    private NetworkUtils() {
    }

    /** True while a network is connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        file.delete();
    }

    /** Total size in bytes of the files under dir. */
    public static long getDirectorySize(File dir) {
        long size = 0;
        File[] children = dir.listFiles();
        if (children == null) {
            return dir.length();
        }
        for (File child : children) {
            size += child.isDirectory() ? getDirectorySize(child) : child.length();
        }
        return size;
    }

    /** True on a large or extra-large screen. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
