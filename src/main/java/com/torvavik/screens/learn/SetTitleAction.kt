/*
 * Writes each received string into the title state, so composables reading it recompose.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class SetTitleAction(
    private val titleState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        (OnlyVideoView.DEFAULT_INDEX)
        titleState.value = it
    }
}
