/*
 * Runs injection for AllMediaView once, when the listener added in the constructor reports that
 * the activity has a Context.
 */
package app.chat.ui;

import com.torvavik.screens.chat.AllMediaView;

import app.di.BaseActivity;

public abstract class BaseAllMediaActivity extends BaseActivity {
    public boolean injected = false;

    public BaseAllMediaActivity() {
        addOnContextAvailableListener(new AllMediaContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            // Flipped first so re-entry skips injection.
            injected = true;
            AllMediaInjector injector = (AllMediaInjector) generatedComponent();
            injector.injectAllMedia((AllMediaView) this);
        }
    }
}
