/*
 * Live wallpaper service that gives the system a new ParticleWallpaperEngine, built with this
 * service, each time it asks for an engine.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

import app.ui.ParticleWallpaperEngine;

@SuppressLint("HandlerLeak")
public class Wallpaper_Service extends WallpaperService {
    public static Bitmap previewBitmap;
    public SharedPreferences preferences;

    @Override
    public final Engine onCreateEngine() {
        return new ParticleWallpaperEngine(this);
    }
}
