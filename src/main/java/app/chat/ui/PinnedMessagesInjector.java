/*
 * Injection contract the generated component is cast to for PinnedMessagesActivity.
 */
package app.chat.ui;

import com.torvavik.screens.chat.PinnedMessagesActivity;

public interface PinnedMessagesInjector {
    void injectPinnedMessages(PinnedMessagesActivity activity);
}
