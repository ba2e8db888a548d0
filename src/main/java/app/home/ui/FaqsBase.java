/*
 * Gives the FAQ list screen member injection that runs once. The constructor registers a listener,
 * and the first available context makes it call the entry point.
 */
package app.home.ui;

import app.di.BaseActivity;

import com.torvavik.screens.home.Faqs;

public abstract class FaqsBase extends BaseActivity {
    public boolean injected = false;

    public FaqsBase() {
        addOnContextAvailableListener(new FaqsContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((FaqsEntryPoint) generatedComponent()).injectFaqs((Faqs) this);
    }
}
