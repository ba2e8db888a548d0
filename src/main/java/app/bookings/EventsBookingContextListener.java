/*
 * Holds the booking activity and forwards the context-available callback to its injectActivity,
 * whose own flag keeps repeated callbacks harmless.
 */
package app.bookings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public final class EventsBookingContextListener implements OnContextAvailableListener {
    public final BaseEventsBookingActivity activity;

    public EventsBookingContextListener(BaseEventsBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(@NonNull Context context) {
        // The Context argument is ignored here.
        activity.injectActivity();
    }
}
