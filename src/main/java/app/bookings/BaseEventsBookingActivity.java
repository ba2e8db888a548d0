/*
 * Performs member injection for the events booking screen at most once, started by a listener the
 * constructor registers for when the activity obtains a Context.
 */
package app.bookings;

import com.torvavik.feature_torvavik_events.presentation.events_booking_screen.EventsBookingActivity;

import app.di.BaseActivity;

public abstract class BaseEventsBookingActivity extends BaseActivity {
    public boolean injected = false;

    public BaseEventsBookingActivity() {
        addOnContextAvailableListener(new EventsBookingContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            // Set before injecting, so a repeated callback does nothing.
            injected = true;
            EventsBookingInjector injector = (EventsBookingInjector) generatedComponent();
            injector.injectEventsBooking((EventsBookingActivity) this);
        }
    }
}
