/*
 * A base activity that adds a context listener when it is constructed, so injection happens once a
 * context is available. The injected87 flag limits it to one run.
 */
package app.walking.ui;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.newflows.WalkingTrialActivity;

public abstract class WalkingTrialActivityBase extends BaseActivity {
    public boolean injected87 = false;

    public WalkingTrialActivityBase() {
        this.addOnContextAvailableListener(new WalkingTrialContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected87) {
            this.injected87 = true;
            ((WalkingTrialActivityInjector) this.generatedComponent()).inject((WalkingTrialActivity) this);
        }
    }

}
