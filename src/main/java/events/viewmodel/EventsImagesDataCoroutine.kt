/*
 * Fetches the events images document from the view model's repository and publishes it: a mapped
 * EventsFirebaseModel goes to eventAction, while a failure or a missing document posts a message
 * to searchQuery instead.
 */
package events.viewmodel

import app.events.EventsFirebaseModel
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.google.firebase.firestore.DocumentSnapshot as g
import networking.Result

class EventsImagesDataCoroutine(private val viewModel: EventsViewModel) {
    suspend fun run() {
        when(val value = viewModel.eventsRepository.getEventsImagesData()) {
            is Result.Failure -> {
                viewModel.searchQuery.postValue(value.exception.message)
            }
            is Result.Success -> {
                // toObject gives null when the snapshot holds no document, which the next check
                // catches.
                val document = (value.data as g).toObject(EventsFirebaseModel::class.java)
                if (document != null) {
                    viewModel.eventAction.postValue(document)
                } else {
                    viewModel.searchQuery.postValue("Document is empty or not available")
                }
            }
        }
    }
}
