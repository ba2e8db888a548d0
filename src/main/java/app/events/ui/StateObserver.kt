/*
 * Copies each delivered LiveData value into Compose state, which recomposes its readers.
 */
package app.events.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.events.EventsLPModel

class StateObserver(
    private val homeState: MutableState<EventsLPModel>
) : Observer<EventsLPModel> {

    override fun onChanged(value: EventsLPModel) {
        homeState.value = value
    }
}
