package app.ui.list;

import com.torvavik.screens.business.BusinessListingActivity;

/**
 * Entry point the component implements to inject a business-listing activity.
 */
public interface BusinessListingEntryPoint {
    void injectBusinessListing(BusinessListingActivity activity);
}
