/*
 * Copies each observed ScheduledWalksResponse into walksState, replacing the previous value so
 * readers of that state get the latest response.
 */
package com.torvavik.screens.dogWalking

import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import androidx.compose.runtime.MutableState

class WalksResponseObserver(
    private val walksState: MutableState<ScheduledWalksResponse?>
) : Observer<ScheduledWalksResponse> {
    override fun onChanged(it: ScheduledWalksResponse) {
        walksState.value = it
    }
}
