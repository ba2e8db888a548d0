/*
 * Compose dispose hook that detaches the shared StringObserver singleton from the chat view
 * model's message LiveData.
 */
package app.dashboard

import androidx.compose.runtime.DisposableEffectResult
class ChatObserverDisposable(private val fragment: DashboardFragment): DisposableEffectResult {
    override fun dispose() {
        fragment.chatViewModel.message.removeObserver(
            StringObserver
        )
    }
}
