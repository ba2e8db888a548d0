package app.addons

import com.torvavik.screens.addons.MemoriesObserver
import com.torvavik.screens.addons.ReuseApiViewModel
import com.torvavik.screens.addons.TorvavikWrappedActivity
import r1.z0_2

class MemoriesObserverDisposable(val activity: TorvavikWrappedActivity, val observer: MemoriesObserver) : z0_2 {
  /**
   * Reading viewModelLazy.value creates the view model if needed. The cast throws if it is not a
   * ReuseApiViewModel.
   */
  override fun dispose() {
    (activity.viewModelLazy.value as ReuseApiViewModel).posts.removeObserver(observer)
  }
}
