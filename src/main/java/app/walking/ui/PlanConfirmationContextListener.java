package app.walking.ui;

import android.content.Context;

import e.b_2;

/**
 * Ignores the context and asks the activity to inject itself.
 */
public final class PlanConfirmationContextListener implements b_2 {
    public final PlanConfirmationActivityBase activity;

    public PlanConfirmationContextListener(PlanConfirmationActivityBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        activity.injectActivity();
    }

}
