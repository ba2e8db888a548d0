package app.lanvaro;

import android.content.Context;

import e.b_2;

/**
 * Ignores the context and asks the activity to inject itself.
 */
public final class CommentsContextListener implements b_2 {
    public final CommentsActivityBase component;

    public CommentsContextListener(CommentsActivityBase component) {
        super();
        this.component = component;
    }

    @Override
    public final void a(Context context) {
        component.injectActivity();
    }

}
