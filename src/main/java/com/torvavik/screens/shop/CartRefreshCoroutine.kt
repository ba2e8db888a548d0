/*
 * Suspending wrapper that calls c on the given state and nothing else.
 */
package com.torvavik.screens.shop

import app.compose.layout.x5_2

suspend fun cartRefreshCoroutine(state: x5_2) {
    state.c()
}
