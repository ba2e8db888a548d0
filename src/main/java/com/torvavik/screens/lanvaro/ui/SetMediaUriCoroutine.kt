package com.torvavik.screens.lanvaro.ui

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import com.google.android.exoplayer2.ExoPlayer as q_2
import com.google.android.exoplayer2.MediaItem

/**
 * Gives the media item for the selected URI to the player, prepares it and starts it.
 */
class SetMediaUriCoroutine(
    private val uri: Uri,
    private val builder: q_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val imageRequest = MediaItem.fromUri(uri)
        builder.setMediaItem(imageRequest)
        builder.prepare()
        builder.setPlayWhenReady(true)

        return
    }
}
