/*
 * Injection contract the generated component is cast to for RequestedChatsActivity.
 */
package app.chat.ui;

import com.torvavik.screens.chat.RequestedChatsActivity;

public interface RequestedChatsInjector {
    void injectRequestedChats(RequestedChatsActivity activity);
}
