/*
 * On dispose, removes the given observer from the faqs source of the activity's settingsViewModel,
 * so the observer stops getting FAQ updates once the effect that registered it is disposed.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity

class ObserverDisposable5(
    private val activity: CustomerFaqsActivity,
    private val observer: Observer<*>
) : DisposableEffectResult {

    override fun dispose() {
        @Suppress("UNCHECKED_CAST")
        activity.settingsViewModel.value.faqs.removeObserver(observer as Observer<Any?>)
    }
}
