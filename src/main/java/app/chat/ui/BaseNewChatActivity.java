/*
 * MediaPickerActivity subclass that injects NewChatActivity a single time once the activity's
 * Context is available.
 */
package app.chat.ui;

import com.torvavik.screens.chat.NewChatActivity;

import app.di.MediaPickerActivity;

public abstract class BaseNewChatActivity extends MediaPickerActivity {
    public boolean injected = false;

    public BaseNewChatActivity() {
        addOnContextAvailableListener(new NewChatContextListener(this));
    }

    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            NewChatInjector injector = (NewChatInjector) generatedComponent();
            // The component is cast to NewChatInjector; a component lacking it throws
            // ClassCastException.
            injector.injectNewChat((NewChatActivity) this);
        }
    }
}
