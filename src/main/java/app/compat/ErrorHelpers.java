/*
 * Holds string, stack-trace and composition helpers next to a dispatcher consumer whose invoke
 * only casts each listener. The constructor keeps none of its arguments.
 */
package app.compat;

import java.io.IOException;

import app.compat.AnalyticsListener.EventTime;
import common.EventDispatcher.Consumer;
import datasource.DataSourceFactory;
import layout.LayoutSource;
import layout.measure.MediaSourceFactory;
import runtime.Composer;

public final class ErrorHelpers implements Consumer
{
    public static String buildString(int checkMessage, String userId, int tag) {
        // new StringBuilder(int) uses checkMessage as the initial capacity, not as text, so the
        // result is userId followed by tag. For example, (16, "id", 7) gives "id7".
        return new StringBuilder(checkMessage).append(userId).append(tag).toString();
    }

    public static String appendErrorMessage(IOException currentPrepareType, StringBuilder errorMessage) {
        // Modifies the caller's builder in place. A null exception message appends the text
        // "null".
        errorMessage.append(currentPrepareType.getMessage());
        return errorMessage.toString();
    }

    public static LayoutSource createMediaSource(Composer status, int mediaItemIndex, DataSourceFactory userId, boolean uid, Composer userData, int routePriority) {
        // One group, keyed by mediaItemIndex, is started before the source is created, and
        // another, keyed by routePriority, after it.
        status.startGroup(mediaItemIndex);
        LayoutSource uid2 = MediaSourceFactory.create(userId, uid, userData);
        status.startGroup(routePriority);
        return uid2;
    }

    
    public ErrorHelpers(EventTime targetDescriptor, String errorMessageRes, long percentage, long positionMs) {
    }

    public static StackTraceElement[] currentStackTrace() {
        return new Throwable().getStackTrace();
    }

    @Override
	public void invoke(final Object o) {
        ((AnalyticsListener)o).getClass();
    }
}
