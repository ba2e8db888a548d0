/*
 * Injection contract the generated component is cast to for MainChatActivity.
 */
package app.chat.ui;

import com.torvavik.screens.chat.MainChatActivity;

public interface MainChatInjector {
    void injectMainChat(MainChatActivity activity);
}
