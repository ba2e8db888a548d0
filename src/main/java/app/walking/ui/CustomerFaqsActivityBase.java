/*
 * A base activity that adds a context listener when it is constructed, so injection happens once a
 * context is available. The injected28 flag keeps it to a single run.
 */
package app.walking.ui;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity;

public abstract class CustomerFaqsActivityBase extends BaseActivity {
    public boolean injected28 = false;

    public CustomerFaqsActivityBase() {
        this.addOnContextAvailableListener(new CustomerFaqsContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected28) {
            this.injected28 = true;
            ((CustomerFaqsActivityInjector) this.generatedComponent()).inject((CustomerFaqsActivity) this);
        }
    }

}
