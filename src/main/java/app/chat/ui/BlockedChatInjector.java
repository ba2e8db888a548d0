/*
 * Injection contract the generated component is cast to for BlockedChatActivity.
 */
package app.chat.ui;

import com.torvavik.screens.chat.BlockedChatActivity;

public interface BlockedChatInjector {
    void injectBlockedChat(BlockedChatActivity blockedChatActivity);
}
