/*
 * Click listener that finishes the Wallpaper_Settings_Activity it was built with each time the
 * attached view is tapped. finish() closes that activity, and the screen below it in the back
 * stack is shown.
 */
package app.ui;

import android.view.View;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Wallpaper_Settings_Activity;

public final class WallpaperBackClickListener implements View.OnClickListener {
    public final Wallpaper_Settings_Activity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }

    public WallpaperBackClickListener(Wallpaper_Settings_Activity wallpaperSettingsActivity) {
        this.activity = wallpaperSettingsActivity;
    }
}
