package app.chat;

import com.torvavik.screens.gptWrappers.GPTChatActivity;

/**
 * Injects the dependencies of {@link GPTChatActivity}; the app's component implements it.
 */
public interface ChatEntryPoint {
    void injectGPTChatActivity(GPTChatActivity gptChatActivity);
}
