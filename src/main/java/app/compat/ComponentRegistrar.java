/*
 * Groups small static arithmetic, map and message helpers with two roles. As a component provider
 * it delegates to TransportRegistrar, and as a dispatcher consumer its invoke only casts each
 * listener.
 */
package app.compat;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.HashMap;

import app.compat.AnalyticsListener.EventTime;
import app.util5.EvalContext;
import common.EventDispatcher.Consumer;
import common.Preconditions;
import components.ComponentContainer;
import components.ComponentProvider;
import decoder.Format;
import registry.Factory;

public final class ComponentRegistrar implements Consumer, ComponentProvider
{
    /**
     * Sums the first three values and divides by total using integer division, which truncates.
     * For example, (4, 5, 6, 4) gives 15/4 = 3. A total of zero throws ArithmeticException.
     */
    public static int averageInts(int oldIndex, int previousCounter, int imei, int total) {
        return (oldIndex + previousCounter + imei) / total;
    }

    /**
     * Computes out*index + first + second in long arithmetic, which wraps on overflow. For
     * example, (3, 4, 1, 2) gives 15.
     */
    public static long multiplyAddLong(long out, long index, long first, long second) {
        return out * index + first + second;
    }

    /**
     * Returns a new mutable map holding exactly one entry, from the class to the factory.
     */
    public static HashMap singletonMap(Class versus, Factory log) {
        HashMap compareTo = new HashMap<>();
        compareTo.put(versus, log);
        return compareTo;
    }

    /**
     * Returns normally only for null; any other value throws ClassCastException.
     */
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void logMessage(String messageSegment, String static_segment, String create) {
        // Joins the two segments into the message text and passes create as the first argument.
        Preconditions.error(create, new StringBuilder(messageSegment).append(static_segment).toString());
    }

    
    public ComponentRegistrar() {
    }

    @Override
	public Object getComponents(ComponentContainer errorHolder) {
        // Returns whatever TransportRegistrar.a yields for the given container.
        return TransportRegistrar.a(errorHolder);
    }

    /**
     * The cast throws ClassCastException when o is not an AnalyticsListener; otherwise no callback
     * runs.
     */
    @Override
    public void invoke(final Object o) {
        ((AnalyticsListener)o).getClass();
    }

    public ComponentRegistrar(EventTime eventTime, EvalContext context, Format format) {
    }
}
