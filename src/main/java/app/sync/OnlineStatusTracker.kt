package app.sync

import android.util.Log
import app.sync.model.ConnectionState

/**
 * Follows whether the backend answers. A pending timeout task marks it offline when no answer
 * comes in time; each change of state is handed to [onStateChanged].
 */
class OnlineStatusTracker(private val onStateChanged: (ConnectionState) -> Unit) {
    var timeoutTask: Runnable? = null
    var state = ConnectionState.UNKNOWN
        private set

    fun report(message: String) {
        Log.d("OnlineStatusTracker", message)
    }

    fun updateState(newState: ConnectionState) {
        if (newState != state) {
            state = newState
            onStateChanged(newState)
        }
    }
}
