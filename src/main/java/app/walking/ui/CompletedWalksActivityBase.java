/*
 * A base activity that adds a context listener when it is constructed, so dependencies are
 * injected once a context is available. The injected27 flag stops injection from running twice.
 */
package app.walking.ui;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity;

public abstract class CompletedWalksActivityBase extends BaseActivity {
    public boolean injected27 = false;

    public CompletedWalksActivityBase() {
        this.addOnContextAvailableListener(new CompletedWalksContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected27) {
            this.injected27 = true;
            ((CompletedWalksActivityInjector) this.generatedComponent()).inject((CompletedWalksActivity) this);
        }
    }

}
