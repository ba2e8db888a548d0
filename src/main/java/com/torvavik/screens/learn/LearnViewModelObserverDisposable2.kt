package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult

/**
 * `LearnViewModelObserverDisposable2` is a class that implements the `DisposableEffectResult` interface.
 * It is responsible for disposing of an observer on the `homeData` LiveData of a `LearnViewModel` instance associated with a `SearchLearnActivity`.
 *
 * @property buyRef A reference to the `SearchLearnActivity` object, which is used to access the `LearnViewModel` instance.
 * @property blogsModel An observer that is to be removed from the `homeData` LiveData.
 */
class LearnViewModelObserverDisposable2(
    private val buyRef: SearchLearnActivity,
    private val blogsModel: LearnHomeObserver
) : DisposableEffectResult {
    /**
     * Overrides the `dispose` method from the `DisposableEffectResult` interface to remove the `blogsModel` observer from the `homeData` LiveData of the `LearnViewModel` instance associated with `buyRef`.
     */
    override fun dispose() {
        // viewModel.value must hold a LearnViewModel, or this cast throws during disposal.
        val buyLV = buyRef.viewModel.value as LearnViewModel
        // removeObserver matches by instance, so blogsModel must be the observer registered
        // earlier. Removing one that was never registered does nothing.
        buyLV.homeData.removeObserver(blogsModel)
    }
}
