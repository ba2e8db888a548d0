package app.walking.ui;

import android.content.Context;

import e.b_2;

/**
 * Ignores the context and asks the activity to inject itself.
 */
public final class CompletedWalksContextListener implements b_2 {
    public final CompletedWalksActivityBase activity;

    public CompletedWalksContextListener(CompletedWalksActivityBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        activity.injectActivity();
    }

}
