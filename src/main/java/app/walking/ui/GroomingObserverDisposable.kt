/*
 * Effect cleanup that detaches the given observer from the grooming view model's subscriptionPlans
 * LiveData on dispose.
 */
package app.walking.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel

class GroomingObserverDisposable(val viewModel: GroomingViewModel, val observer: Observer<Any?>) : DisposableEffectResult {
    override fun dispose() { viewModel.subscriptionPlans.removeObserver(observer) }
}
