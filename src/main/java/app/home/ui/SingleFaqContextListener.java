/*
 * Triggers the single-FAQ base's injection when its context becomes available; the listener holds
 * that base for the whole activity lifetime.
 */
package app.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SingleFaqContextListener implements OnContextAvailableListener {
    public final SingleFaqBase owner;

    public SingleFaqContextListener(SingleFaqBase singleFaqBase) {
        this.owner = singleFaqBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
