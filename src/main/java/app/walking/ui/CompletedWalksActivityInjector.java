/*
 * Injection entry point that fills in a CompletedWalksActivity's dependencies.
 */
package app.walking.ui;

import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity;

public interface CompletedWalksActivityInjector {
    void inject(CompletedWalksActivity completedWalksActivity);
}
