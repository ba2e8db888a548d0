package com.torvavik.screens.home.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.networking.api.DeleteResponse

/** Shows the attendance reply of a scanned event code on the scanner screen. */
class EventsResponseObserver(private val responseState: MutableState<DeleteResponse?>) : Observer<DeleteResponse> {
    override fun onChanged(value: DeleteResponse) {
        responseState.value = value
    }
}
