/*
 * Injection contract the generated component is cast to for NewChatActivity.
 */
package app.chat.ui;

import com.torvavik.screens.chat.NewChatActivity;

public interface NewChatInjector {
    void injectNewChat(NewChatActivity activity);
}
