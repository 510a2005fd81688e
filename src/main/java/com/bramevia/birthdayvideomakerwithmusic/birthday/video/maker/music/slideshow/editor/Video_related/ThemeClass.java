package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related;

/** A slide animation of PreviewActivity's theme list: its icon and its name. */
public class ThemeClass {
    public final int themeId;
    public final String themeName;

    public ThemeClass(int themeId, String themeName) {
        this.themeId = themeId;
        this.themeName = themeName;
    }

    public int getThemeId() {
        return this.themeId;
    }

    public String getThemeName() {
        return this.themeName;
    }
}
