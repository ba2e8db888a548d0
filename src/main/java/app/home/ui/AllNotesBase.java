/*
 * Injects the all-notes screen's members once its context becomes available, using a listener
 * registered at construction and the component's entry point.
 */
package app.home.ui;

import app.di.BaseActivity;

import com.torvavik.screens.home.AllNotes;

public abstract class AllNotesBase extends BaseActivity {
    public boolean injected = false;

    public AllNotesBase() {
        addOnContextAvailableListener(new AllNotesContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        // The flag is set before the injection call, so a repeated call does nothing.
        injected = true;
        ((AllNotesEntryPoint) generatedComponent()).injectAllNotes((AllNotes) this);
    }
}
