/*
 * A base activity that adds a context listener in its constructor, so dependency injection runs
 * once a context is available. The injected29 flag ensures injection runs at most once per
 * instance.
 */
package app.walking.ui;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.newflows.SelfTrackLandingActivity;

public abstract class SelfTrackLandingActivityBase extends BaseActivity {
    public boolean injected29 = false;

    public SelfTrackLandingActivityBase() {
        this.addOnContextAvailableListener(new SelfTrackLandingContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected29) {
            this.injected29 = true;
            ((SelfTrackLandingActivityInjector) this.generatedComponent()).inject((SelfTrackLandingActivity) this);
        }
    }

}
