/*
 * Creates a PlayerView for an AndroidView and attaches the given ExoPlayer, so the view shows
 * whatever that player is playing.
 */
package com.torvavik.screens.lanvaro.ui

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class PlayerViewFactory(private val player: ExoPlayer) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView = PlayerView(context).apply {
        this.player = this@PlayerViewFactory.player
    }
}
