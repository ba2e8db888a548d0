/*
 * Observer that stores each plans update in state and derives a booking step from the trial it
 * contains.
 */
package app.walking.ui

import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import androidx.compose.runtime.MutableState

class TrialStatusObserver(
    val latestPlansState: MutableState<LatestPlansModel>,
    val bookingState: MutableState<Int>
) : Observer<LatestPlansModel> {
    override fun onChanged(newData: LatestPlansModel) {
        latestPlansState.value = newData
        // A trial walk with a non-empty id sets step 3. For example, id "w1" with walk status
        // COMPLETED gives 3 here, then 4 below. If no check matches, the step keeps its earlier
        // value.
        if (
            latestPlansState.value.trial?.walk != null &&
            latestPlansState.value.trial?.walk?.id?.isNotEmpty() == true
        ) {
            bookingState.value = 3
        }
        if (latestPlansState.value.trial?.status == "CANCELLED") {
            bookingState.value = 3
        }
        // Checked last, so a completed walk ends at 4 even when either step-3 case also held.
        if (latestPlansState.value.trial?.walk?.status == "COMPLETED") {
            bookingState.value = 4
        }
    }
}
