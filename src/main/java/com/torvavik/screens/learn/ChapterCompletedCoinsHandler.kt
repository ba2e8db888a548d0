/*
 * Awards coins after a chapter is completed, but only for a response whose type ordinal is 0 and
 * whose payload has a positive coinsEarned. Whether the ChapterCompletedCoinsEarned key exists in
 * shared preferences picks the path: if it is absent, the key is written and CoinsEarnedActivity
 * is opened; if it is present, the coin counter animates on this activity and a coin sound plays.
 */
package com.torvavik.screens.learn

import android.content.Intent
import android.media.MediaPlayer
import com.app.sploot.R
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import networking.NetworkResponse

class ChapterCompletedCoinsHandler(private val activity: LearnCouseChaptersActivity) :
    Function1<NetworkResponse<*>, Unit> {

    override fun invoke(response: NetworkResponse<*>) {
        when (response.type.ordinal) {
            0 -> {
                val data = response.data as DeleteResponse?
                val coins = data?.data?.coinsEarned
                // A missing payload or a count of zero or less returns with no sound, animation or
                // preference change.
                if (coins == null || coins <= 0) return

                // Only the key's presence is checked, not its stored value.
                if (activity.sharedPref.prefs.contains("ChapterCompletedCoinsEarned")) {
                    activity.showAnimatedCoinCounter(
                        coins,
                        activity.sharedPref.getInt("CURRENT COINS"),
                        120
                    )

                    activity.mediaPlayer = MediaPlayer.create(
                        activity,
                        R.raw.coin_audio
                    )
                    activity.mediaPlayer?.start()
                } else {
                    // Once this key is written, later responses take the animation branch instead
                    // of reopening CoinsEarnedActivity.
                    activity.sharedPref.putBoolean("ChapterCompletedCoinsEarned", true)
                    val coinsEarnedIntent = Intent(
                        activity,
                        CoinsEarnedActivity::class.java
                    )
                    coinsEarnedIntent.putExtra("coinsEarned", coins)
                    activity.startActivity(coinsEarnedIntent)
                }
            }
        }
    }
}
