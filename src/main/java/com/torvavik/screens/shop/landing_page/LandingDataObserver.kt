/*
 * Copies each emitted WalkingLandingData into state.value, replacing the earlier value rather than
 * merging it.
 */
package com.torvavik.screens.shop.landing_page

import androidx.lifecycle.Observer
import r1.z1_2
import shopdata.WalkingLandingData

class LandingDataObserver(val state: z1_2<WalkingLandingData>) : Observer<WalkingLandingData> {
    override fun onChanged(it: WalkingLandingData) {
        state.value = it
    }
}
