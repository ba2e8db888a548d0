package app.dashboard

import r1.z0_2

/**
 * On dispose, detaches the shared StringObserver from chat messages.
 */
class ChatObserverDisposable(private val fragment: DashboardFragment): z0_2 {
    override fun dispose() {
        fragment.chatViewModel.message.removeObserver(
            StringObserver
        )
    }
}
