package com.torvavik.ui.uiutils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A [Composable] that invokes the given [onEvent] function when the lifecycle
 * changes.
 *
 * The latest [onEvent] block will always be executed for every event received by
 * the [Lifecycle] even if [onEvent] changes during the event dispatch.
 *
 * @param onEvent the event handler to invoke when the [Lifecycle] changes.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Holding onEvent in updated state lets a new lambda take effect without removing and
    // re-adding the observer.
    val eventHandler = rememberUpdatedState(onEvent)
    val owner = rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed only on the owner. A new lifecycle owner moves the observer to the new lifecycle, but
    // a new onEvent never does.
    DisposableEffect(owner.value) {
        val lifecycle = owner.value.lifecycle
        val observer = EventHandlerObserver(eventHandler)
        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycle, observer)
    }
}
