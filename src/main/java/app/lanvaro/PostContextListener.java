/*
 * Passes the context-available callback on to injectActivity of the stored base activity. The
 * context argument goes unused.
 */
package app.lanvaro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PostContextListener implements OnContextAvailableListener {
    public final PostActivityBase component;

    public PostContextListener(PostActivityBase component) {
        super();
        this.component = component;
    }

    @Override
    public final void onContextAvailable(Context context) {
        component.injectActivity();
    }

}
