package app.home

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.model.home.EventModel

/**
 * The event screen's observer of the view model's eventDetail (DraftOrderObserverDisposable detaches
 * it): the shown event follows each loaded one.
 */
class EventDetailObserver(private val eventState: MutableState<EventModel>) : Observer<EventModel> {
    override fun onChanged(value: EventModel) {
        eventState.value = value
    }
}
