/*
 * LiveData observer that stores each ScheduledWalksResponse in compose state and recomputes the
 * flag from it.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class ScheduledWalksObserver(val responseState: MutableState<ScheduledWalksResponse>, val flagState: MutableState<Boolean>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val response = value as ScheduledWalksResponse
        responseState.value = response
        // For example, trial false and isWalkerUnassigned false give true; if either is true, the
        // result is false.
        flagState.value = !responseState.value.trial && !responseState.value.isWalkerUnassigned
    }
}
