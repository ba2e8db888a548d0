/*
 * Forwards the activity's context-available callback to injectActivity on the base activity it was
 * built with. The given context is not used.
 */
package app.lanvaro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CommentsContextListener implements OnContextAvailableListener {
    public final CommentsActivityBase component;

    public CommentsContextListener(CommentsActivityBase component) {
        super();
        this.component = component;
    }

    @Override
    public final void onContextAvailable(Context context) {
        component.injectActivity();
    }

}
