/*
 * Lifecycle callback that reloads the notes of the screen's current pet on each resume event. It
 * only does this when the view model reports a user. The reload is started through
 * viewModelLaunchOnIo, and every other event is ignored.
 */
package app.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.onboarding.callbacks.GetAllNotesContinuation
import app.util3.viewModelLaunchOnIo
import com.torvavik.screens.home.AllNotes
import com.torvavik.screens.onboarding.ui.OnBoardingViewModel

class AllNotesLifecycleObserver(val allNotes: AllNotes) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Reload the notes of the current pet whenever the screen comes back
                val viewModel: OnBoardingViewModel = allNotes.viewModel
                // The pet id is read at resume time, so the continuation gets whichever pet the
                // screen holds at that moment.
                val petId: String = allNotes.pet._id
                // While getNewUser returns null, nothing is launched.
                if (viewModel.getNewUser() != null) {
                    viewModel.viewModelLaunchOnIo { GetAllNotesContinuation(viewModel, petId).execute() }
                }
            }

            else -> {}
        }
    }
}
