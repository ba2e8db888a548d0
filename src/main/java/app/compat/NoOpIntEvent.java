/*
 * A consumer keyed by an event type. Its invoke casts the listener in both branches, so type 0 and
 * every other type behave the same and no callback runs.
 */
package app.compat;

import app.compat.AnalyticsListener.EventTime;
import app.util5.BundleParser;
import common.EventDispatcher.Consumer;

public final class NoOpIntEvent implements Consumer
{
    public final int eventType;

	
	/**
	 * Only eventType is kept; the time and the parser are dropped.
	 */
	public NoOpIntEvent(final EventTime eventTime, final BundleParser parser, final int eventType) {
        this.eventType = eventType;
    }

	@Override
    public final void invoke(final Object o) {
        switch (this.eventType) {
            default: {
                ((AnalyticsListener)o).getClass();
                break;
            }
            case 0: {
                ((AnalyticsListener)o).getClass();
                break;
            }
        }
    }
}
