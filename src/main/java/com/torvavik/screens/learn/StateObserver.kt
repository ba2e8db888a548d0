/*
 * Lifecycle Observer that copies each emitted ExpertPanelModel into a Compose state that readers
 * recompose from.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

internal class StateObserver(private val targetState: MutableState<ExpertPanelModel?>) :
    Observer<ExpertPanelModel> {
    override fun onChanged(it: ExpertPanelModel) {
        targetState.value = it
    }
}
