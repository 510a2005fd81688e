package app.ui;

import android.view.View;

/**
 * Set on the splash's ad container so taps on it stay with the ad and do not fall through to the
 * splash screen beneath.
 */
public final class AdContainerClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
