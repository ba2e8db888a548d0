/*
 * Keeps one value from its constructor, dropping the event time and long, and as a listener
 * callback only casts its argument.
 */
package app.compat;

import app.util.DataSource;

public final class ValueHolder implements DataSource.Consumer {

    public final Object value;
    public ValueHolder(AnalyticsListener.EventTime eventTime, Object obj, long j) {
        this.value = obj;
    }

    @Override // app.util.DataSource.Consumer
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
