/*
 * Observer that replaces the Compose state with each emitted home model, so any reader of it
 * recomposes.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class LearnHomeObserver(private val learnHomeDataState : MutableState<LearnHomeModel>) : Observer<LearnHomeModel> {
    override fun onChanged(it : LearnHomeModel){
        learnHomeDataState.value = it
    }
}
