/*
 * Base for the business-listing screen. The constructor registers a context listener, and that
 * listener's callback performs the entry-point injection.
 */
package app.ui.list;

import app.di.BaseActivity;

import com.torvavik.screens.business.BusinessListingActivity;

public abstract class BusinessListingBase extends BaseActivity {
    public boolean injected = false;

    public BusinessListingBase() {
        addOnContextAvailableListener(new BusinessListingContextListener(this));
    }

    // Member injection runs only once, on the first available context.
    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a second callback, or a retry after a failed
        // injection, does nothing.
        injected = true;
        ((BusinessListingEntryPoint) generatedComponent()).injectBusinessListing(
                (BusinessListingActivity) this);
    }
}
