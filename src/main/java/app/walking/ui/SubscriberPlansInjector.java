/*
 * Injection entry point that fills in a SubscriberPlans activity's dependencies.
 */
package app.walking.ui;

import com.torvavik.screens.dogWalking.newflows.SubscriberPlans;

public interface SubscriberPlansInjector {
    void inject(SubscriberPlans subscriberPlans);
}
