/*
 * Injection entry point that fills in a CustomerFaqsActivity's dependencies.
 */
package app.walking.ui;

import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity;

public interface CustomerFaqsActivityInjector {
    void inject(CustomerFaqsActivity customerFaqsActivity);
}
