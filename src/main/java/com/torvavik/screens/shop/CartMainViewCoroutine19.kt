/*
 * Suspend action run with a coroutine scope: calls c on the held drawer state when d returns true,
 * otherwise e.
 */
package com.torvavik.screens.shop

import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

class CartMainViewCoroutine19(
    val drawerState: x5_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (drawerState.d()) {
            drawerState.c()
        } else {
            drawerState.e()
        }
    }
}
