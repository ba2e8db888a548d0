/*
 * Creates a LiveData observer that stores each home model, then marks the screen as loaded.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

inline fun assignHomeModelAndMarkLoaded(
    homeModel: MutableState<LearnHomeModel?>,
    isLoaded: MutableState<Boolean>
): Observer<LearnHomeModel> = Observer {
    homeModel.value = it
    isLoaded.value = true
}
