/*
 * A consumer that stores an event type and a Serializable payload. Both case 0 and every other
 * type only cast the listener, so the payload never reaches it.
 */
package app.compat;

import java.io.Serializable;

import app.compat.AnalyticsListener.EventTime;
import common.EventDispatcher.Consumer;

public final class SerializableEvent implements Consumer
{
    public final int eventType;
	public final Serializable payload;

	
	/**
	 * The EventTime is not kept.
	 */
	public SerializableEvent(final EventTime eventTime, final Serializable payload, final int eventType) {
        this.eventType = eventType;
		this.payload = payload;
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
