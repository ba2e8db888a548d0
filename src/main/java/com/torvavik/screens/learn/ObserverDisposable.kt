/*
 * Disposes an effect by removing the observer from the view model's state data; learnViewModel()
 * is looked up at dispose time, not at construction.
 */
package com.torvavik.screens.learn

import app.lanvaro.LearnStateObserver

import androidx.compose.runtime.DisposableEffectResult

class ObserverDisposable(
    val owner: CourseSelectionHandler,
    val observer: LearnStateObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.learnViewModel().stateData.removeObserver(observer)
    }
}
