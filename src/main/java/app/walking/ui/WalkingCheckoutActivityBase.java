/*
 * A base activity that adds a context listener in its constructor, so dependency injection runs
 * once a context exists. The injected89 flag makes repeat calls to injectActivity do nothing.
 */
package app.walking.ui;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity;

public abstract class WalkingCheckoutActivityBase extends BaseActivity {
    public boolean injected89 = false;

    public WalkingCheckoutActivityBase() {
        this.addOnContextAvailableListener(new WalkingCheckoutContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected89) {
            this.injected89 = true;
            ((WalkingCheckoutActivityInjector) this.generatedComponent()).inject((WalkingCheckoutActivity) this);
        }
    }

}
