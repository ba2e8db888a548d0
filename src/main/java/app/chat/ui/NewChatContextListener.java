/*
 * Sends a BaseNewChatActivity's context-available callback to its injectActivity; the owner's flag
 * keeps injection to one run.
 */
package app.chat.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public final class NewChatContextListener implements OnContextAvailableListener {
    public final BaseNewChatActivity owner;

    public NewChatContextListener(BaseNewChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(@NonNull Context context) {
        // The Context argument goes unused.
        owner.injectActivity();
    }
}
