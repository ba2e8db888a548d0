/*
 * Compose disposal hook that removes the given observer from the feed view model's errorMessage
 * live data when the effect leaves composition.
 */
package app.askdialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.lanvaro.ui.NewPostActivity

class QuestionsObserverDisposable(
    private val activity: NewPostActivity,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        activity.feedViewModel.errorMessage.removeObserver(observer)
    }
}
