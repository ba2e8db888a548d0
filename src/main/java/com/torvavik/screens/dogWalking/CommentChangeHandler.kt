/*
 * Writes each new comment string into the given Compose state, replacing whatever value it held
 * before.
 */
package com.torvavik.screens.dogWalking

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class CommentChangeHandler(
    private val commentState: MutableState<String>
) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(it: String) {
        commentState.value = it
    }
}
