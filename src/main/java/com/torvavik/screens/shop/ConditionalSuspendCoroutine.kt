/*
 * A suspend function that calls c() on its label when d() returns true and e() otherwise. The
 * scope argument is unused.
 */
package com.torvavik.screens.shop

import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

class ConditionalSuspendCoroutine(private val label: x5_2) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invoke(scope: CoroutineScope) {
        if (label.d()) {
            label.c()
        } else {
            label.e()
        }
    }
}
