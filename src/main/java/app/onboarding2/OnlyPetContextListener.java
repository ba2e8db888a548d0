/*
 * Relays the context callback to OnlyPetActivity.injectActivity and ignores the context passed in;
 * that method's flag ensures injection happens at most once.
 */
package app.onboarding2;

import android.content.Context;

import listeners.ContextReadyListener;

public final class OnlyPetContextListener implements ContextReadyListener {
    public final OnlyPetActivity activity;

    public OnlyPetContextListener(OnlyPetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        activity.injectActivity();
    }
}
