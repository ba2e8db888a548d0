/*
 * Cleanup step for a disposable effect: when Compose disposes the effect, the observer is removed
 * from the owner's lifecycle so it stops receiving events.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        this.owner.lifecycle.removeObserver(observer)
    }
}
