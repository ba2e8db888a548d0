/*
 * Injects the blocked-chat screen through BlockedChatInjector a single time, triggered by the
 * context listener the constructor adds.
 */
package app.chat.ui;

import com.torvavik.screens.chat.BlockedChatActivity;

import app.di.BaseActivity;

public abstract class BaseBlockedChatActivity extends BaseActivity {
    public boolean injected = false;

    public BaseBlockedChatActivity() {
        addOnContextAvailableListener(new BlockedChatContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            // Set ahead of injection, so an injection that throws is not retried by later calls.
            injected = true;
            BlockedChatInjector injector = (BlockedChatInjector) generatedComponent();
            injector.injectBlockedChat((BlockedChatActivity) this);
        }
    }
}
