/*
 * Injects an OnboardingUserPetActivity once through PetActivityInjector: the constructor registers
 * a context listener that triggers injectActivity, and the injected flag blocks any second
 * injection.
 */
package app.onboarding2;

import com.torvavik.screens.onboardingnew.OnboardingUserPetActivity;

import app.di.BaseActivity;

public abstract class PetOnboardingActivity extends BaseActivity {
    public boolean injected = false;

    public PetOnboardingActivity() {
        addOnContextAvailableListener(new PetOnboardingContextListener(this));
    }

    @Override
    public final void injectActivity() {
        // The flag is checked and set on the same path, so a repeat callback returns without
        // touching the component.
        if (!injected) {
            injected = true;
            ((PetActivityInjector) generatedComponent()).injectPetActivity((OnboardingUserPetActivity) this);
        }
    }
}
