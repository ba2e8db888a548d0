package app.walking.ui;

import android.content.Context;

import e.b_2;

/**
 * Ignores the context and asks the activity to inject itself.
 */
public final class CustomerFaqsContextListener implements b_2 {
    public final CustomerFaqsActivityBase activity;

    public CustomerFaqsContextListener(CustomerFaqsActivityBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        activity.injectActivity();
    }

}
