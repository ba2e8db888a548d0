/*
 * Injection contract the generated component is cast to for AllChatsActivity.
 */
package app.chat.ui;

import com.torvavik.screens.chat.AllChatsActivity;

public interface AllChatsInjector {
    void injectAllChats(AllChatsActivity activity);
}
