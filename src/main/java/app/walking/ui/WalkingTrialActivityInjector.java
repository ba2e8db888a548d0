/*
 * Injection entry point that fills in a WalkingTrialActivity's dependencies.
 */
package app.walking.ui;

import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity;

public interface WalkingTrialActivityInjector {
    void inject(WalkingTrialActivity walkingTrialActivity);
}
