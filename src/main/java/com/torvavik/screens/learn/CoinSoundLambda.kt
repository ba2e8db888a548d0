/*
 * Coin-reward callback: passes the earned coins, the stored "CURRENT COINS" value and 120 to the
 * blog screen's animated counter, then plays the coin sound.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import com.app.sploot.R

class CoinSoundLambda(
    private val blogs: LearnAllBlogs,
) : (Int) -> Unit {
    override operator fun invoke(coins: Int) {
        blogs.showAnimatedCoinCounter(coins, blogs.sharedPref.getInt("CURRENT COINS"), 120)
        blogs.coinPlayer = MediaPlayer.create(blogs, R.raw.coin_audio)
        blogs.coinPlayer?.start()
    }
}
