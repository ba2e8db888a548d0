/*
 * Copies each grooming response a LiveData emits into a Compose state, so composables reading
 * responseState recompose with the latest value.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse

class GroomingResponseObserver(private val responseState: MutableState<ScheduledGroomingResponse?>) : Observer<ScheduledGroomingResponse> {
    override fun onChanged(it: ScheduledGroomingResponse) {
        responseState.value = it
    }
}
