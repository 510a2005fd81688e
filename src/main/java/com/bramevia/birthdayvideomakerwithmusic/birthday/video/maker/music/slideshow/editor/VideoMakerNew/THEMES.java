package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.mask.ThemesMasking.EFFECT;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Themes of the theme slideshow: each is a list of transition masks used in turn between the
 * photos (transition i uses effect i modulo the list's size).
 */
public enum THEMES {
    Shine("Shine", EFFECT.CIRCLE_IN, EFFECT.DIAMOND_IN, EFFECT.SQUARE_IN),
    Wipe("Wipe", EFFECT.WIPE_LEFT, EFFECT.WIPE_DOWN, EFFECT.WIPE_RIGHT, EFFECT.WIPE_UP),
    Bars("Bars", EFFECT.BARS, EFFECT.SQUARE_IN),
    Mix("Mix", EFFECT.values());

    public final String name;
    public final ArrayList<EFFECT> effects;

    THEMES(String name, EFFECT... effects) {
        this.name = name;
        this.effects = new ArrayList<>(Arrays.asList(effects));
    }

    public ArrayList<EFFECT> getTheme() {
        return this.effects;
    }

    public String getName() {
        return this.name;
    }

    public int getThemeDrawable() {
        return R.drawable.effects_image_sel;
    }
}
