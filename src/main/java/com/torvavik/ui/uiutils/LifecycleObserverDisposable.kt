package com.torvavik.ui.uiutils

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * A [DisposableEffectResult] that removes the given [observer] from the [Lifecycle]
 * when disposed.
 *
 * @param lifecycle the [Lifecycle] that [observer] was added to.
 * @param observer the previously-added observer.
 */
class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Without this removal the observer stays on the lifecycle after the effect leaves, so it
        // keeps the handler reachable and keeps firing.
        lifecycle.removeObserver(observer)
    }
}
