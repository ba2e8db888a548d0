/*
 * Contract the activity's generated component is cast to, injecting EventsBookingActivity.
 */
package app.bookings;

import com.torvavik.feature_torvavik_events.presentation.events_booking_screen.EventsBookingActivity;

public interface EventsBookingInjector {
    void injectEventsBooking(EventsBookingActivity activity);
}
