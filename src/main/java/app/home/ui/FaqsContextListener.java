/*
 * Calls the owning FAQ base's injectActivity when the activity's context becomes available, which
 * is when that base expects injection to happen.
 */
package app.home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FaqsContextListener implements OnContextAvailableListener {
    public final FaqsBase owner;

    public FaqsContextListener(FaqsBase faqsBase) {
        this.owner = faqsBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
