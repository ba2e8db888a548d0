/*
 * Acts as the body of a disposable effect. It observes the fragment view model's latestPlans with
 * the given observer, tied to the fragment's view lifecycle owner, and returns an ObserverRemover
 * that holds the same fragment and observer.
 */
package app.shop.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.LatestPlansModel

class LatestPlansObserverEffect(
    private val onBoardingFragment: OnBoardingFragment,
    private val observer: Observer<LatestPlansModel>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // viewLifecycleOwner throws while the fragment has no view, so this may run only while the
        // view exists.
        onBoardingFragment.viewModel.latestPlans
            .observe(onBoardingFragment.viewLifecycleOwner, observer)

        return ObserverRemover(onBoardingFragment, observer)
    }
}
