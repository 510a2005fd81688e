package app.events;

import app.bus.EventListener;
import app.model.Event;
import app.ui.SplashCallbacks;

public final class EventRelay implements EventListener {

    public final SplashCallbacks target;

    public EventRelay(final SplashCallbacks target) {
        this.target = target;
    }

    @Override
    public final void handleEvent(final Event event) {
        // Every event is passed on unchanged to the consent callback.
        target.onConsentResult(event);
    }
}
