/*
 * Attaches a toast observer to the view model's message LiveData, tied to the activity's
 * lifecycle, and detaches it when the effect leaves composition.
 */
package app

import android.widget.Toast
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.SavedPaymentMethodsActivity

/** Shows each message of the saved payment methods screen's view model as a toast. */
class MessageEffect(private val activity: SavedPaymentMethodsActivity) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = Observer<String> { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
        activity.viewModel.message.observe(activity, observer)
        // dispose removes the same observer instance that was added, so leaving composition stops
        // the toasts.
        return object : DisposableEffectResult {
            override fun dispose() = activity.viewModel.message.removeObserver(observer)
        }
    }
}
