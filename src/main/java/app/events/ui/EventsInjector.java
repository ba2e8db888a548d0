package app.events.ui;

import com.torvavik.feature_torvavik_events.presentation.all_events_screen.AllEventsActivity;
import com.torvavik.feature_torvavik_events.presentation.event_detail_screen.EventDetailActivity;

/**
 * The object returned by generatedComponent() implements this, so the event screens can inject
 * themselves.
 */
public interface EventsInjector {
    void injectAllEventsActivity(AllEventsActivity activity);

    void injectEventDetailActivity(EventDetailActivity activity);
}
