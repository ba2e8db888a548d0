/*
 * Sends the context-available callback on to injectActivity of the activity given at construction.
 * The context argument is left unused.
 */
package app.walking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SubscriberPlansContextListener implements OnContextAvailableListener {
    public final SubscriberPlansActivityBase activity;

    public SubscriberPlansContextListener(SubscriberPlansActivityBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectActivity();
    }

}
