package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * DisposableEffect body that subscribes to the quiz messages.
 */
class QuizObserverEffect(private val activity: QuizActivity) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = NoOpStringObserver
        // The activity is the lifecycle owner, so delivery stops once the activity is destroyed.
        activity.viewModel.messageData.observe(activity, observer)
        // The returned result's dispose runs when the effect leaves composition.
        return QuizObserverDisposable2(activity)
    }
}
