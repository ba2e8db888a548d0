/*
 * Shows an animated coin counter for a reward and then plays a coin sound.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import com.app.sploot.R

class CoinRewardAction(private val history: LearnHistory) : (Int) -> Unit {
    override fun invoke(coins: Int) {
        // The counter starts from the coin total stored under "CURRENT COINS".
        history.showAnimatedCoinCounter(
            coins,
            history.sharedPref.getInt("CURRENT COINS"),
            120,
        )
        // MediaPlayer.create returns null if the player cannot be created, so start is called only
        // when one exists.
        history.mediaPlayer = MediaPlayer.create(history, R.raw.coin_audio)
        history.mediaPlayer?.start()
    }
}
