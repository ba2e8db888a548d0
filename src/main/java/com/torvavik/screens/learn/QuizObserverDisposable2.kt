/*
 * On dispose, detaches the shared NoOpStringObserver from the activity view model's messageData;
 * LiveData matches the observer by instance.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult

class QuizObserverDisposable2(
    val activity: QuizActivity,
) : DisposableEffectResult {
    override fun dispose() {
        val viewModel = activity.viewModel
        val observer = NoOpStringObserver
        viewModel.messageData.removeObserver(observer)
    }
}
