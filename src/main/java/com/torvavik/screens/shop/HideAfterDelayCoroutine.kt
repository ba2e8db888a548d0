/*
 * Suspending block that waits 100 ms, then sets the shared visibility flag back to false.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideAfterDelayCoroutine(private val visible: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)

        visible.value = false
    }
}
