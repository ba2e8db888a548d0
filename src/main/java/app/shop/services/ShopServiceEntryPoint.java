package app.shop.services;

import com.torvavik.screens.shop.landing_page.GroomingServicesActivity;

/**
 * Entry point that member-injects the grooming services landing page.
 */
public interface ShopServiceEntryPoint {
    void injectGroomingServicesActivity(GroomingServicesActivity groomingServicesActivity);
}
