/*
 * Copies each grooming response emitted by LiveData into a Compose MutableState, so composables
 * reading that state recompose with the newest value.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse

class GroomingResponseObserver(
    private val state: MutableState<ScheduledGroomingResponse>,
) : Observer<ScheduledGroomingResponse> {
    override fun onChanged(value: ScheduledGroomingResponse) {
        state.value = value
    }

}
