/*
 * Bridges LiveData to Compose: registered as an Observer, it writes every emitted response into a
 * MutableState, so composables reading that state recompose with the newest value.
 */
package com.torvavik.screens.dogWalking

import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse

/**
 * Pushes each scheduled grooming response into the given state.
 */
class ScheduledGroomingObserver(private val scheduledGrooming: MutableState<ScheduledGroomingResponse?>) :
	Observer<ScheduledGroomingResponse> {

	override fun onChanged(upcomingResponse: ScheduledGroomingResponse) {
		scheduledGrooming.value = upcomingResponse
	}
}
