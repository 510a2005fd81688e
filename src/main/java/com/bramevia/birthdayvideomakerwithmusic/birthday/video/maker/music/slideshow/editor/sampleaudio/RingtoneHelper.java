/*
 * Builds a list of Ringtone objects, one per file name found in the app's "ringtones" assets
 * folder.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RingtoneHelper {

    public static List<Ringtone> getAllRingtones(Context context) {
        List<Ringtone> list=new ArrayList<>();

        try {
            String[] ringtones = context.getAssets().list("ringtones");


            for (String file : ringtones)
                list.add(new Ringtone(file));
        } catch (IOException e) {
            // If listing fails, the error is printed and an empty list is returned.
            e.printStackTrace();
        }

        return list;
    }
}
