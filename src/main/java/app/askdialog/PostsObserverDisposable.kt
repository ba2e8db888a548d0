/*
 * Compose disposal hook that removes the given observer from the feed view model's posts live data
 * when the effect leaves composition.
 */
package app.askdialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.lanvaro.ui.NewPostActivity

class PostsObserverDisposable(
    private val activity: NewPostActivity,
    private val observer: Observer<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        activity.feedViewModel.posts.removeObserver(observer)
    }
}
