/*
 * DisposableEffect body that starts a media player and pairs it with cleanup that releases it.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class MediaPlayerEffectLambda(
    private val player: MediaPlayer,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        player.start()
        // Compose runs this release when the effect leaves composition or its keys change.
        return MediaPlayerDisposable(player)
    }
}
