/*
 * Injects a CompleteProfileActivity once: the constructor registers an androidx
 * OnContextAvailableListener that calls injectActivity, and the injected flag turns any later call
 * into a no-op.
 */
package app.profile2;

import com.torvavik.screens.userprofile.CompleteProfileActivity;

import app.di.BaseActivity;

public abstract class CompleteProfileActivityBase extends BaseActivity {
    public boolean injected = false;

    public CompleteProfileActivityBase() {
        addOnContextAvailableListener(new CompleteProfileContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            ((CompleteProfileInjector) generatedComponent()).injectCompleteProfile((CompleteProfileActivity) this);
        }
    }
}
