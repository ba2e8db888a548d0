/*
 * Injects a MemoryBook activity once: the constructor registers a listener whose callback calls
 * injectActivity, and the injected flag stops repeat calls.
 */
package app.addons;

import com.torvavik.screens.addons.MemoryBook;

import app.di.BaseActivity;

public abstract class MemoryBookActivity extends BaseActivity {
    public boolean injected = false;

    public MemoryBookActivity() {
        addOnContextAvailableListener(new MemoryBookContextListener(this));
    }

    @Override
    public final void injectActivity() {
        // The cast requires this instance to be a MemoryBook.
        if (!injected) {
            injected = true;
            ((MemoryBookInjector) generatedComponent()).injectMemoryBook((MemoryBook) this);
        }
    }
}
