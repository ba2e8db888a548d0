/*
 * Flips the given Boolean state by reading it with Cart.isLoading and writing the opposite value
 * with Cart.setLoading. The scope argument is unused.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ToggleStateCoroutine2(private val visibleState: MutableState<Boolean>) :
        suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invoke(scope: CoroutineScope) {
        Cart.setLoading(visibleState, !Cart.isLoading(visibleState))
    }
}
