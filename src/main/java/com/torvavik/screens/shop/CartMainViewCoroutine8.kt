/*
 * Suspend action that calls c on the held drawer state each time it is invoked.
 */
package com.torvavik.screens.shop

import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

class CartMainViewCoroutine8(
    val drawerState: x5_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.c()
    }
}
