package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * The live wallpaper's choice of particle (snow, hearts, bubbles or rain), stored as the string
 * index the engine reads under "Heart_direction".
 */
public class ImageListPreference extends ListPreference {

    public ImageListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
