/*
 * Appends each emitted schedule list to the shared list and preselects the first emitted date.
 * When the shared list is still empty and an address is set, it sets the loading flag and hides
 * the bottom sheet in a coroutine on the given scope.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TrialScheduleListObserver(
    private val trialSchedules: Ref.ObjectRef<MutableList<TrialScheduleResponse>>,
    private val scope: CoroutineScope,
    private val dateState: MutableState<Int?>,
    private val addressState: MutableState<WalkAddressModel>,
    private val loadingState: MutableState<Boolean>,
    private val state: ModalBottomSheetState,
    ): Observer<Any> {
    override fun onChanged(data: Any) {

        // The cast is unchecked, so elements of a wrong type fail only when an item is read. Items
        // pile up across emissions unless clearSchedules empties the list between them.
        trialSchedules.element.addAll((data as List<TrialScheduleResponse>))
        // An empty emission sets dateState to null.
        val date = data.firstOrNull()?.date
        dateState.value = date

        // The list is empty only when this emission and all earlier ones since the last clear were
        // empty.
        if (trialSchedules.element.isEmpty()){
            if (addressState.value.address.isNotEmpty()){
                loadingState.value = true
                scope.launch {
                    suspendLoad(state)
                }
            }
        }
    }
}
