/*
 * Injection entry point that fills in a WalkingCheckoutActivity's dependencies.
 */
package app.walking.ui;

import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity;

public interface WalkingCheckoutActivityInjector {
    void inject(WalkingCheckoutActivity walkingCheckoutActivity);
}
