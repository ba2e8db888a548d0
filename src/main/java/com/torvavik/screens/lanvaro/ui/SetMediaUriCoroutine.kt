package com.torvavik.screens.lanvaro.ui

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import app.util5.q_2
import app.util5.s0_2

/**
 * Gives the media item for the selected URI to the player, prepares it and starts it.
 */
class SetMediaUriCoroutine(
    private val uri: Uri,
    private val builder: q_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val imageRequest = s0_2.a(uri)
        builder.f(imageRequest)
        builder.p()
        builder.E(true)

        return
    }
}
