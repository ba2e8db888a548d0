/*
 * Interface that WrappedActivity casts its generated component to, passing itself as a
 * TorvavikWrappedActivity.
 */
package app.addons;

import com.torvavik.screens.addons.TorvavikWrappedActivity;

public interface WrappedActivityInjector {
    void injectTorvavikWrappedActivity(TorvavikWrappedActivity wrappedActivity);
}
