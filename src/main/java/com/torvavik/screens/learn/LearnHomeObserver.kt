/*
 * Copies each LearnHomeModel delivered to this observer into homeState, so Compose readers of it
 * recompose.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class LearnHomeObserver(
    val homeState: MutableState<LearnHomeModel>
): Observer<LearnHomeModel> {
    override fun onChanged(it: LearnHomeModel) {
        homeState.value = it
    }
}
