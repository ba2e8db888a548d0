/*
 * Effect cleanup that detaches the given QuizDataObserver from the activity view model's
 * coursesData.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult

class QuizObserverDisposable(
    val activity: QuizActivity,
    val observer: QuizDataObserver
) : DisposableEffectResult {
    override fun dispose() {
        activity.viewModel.coursesData.removeObserver(observer)
    }
}
