/*
 * A base activity that adds a context listener in its constructor, so dependency injection runs
 * once a context is available. The injected88 flag ensures injection runs at most once per
 * instance.
 */
package app.walking.ui;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.newflows.PlanConfirmationActivity;

public abstract class PlanConfirmationActivityBase extends BaseActivity {
    public boolean injected88 = false;

    public PlanConfirmationActivityBase() {
        this.addOnContextAvailableListener(new PlanConfirmationContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected88) {
            this.injected88 = true;
            ((PlanConfirmationActivityInjector) this.generatedComponent()).inject((PlanConfirmationActivity) this);
        }
    }

}
