/*
 * Singleton chat-message observer that ignores every value it receives.
 */
package app.dashboard

import androidx.lifecycle.Observer

object StringObserver: Observer<String> {
    override fun onChanged(value: String) {
    }
}
