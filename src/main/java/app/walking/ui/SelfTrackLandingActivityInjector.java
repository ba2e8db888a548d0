/*
 * Injection entry point that fills in a SelfTrackLandingActivity's dependencies.
 */
package app.walking.ui;

import com.torvavik.screens.dogWalking.newflows.SelfTrackLandingActivity;

public interface SelfTrackLandingActivityInjector {
    void inject(SelfTrackLandingActivity selfTrackLandingActivity);
}
