/*
 * A consumer that replays one listener callback chosen by eventType. It casts the stored payload
 * to the type that callback takes.
 */
package app.compat;

import app.compat.AnalyticsListener.EventTime;
import common.EventDispatcher.Consumer;
import decoder.ClientCall;
import video.VideoSize;

public final class TypedEvent implements Consumer
{
    public final int eventType;
    public final Object payload;

    
    public TypedEvent(final EventTime eventTime, final Object payload, final int eventType) {
        this.eventType = eventType;
        this.payload = payload;
    }
    
	@Override
    public final void invoke(final Object o) {
        final int eventType = this.eventType;
        final Object payload = this.payload;
        // Type 1 passes a ClientCall to onDecoderDisabled, and type 0 only casts the listener.
        // Every other value treats the payload as a VideoSize for onVideoSizeChanged. A payload of
        // the wrong type throws ClassCastException.
        switch (eventType) {
            default: {
                final VideoSize videoSize = (VideoSize)payload;
                ((AnalyticsListener)o).onVideoSizeChanged(videoSize);
                // Reading width after the callback throws NullPointerException when the payload is
                // null.
                final int width = videoSize.width;
                break;
            }
            case 1: {
                final ClientCall counters = (ClientCall)payload;
                ((AnalyticsListener)o).onDecoderDisabled(counters);
                break;
            }
            case 0: {
                ((AnalyticsListener)o).getClass();
                break;
            }
        }
    }
}
