/*
 * Detaches the observer from the view model's homeData when its disposable effect ends.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

class LearnViewModelObserverDisposable(
    val owner: SurpriseReadFragment,
    observer: LearnHomeObserver
): DisposableEffectResult {
    val observer: Observer<LearnHomeModel> = observer

    override fun dispose() {
        // owner.viewModel.value must be a LearnViewModel, or this cast throws.
        val vm = owner.viewModel.value as LearnViewModel
        vm.homeData.removeObserver(observer)
    }
}
