/*
 * Loads booked grooming sessions from the repository and posts them to the view model's session
 * list. postValue allows this to run off the main thread. Failures are not caught here and reach
 * the launching scope.
 */
package torvavik.grooming.coroutines

import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import kotlinx.coroutines.CoroutineScope

class FetchSessionsCoroutine(
    private val viewModel: GroomingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val booked = viewModel.groomingRepository.fetchGroomingSessions()
        viewModel.sessionItems.postValue(booked)
    }
}
