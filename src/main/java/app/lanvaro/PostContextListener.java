package app.lanvaro;

import android.content.Context;

import e.b_2;

/**
 * Ignores the context and asks the activity to inject itself.
 */
public final class PostContextListener implements b_2 {
    public final PostActivityBase component;

    public PostContextListener(PostActivityBase component) {
        super();
        this.component = component;
    }

    @Override
    public final void a(Context context) {
        component.injectActivity();
    }

}
