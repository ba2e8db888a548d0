/*
 * Calls c() on the given holder when its d() returns true, otherwise e().
 */
package com.torvavik.screens.shop

import app.compose.layout.x5_2

suspend fun conditionalSuspendAction(stateHolder: x5_2) {
    if (stateHolder.d()) {
        stateHolder.c()
    } else {
        stateHolder.e()
    }
}
