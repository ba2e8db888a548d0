/*
 * Relays the context-available callback to injectActivity on the activity given at construction.
 * The context argument is ignored.
 */
package app.walking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CustomerFaqsContextListener implements OnContextAvailableListener {
    public final CustomerFaqsActivityBase activity;

    public CustomerFaqsContextListener(CustomerFaqsActivityBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectActivity();
    }

}
