/*
 * Removes the held observer from activity.viewModel.savedPaymentMethods when dispose runs, so it
 * stops receiving updates once the effect ends.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.SavedPaymentMethodsActivity

class SavedPaymentMethodsDisposable constructor(
    val activity: SavedPaymentMethodsActivity,
    observer: SavedPaymentMethodsObserver
) : DisposableEffectResult {
    /**
     * Stored as Observer<*>; dispose casts it back so it can be passed to removeObserver.
     */
    val observer: Observer<*> = observer

    override fun dispose() {
        @Suppress("UNCHECKED_CAST")
        activity.viewModel.savedPaymentMethods.removeObserver(observer as Observer<Any?>)
    }
}
