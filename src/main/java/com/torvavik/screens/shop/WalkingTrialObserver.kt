/*
 * Observer that writes each received walking-trial model straight into Compose state, so
 * composables reading that state recompose with it.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.WalkingTrialModel

class WalkingTrialObserver(private val trialState: MutableState<WalkingTrialModel>) :
    Observer<WalkingTrialModel> {
    override fun onChanged(model: WalkingTrialModel) {
        trialState.value = model
    }
}
