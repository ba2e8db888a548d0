/*
 * Copies each LatestPlansModel this observer receives into a Compose MutableState, so composables
 * reading that state recompose with the latest value.
 */
package com.torvavik.screens.dogWalking.newflows

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.LatestPlansModel

class LatestPlansObserver(
    private val liveData: MutableState<LatestPlansModel>
) : Observer<LatestPlansModel>{
    override fun onChanged(model: LatestPlansModel) {
        liveData.value = model
    }
}
