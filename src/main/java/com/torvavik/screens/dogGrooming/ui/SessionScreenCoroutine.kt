/*
 * Suspend lambda object that, when run in a coroutine scope, calls e on its source.
 */
package com.torvavik.screens.dogGrooming.ui

import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

class SessionScreenCoroutine(private val source: x5_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.e()
    }
}
