/*
 * Calls PetOnboardingActivity.injectActivity when the context callback fires, without reading the
 * context; because of the activity's injected flag, a second callback injects nothing.
 */
package app.onboarding2;

import android.content.Context;

import listeners.ContextReadyListener;

public final class PetOnboardingContextListener implements ContextReadyListener {
    public final PetOnboardingActivity activity;

    public PetOnboardingContextListener(PetOnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        activity.injectActivity();
    }
}
