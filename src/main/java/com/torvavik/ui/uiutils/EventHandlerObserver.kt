package com.torvavik.ui.uiutils

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [LifecycleEventObserver] that invokes the given [eventHandlerState] block for every
 * lifecycle event.
 *
 * @param eventHandlerState the current [OnLifecycleEvent] block.
 */
internal class EventHandlerObserver(
    private val eventHandlerState: State<(LifecycleOwner, Lifecycle.Event) -> Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // The state is read when each event arrives, so the handler that is current at that moment
        // runs, not the one captured when this observer was built.
        eventHandlerState.value(owner, event)
    }
}
