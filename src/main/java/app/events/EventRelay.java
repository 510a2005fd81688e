/*
 * Adapts a consent-form dismissal callback to the splash screen's callbacks. It hands the form
 * error straight to onConsentResult without inspecting it.
 */
package app.events;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.ui.SplashCallbacks;

public final class EventRelay implements ConsentForm.OnConsentFormDismissedListener {

    public final SplashCallbacks target;

    public EventRelay(final SplashCallbacks target) {
        this.target = target;
    }

    @Override
    public final void onConsentFormDismissed(final FormError event) {
        target.onConsentResult(event);
    }
}
