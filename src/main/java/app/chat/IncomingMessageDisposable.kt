/*
 * Disposal handle that detaches the message-list observer when the Compose effect that registered
 * it leaves composition.
 */
package app.chat

import com.torvavik.screens.gptWrappers.GPTChatActivity
import androidx.compose.runtime.DisposableEffectResult

internal class IncomingMessageDisposable(
    private val activity: GPTChatActivity,
    private val observer: MessageListObserver,
) : DisposableEffectResult {

    override fun dispose() {
        // The observer was added with observeForever, so this removal is the only thing that stops
        // it from receiving updates.
        activity.viewModel().messages.removeObserver(observer)
    }
}
