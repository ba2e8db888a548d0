/*
 * Performs member injection once for the single-FAQ screen. A listener the constructor registers
 * starts it, and the component entry point carries it out.
 */
package app.home.ui;

import app.di.BaseActivity;

import com.torvavik.screens.home.SingleFaq;

public abstract class SingleFaqBase extends BaseActivity {
    public boolean injected = false;

    public SingleFaqBase() {
        addOnContextAvailableListener(new SingleFaqContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((SingleFaqEntryPoint) generatedComponent()).injectSingleFaq((SingleFaq) this);
    }
}
