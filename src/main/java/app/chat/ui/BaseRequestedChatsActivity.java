/*
 * Triggers one-time injection of RequestedChatsActivity when the listener from the constructor
 * reports the activity has a Context.
 */
package app.chat.ui;

import com.torvavik.screens.chat.RequestedChatsActivity;

import app.di.BaseActivity;

public abstract class BaseRequestedChatsActivity extends BaseActivity {
    public boolean injected = false;

    public BaseRequestedChatsActivity() {
        addOnContextAvailableListener(new RequestedChatsContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            // The first call flips the flag; any later call skips injection entirely.
            injected = true;
            RequestedChatsInjector injector = (RequestedChatsInjector) generatedComponent();
            injector.injectRequestedChats((RequestedChatsActivity) this);
        }
    }
}
