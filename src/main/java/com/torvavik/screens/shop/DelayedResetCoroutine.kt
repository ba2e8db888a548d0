/*
 * Waits 100 ms and then sets the loading flag to false through Cart.setLoading. CartUpdateObserver
 * launches it right after setting that flag true.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedResetCoroutine(private val loading: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        Cart.setLoading(loading, false)
    }
}
