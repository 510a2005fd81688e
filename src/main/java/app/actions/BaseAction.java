package app.actions;

import android.os.SystemClock;
import android.view.View;

/**
 * A click that toggles a setting; taps closer together than 500 ms count once.
 */
public abstract class BaseAction implements View.OnClickListener {
    public long lastTime;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastTime < 500L) {
            return;
        }
        this.lastTime = now;
        toggleSetting();
    }

    public abstract void toggleSetting();
}
