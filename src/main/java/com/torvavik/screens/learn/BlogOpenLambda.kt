/*
 * When invoked with the remaining read count, shows the activity's animated coin counter from the
 * stored coin total, then plays the coin sound.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import com.app.sploot.R

class BlogOpenLambda(private val activity : SearchLearnActivity) : (Int) -> Unit {
    override fun invoke(remainingReadCount: Int) {
        activity.showAnimatedCoinCounter(remainingReadCount, activity.sharedPref.getInt("CURRENT COINS"), 120)
        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.coin_audio)
        activity.mediaPlayer?.start()
    }
}
