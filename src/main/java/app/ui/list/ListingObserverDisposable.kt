/*
 * Returned from a DisposableEffect so that, when the effect leaves composition, the given observer
 * is detached from the user data of the activity's view model.
 */
package app.ui.list

import androidx.compose.runtime.DisposableEffectResult
import com.torvavik.screens.business.BusinessListingActivity
import com.torvavik.screens.business.UserChangeObserver

class ListingObserverDisposable(
    private val activity: BusinessListingActivity,
    private val observer: UserChangeObserver,
) : DisposableEffectResult {

    override fun dispose() {
        activity.apply {
            getViewModel().user.removeObserver(observer)
        }
    }
}
