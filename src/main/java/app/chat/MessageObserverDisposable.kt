/*
 * Disposal handle that detaches a reply observer from the view model when its Compose effect
 * leaves composition.
 */
package app.chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.gptWrappers.GPTChatActivity

internal class MessageObserverDisposable(
    private val activity: GPTChatActivity,
    private val observer: Observer<String>,
) : DisposableEffectResult {

    override fun dispose() {
        // The removal must use the same observer instance that was registered, or the original
        // observer stays attached.
        activity.viewModel().reply.removeObserver(observer)
    }
}
