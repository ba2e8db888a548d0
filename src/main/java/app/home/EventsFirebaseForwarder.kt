/*
 * Copies each emitted EventsFirebaseModel into Compose state; a null or other-typed emission makes
 * the cast throw.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.events.EventsFirebaseModel

class EventsFirebaseForwarder(
    private val liveState: MutableState<EventsFirebaseModel?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        liveState.value = value as EventsFirebaseModel
    }
}
