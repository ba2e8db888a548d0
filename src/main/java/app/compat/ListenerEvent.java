/*
 * Captures a position discontinuity so the dispatcher can replay it to each AnalyticsListener
 * through onPositionDiscontinuity.
 */
package app.compat;

import common.EventDispatcher.Consumer;

public final class ListenerEvent implements Consumer
{
    public final AnalyticsListener.EventTime eventTime;
    public final long positionMs;
	public final int reason;
    
    /**
     * positionMs2 is not stored; only the first position reaches listeners.
     */
    public ListenerEvent(final AnalyticsListener.EventTime eventTime, final int reason, final long positionMs, final long positionMs2) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.positionMs = positionMs;
    }
    
	@Override
    public final void invoke(final Object o) {
        final long positionMs = this.positionMs;
        ((AnalyticsListener)o).onPositionDiscontinuity(this.eventTime, this.reason, positionMs);
    }
}
