package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ui.ParticleWallpaperEngine;

/**
 * The wallpaper engine's frame loop on the main thread: message 0 draws one frame, and drawFrame
 * sends the next message 0 once the frame is posted.
 */
public final class FrameHandler extends Handler {
    public final ParticleWallpaperEngine engine;
    public final int kind;

    public FrameHandler(ParticleWallpaperEngine engine, int kind) {
        super(Looper.getMainLooper());
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            ParticleWallpaperEngine.drawFrame(this.engine);
        }
    }
}
