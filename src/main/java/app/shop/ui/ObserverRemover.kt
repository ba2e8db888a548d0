package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.LatestPlansModel

/**
 * Implementation of [DisposableEffectResult] that removes an [Observer] from the live data of the
 * [OnBoardingFragment]'s view model when the effect is disposed.
 */
internal class ObserverRemover(
    private val holder: OnBoardingFragment,
    private val observer: Observer<LatestPlansModel>
) : DisposableEffectResult {
    override fun dispose() {
        // Removes only the observer passed in; other observers of the same live data stay
        // attached.
        holder.viewModel.latestPlans.removeObserver(observer)
    }
}
