/*
 * Injects PinnedMessagesActivity through PinnedMessagesInjector once, reacting to the
 * context-available callback registered in the constructor.
 */
package app.chat.ui;

import com.torvavik.screens.chat.PinnedMessagesActivity;

import app.di.BaseActivity;

public abstract class BasePinnedMessagesActivity extends BaseActivity {
    public boolean injected = false;

    public BasePinnedMessagesActivity() {
        addOnContextAvailableListener(new PinnedMessagesContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            PinnedMessagesInjector injector = (PinnedMessagesInjector) generatedComponent();
            // Requires the concrete activity to be a PinnedMessagesActivity, or the cast throws.
            injector.injectPinnedMessages((PinnedMessagesActivity) this);
        }
    }
}
