package app.delay;

import android.view.View;
import android.widget.SeekBar;

import app.callbacks.FilterIntensityFragment;

/**
 * Posted to a view of FilterIntensityFragment so it runs once the view is laid out. Kind 2 slides
 * the bottom bar in from its own height (the reverse of hideControls); kind 3 centres the
 * intensity text over the seek bar's thumb.
 */
public final class DelayedUpdate implements Runnable {
    public final int kind;
    public final FilterIntensityFragment fragment;
    public final View view;
    public final boolean immediate;

    public DelayedUpdate(int kind, FilterIntensityFragment fragment, View view, boolean immediate) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
        this.immediate = immediate;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                float y = view.getY();
                view.setY(view.getHeight());
                view.setAlpha(1.0f);
                view.animate().y(y).setDuration(immediate ? 0L : 200L).start();
                return;
            }
            default: {
                SeekBar seekBar = fragment.intensitySeekBar;
                if (seekBar == null || seekBar.getThumb() == null) {
                    return;
                }
                float x = seekBar.getX() + seekBar.getPaddingLeft() - seekBar.getThumbOffset() + seekBar.getThumb().getBounds().centerX();
                view.setX(x - view.getWidth() / 2.0f);
            }
        }
    }
}
