/*
 * Hands the context-available callback to a BaseBlockedChatActivity so its one-time injection runs
 * as soon as a Context exists.
 */
package app.chat.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public final class BlockedChatContextListener implements OnContextAvailableListener {
    public final BaseBlockedChatActivity owner;

    public BlockedChatContextListener(BaseBlockedChatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(@NonNull Context context) {
        // The Context argument is not read.
        owner.injectActivity();
    }
}
