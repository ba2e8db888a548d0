/*
 * Injects an OnlyPetDetails activity once: a listener added in the constructor calls
 * injectActivity, and the injected flag turns every later call into a no-op.
 */
package app.onboarding2;

import com.torvavik.screens.onboardingnew.OnlyPetDetails;

import app.di.BaseActivity;

public abstract class OnlyPetActivity extends BaseActivity {
    public boolean injected = false;

    public OnlyPetActivity() {
        addOnContextAvailableListener(new OnlyPetContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            ((OnlyPetDetailsInjector) generatedComponent()).injectOnlyPetDetails((OnlyPetDetails) this);
        }
    }
}
