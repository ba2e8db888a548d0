/*
 * Selection callback that records the chosen name and sets the type to Grooming, then opens the
 * bottom sheet.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroomingTypeSelectedAction(val viewModel: androidx.compose.material.ModalBottomSheetState, val nameState: MutableState<String>, val typeState: MutableState<String>, val countState: MutableState<Int>, val scope: CoroutineScope) : Function1<String, Unit> {
    override fun invoke(name: String) {
        nameState.value = name
        typeState.value = "Grooming"
        // The state writes happen at once; showing the sheet suspends, so it runs in the given
        // scope.
        scope.launch {
            SubscriptionDelayCoroutine(viewModel, countState).invoke()
        }
    }
}
