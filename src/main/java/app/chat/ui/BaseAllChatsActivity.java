/*
 * Injects the all-chats screen's members once, triggered by an AllChatsContextListener that the
 * constructor registers.
 */
package app.chat.ui;

import com.torvavik.screens.chat.AllChatsActivity;

import app.di.BaseActivity;

public abstract class BaseAllChatsActivity extends BaseActivity {
    public boolean injected = false;

    public BaseAllChatsActivity() {
        addOnContextAvailableListener(new AllChatsContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            AllChatsInjector injector = (AllChatsInjector) generatedComponent();
            // Throws ClassCastException unless the concrete activity is an AllChatsActivity.
            injector.injectAllChats((AllChatsActivity) this);
        }
    }
}
