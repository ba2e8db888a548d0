/*
 * Serves as a no-argument click handler. It hides the visible state and runs onDismiss, then
 * starts a SignupCoroutine through the view model's IO launcher with the current event and the
 * user's phone number.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.util3.viewModelLaunchOnIo
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.model.home.EventModel
import com.torvavik.model.user.NewUserModel
import events.viewmodel.SignupCoroutine

class EventSignupAction(
    private val onDismiss: () -> Unit,
    private val viewModel: EventsViewModel,
    private val newUserModel: NewUserModel,
    private val visibleState: MutableState<Boolean>,
    private val eventState: MutableState<EventModel>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        onDismiss()
        // The event is read before launching, so the coroutine gets the event as it was at the
        // click even if the state changes later.
        val event = eventState.value
        viewModel.viewModelLaunchOnIo {
            SignupCoroutine(
                viewModel,
                event,
                newUserModel.phoneNumber
            ).run()
        }
    }
}
