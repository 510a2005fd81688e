/*
 * Static settings shared by the animation screens: a GIF dimension and frame delay, an output
 * folder BirthdayVideos/videos under the public Pictures directory, and a remote link string. All
 * are public, mutable and unchecked.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations;

import android.os.Environment;

import java.io.File;

public class Resource_Class {
    public static int gif_dimen = 720;
    public static int gif_delay = 150;
    public static File mainFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "BirthdayVideos" + File.separator + "videos");
    public static String link = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Birthday%20Animations%2Fbirthday.txt?alt=media&token";
}
