package com.torvavik.screens.learn

import app.compose.layout.q1_2

/**
 * Runs the pager's b() from inside a coroutine.
 */
class OnlyVideoReelCoroutine(private val pager: q1_2) {
    suspend fun run() {
        pager.b()
    }
}
