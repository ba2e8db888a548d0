/*
 * Injection entry point that fills in a PlanConfirmationActivity's dependencies.
 */
package app.walking.ui;

import com.torvavik.screens.dogWalking.newflows.PlanConfirmationActivity;

public interface PlanConfirmationActivityInjector {
    void inject(PlanConfirmationActivity planConfirmationActivity);
}
