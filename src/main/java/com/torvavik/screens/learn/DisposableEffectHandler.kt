/*
 * Serves as a DisposableEffect body. It sets nothing up on entry and returns a
 * ReleasablePlayerDisposable for the player, whose dispose Compose calls when the effect leaves
 * composition.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.android.exoplayer2.ExoPlayer

class DisposableEffectHandler(
    private val player: ExoPlayer,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return ReleasablePlayerDisposable(player)
    }
}
