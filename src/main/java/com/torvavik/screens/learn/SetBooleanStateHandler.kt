/*
 * Callback that writes the received boolean straight into the given state.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class SetBooleanStateHandler(
    val state: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(isSaved: Boolean) {
        state.value = isSaved
    }
}
