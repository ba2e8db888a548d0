package com.torvavik.screens.dogWalking

import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import r1.z1_2

class WalksResponseObserver(
    private val walksState: z1_2<ScheduledWalksResponse?>
) : Observer<ScheduledWalksResponse> {
    /**
     * Each response replaces the state and drops the previous value.
     */
    override fun onChanged(it: ScheduledWalksResponse) {
        walksState.value = it
    }
}
