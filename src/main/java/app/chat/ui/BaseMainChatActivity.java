/*
 * Extends MediaPickerActivity and injects MainChatActivity once, triggered by the context listener
 * added in the constructor; only the first call injects.
 */
package app.chat.ui;

import com.torvavik.screens.chat.MainChatActivity;

import app.di.MediaPickerActivity;

public abstract class BaseMainChatActivity extends MediaPickerActivity {
    public boolean injected = false;

    public BaseMainChatActivity() {
        addOnContextAvailableListener(new MainChatContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            // Keeps repeated context callbacks from injecting twice.
            injected = true;
            MainChatInjector injector = (MainChatInjector) generatedComponent();
            injector.injectMainChat((MainChatActivity) this);
        }
    }
}
