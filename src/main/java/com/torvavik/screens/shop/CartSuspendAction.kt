/*
 * Suspending step that calls session.c() when session.d() is true, else session.e().
 */
package com.torvavik.screens.shop

import app.compose.layout.x5_2

internal class CartSuspendAction(private val session: x5_2) {
    suspend fun run() {
        if (session.d()) {
            session.c()
        } else {
            session.e()
        }
    }
}
