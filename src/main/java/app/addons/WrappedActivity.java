/*
 * Injects a TorvavikWrappedActivity once, driven by a listener that the constructor registers
 * through addOnContextAvailableListener; setting the injected flag first makes any later call
 * return without injecting.
 */
package app.addons;

import com.torvavik.screens.addons.TorvavikWrappedActivity;

import app.di.BaseActivity;

public abstract class WrappedActivity extends BaseActivity {
    public boolean injected = false;

    public WrappedActivity() {
        addOnContextAvailableListener(new WrappedActivityContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            ((WrappedActivityInjector) generatedComponent()).injectTorvavikWrappedActivity((TorvavikWrappedActivity) this);
        }
    }
}
