/*
 * Copies each ScheduledGroomingResponse emitted by a LiveData into a Compose MutableState,
 * replacing the previous value so that composables reading it recompose.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse

internal class ScheduledResponseObserver(private val responseState: MutableState<ScheduledGroomingResponse>) : Observer<ScheduledGroomingResponse> {
    override fun onChanged(it: ScheduledGroomingResponse) {
        responseState.value = it
    }

}
