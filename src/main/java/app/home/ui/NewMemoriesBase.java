/*
 * Base for the new-memories screen. It defers member injection until a context is available and
 * guards it with a flag, so it runs at most once.
 */
package app.home.ui;

import app.di.BaseActivity;

import com.torvavik.screens.home.NewMemories;

public abstract class NewMemoriesBase extends BaseActivity {
    public boolean injected = false;

    public NewMemoriesBase() {
        addOnContextAvailableListener(new NewMemoriesContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (injected) {
            return;
        }
        injected = true;
        ((NewMemoriesEntryPoint) generatedComponent()).injectNewMemories(
                (NewMemories) this);
    }
}
