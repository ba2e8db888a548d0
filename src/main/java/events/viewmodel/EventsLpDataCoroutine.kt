/*
 * Loads the events LP document through the repository, maps the snapshot to EventsLPModel and
 * posts it to homeState; a failed load posts the exception message to searchQuery.
 */
package events.viewmodel

import app.events.EventsLPModel
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.google.firebase.firestore.DocumentSnapshot as g
import networking.Result

class EventsLpDataCoroutine(private val viewModel: EventsViewModel) {
    suspend fun run() {
        when(val result = viewModel.eventsRepository.getEventsLPData()) {
            is Result.Failure -> {
                viewModel.searchQuery.postValue(result.exception.message)
            }
            is Result.Success -> {
                val document = (result.data as g).toObject(EventsLPModel::class.java)
                // Posted without a null check, so homeState can receive null.
                viewModel.homeState.postValue(document)
            }
        }
    }
}
