/*
 * Connects a BaseMainChatActivity's context-available callback to its injectActivity, which
 * injects only the first time.
 */
package app.chat.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public final class MainChatContextListener implements OnContextAvailableListener {
    public final BaseMainChatActivity owner;

    public MainChatContextListener(BaseMainChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(@NonNull Context context) {
        // The Context argument is not used.
        owner.injectActivity();
    }
}
