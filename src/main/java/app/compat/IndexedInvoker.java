/*
 * Holds an index and, when invoked with an AnalyticsListener, reports it through onIndexChanged;
 * the two positions and event time given to the constructor are discarded.
 */
package app.compat;

import app.util.DataSource;
import app.util5.PlayerInfo;

public final class IndexedInvoker implements DataSource.Consumer {
    public final int index;
    public IndexedInvoker(int i, PlayerInfo.Position first, PlayerInfo.Position second, AnalyticsListener.EventTime eventTime) {
        this.index = i;
    }

    @Override // app.util.DataSource.Consumer
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        listener.getClass();
        listener.onIndexChanged(this.index);
    }
}
