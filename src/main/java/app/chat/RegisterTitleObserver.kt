/*
 * Disposable effect body that subscribes a ChatStateObserver to the view model's reply. The
 * returned handle unsubscribes it when the effect is disposed.
 */
package app.chat

import com.torvavik.screens.gptWrappers.GPTChatActivity

internal class RegisterTitleObserver(
    private val activity: GPTChatActivity,
) : (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {

    override fun invoke(
        scope: androidx.compose.runtime.DisposableEffectScope,
    ): androidx.compose.runtime.DisposableEffectResult {
        val observer = ChatStateObserver(activity)
        // Using the activity as the lifecycle owner also removes the observer when the activity is
        // destroyed. Dispose detaches it earlier if the effect leaves first.
        activity.viewModel().reply.observe(activity, observer)

        // The handle receives this observer instance so that it removes exactly what was
        // registered here.
        return MessageObserverDisposable(activity, observer)
    }
}
