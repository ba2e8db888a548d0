/*
 * When the effect is disposed, detaches the observer from the posts LiveData of the activity's
 * view model, so it stops getting updates after the composable leaves.
 */
package app.addons

import com.torvavik.screens.addons.MemoriesObserver
import com.torvavik.screens.addons.ReuseApiViewModel
import com.torvavik.screens.addons.TorvavikWrappedActivity
import androidx.compose.runtime.DisposableEffectResult
class MemoriesObserverDisposable(val activity: TorvavikWrappedActivity, val observer: MemoriesObserver) : DisposableEffectResult {
  /**
   * The cast throws ClassCastException if the view model is not a ReuseApiViewModel.
   */
  override fun dispose() {
    (activity.viewModelLazy.value as ReuseApiViewModel).getPosts().removeObserver(observer)
  }
}
