/*
 * Flips the given Boolean Compose state once per run, reading and writing it through Cart's static
 * helpers.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ToggleStateCoroutine(
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Cart.setBooleanState(state, !Cart.getBooleanState(state))
    }

}
