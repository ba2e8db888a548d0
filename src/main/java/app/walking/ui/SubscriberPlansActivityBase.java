/*
 * A base activity that adds a context listener when it is constructed, so injection happens once a
 * context is available. The injected30 flag keeps injection to one run.
 */
package app.walking.ui;

import app.di.BaseActivity;

import com.torvavik.screens.dogWalking.newflows.SubscriberPlans;

public abstract class SubscriberPlansActivityBase extends BaseActivity {
    public boolean injected30 = false;

    public SubscriberPlansActivityBase() {
        this.addOnContextAvailableListener(new SubscriberPlansContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected30) {
            this.injected30 = true;
            ((SubscriberPlansInjector) this.generatedComponent()).inject((SubscriberPlans) this);
        }
    }

}
