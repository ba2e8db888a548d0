/*
 * Animates the coin counter from the stored CURRENT COINS total by the given amount, but only when
 * the fragment's activity is a BaseActivity. It then plays the coin sound whatever the activity's
 * type.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import com.app.sploot.R
import app.di.BaseActivity

class CoinsEarnedHandler(private val fragment: CourseSelectionHandler) : Function1<Int, Unit> {

    override fun invoke(coinsEarned: Int) {
        val oldCoins = fragment.sharedPrefManager.getInt("CURRENT COINS")

        when (fragment.activity) {
            is BaseActivity -> {
                (fragment.activity as BaseActivity).showAnimatedCoinCounter(
                    coinsEarned,
                    oldCoins,
                    120
                )
            }
        }

        fragment.player = MediaPlayer.create(fragment.requireActivity(), R.raw.coin_audio)
        fragment.player?.start()
    }
}
