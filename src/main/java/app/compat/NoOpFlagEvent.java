/*
 * A consumer that keeps the EventTime but, in invoke, only casts each listener, so no callback
 * runs. The boolean argument is discarded.
 */
package app.compat;

import app.compat.AnalyticsListener.EventTime;
import common.EventDispatcher.Consumer;

public final class NoOpFlagEvent implements Consumer
{
    public final Object eventTime;

    
    public NoOpFlagEvent(final EventTime eventTime, final boolean b) {
        this.eventTime = eventTime;
    }
    
	@Override
    public final void invoke(final Object o) {
        ((AnalyticsListener)o).getClass();
    }
}
