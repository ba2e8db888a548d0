package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult

/**
 * `HistoryObserverDisposable` is a class that implements the `DisposableEffectResult` interface.
 * It is responsible for disposing of an observer on the `historyData` LiveData of the view model of a `LearnHistory` object.
 *
 * @property history A reference to the `LearnHistory` object, which is used to access its view model.
 * @property observer An observer that is to be removed from the `historyData` LiveData.
 */
class HistoryObserverDisposable(private val history: LearnHistory,
                                private val observer: LearnBlogsObserver) : DisposableEffectResult {
    /**
     * Overrides the `dispose` method from the `DisposableEffectResult` interface to remove the `observer` from the `historyData` LiveData of the view model of `history`.
     */
    override fun dispose() {
        // Removal matches by instance, so observer must be the same object passed to observe.
        // LiveData requires this call on the main thread.
        history.viewModel.blogsData.removeObserver(observer)
    }
}
