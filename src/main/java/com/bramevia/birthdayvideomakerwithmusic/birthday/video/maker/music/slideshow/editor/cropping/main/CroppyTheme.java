package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.cropping.main;

/**
 * Colours of the crop screen: accentColor is a colour resource id.
 */
public final class CroppyTheme {

    private final int accentColor;

    public CroppyTheme(int accentColor) {
        this.accentColor = accentColor;
    }

    public final int getAccentColor() {
        return this.accentColor;
    }
}
