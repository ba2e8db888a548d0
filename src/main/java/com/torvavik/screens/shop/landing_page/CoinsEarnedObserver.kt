/*
 * Does nothing unless the coin count is positive. The first time, while the
 * "WalkingServicesActivity" preference is unset, it opens CoinsEarnedActivity with the count as
 * "coinsEarned". After that it animates the coins on the activity from the stored "CURRENT COINS"
 * value and plays coin_audio.
 */
package com.torvavik.screens.shop.landing_page

import android.content.Intent
import android.media.MediaPlayer
import androidx.lifecycle.Observer
import com.app.sploot.R
import com.torvavik.screens.home.compose.CoinsEarnedActivity

class CoinsEarnedObserver(val activity: WalkingServicesActivity) : Observer<Int> {
    override fun onChanged(it: Int) {
        if (it > 0) {
            // Handle coins earned logic
            if (!activity.getPrefs().getBoolean("WalkingServicesActivity")) {
                // The flag is set before the activity starts, so later positive counts take the
                // animation branch.
                activity.getPrefs().putBoolean("WalkingServicesActivity", true)
                val intent = Intent(
                    activity,
                    CoinsEarnedActivity::class.java
                )
                intent.putExtra("coinsEarned", it)
                activity.startActivity(intent)
            } else {
                activity.animateCoins(
                    it,
                    activity.getPrefs().getInt("CURRENT COINS"),
                    120
                )
                activity.mediaPlayer = MediaPlayer.create(
                    activity,
                    R.raw.coin_audio
                )
                activity.mediaPlayer?.start()
            }
        }
    }
}
