/*
 * Ending its disposable effect removes observer from the learn view model's homeData, stopping
 * further updates to it.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer

class LiveDataObserverDisposable(
    val owner: CourseSelectionHandler,
    val observer: Observer<Any?>
): DisposableEffectResult {
    override fun dispose() {
        owner.learnViewModel().homeData.removeObserver(observer)
    }
}
