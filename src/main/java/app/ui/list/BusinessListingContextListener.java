/*
 * Listener that runs the business-listing base's injectActivity once the activity reports an
 * available context, so injection never precedes the context.
 */
package app.ui.list;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BusinessListingContextListener implements OnContextAvailableListener {
    public final BusinessListingBase owner;

    public BusinessListingContextListener(BusinessListingBase businessListingBase) {
        this.owner = businessListingBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        this.owner.injectActivity();
    }
}
