/*
 * One-argument callback that ignores its Boolean and, in a new coroutine on the given scope, flips
 * the shared flag.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnBooleanLambda(
    private val scope: CoroutineScope,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        scope.launch {
            state.value = !state.value
        }
    }
}
