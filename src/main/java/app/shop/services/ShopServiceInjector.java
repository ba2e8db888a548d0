package app.shop.services;

import com.torvavik.screens.shop.landing_page.WalkingServicesActivity;

/**
 * Member-injects the walking services landing page.
 */
public interface ShopServiceInjector {
    void injectWalkingServicesActivity(WalkingServicesActivity walkingServicesActivity);
}
