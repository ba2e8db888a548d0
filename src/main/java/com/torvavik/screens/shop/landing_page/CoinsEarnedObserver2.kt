/*
 * Handles a positive coin count. The first time, tracked by the "GroomingServicesActivity" boolean
 * pref, it opens CoinsEarnedActivity with the count. Every later time it animates the coins on the
 * activity and plays a coin sound. Zero and negative values do nothing.
 */
package com.torvavik.screens.shop.landing_page

import android.content.Intent
import android.media.MediaPlayer
import androidx.lifecycle.Observer
import com.app.sploot.R
import com.torvavik.screens.home.compose.CoinsEarnedActivity

class CoinsEarnedObserver2(
    private val activity: GroomingServicesActivity
) : Observer<Int> {

    override fun onChanged(it: Int) {
        if (it > 0) {

            val a = activity

            if (!a.sharedPrefs.getBoolean("GroomingServicesActivity")) {

                // The flag is written before the activity starts, so every later emission goes to
                // the animation branch.
                a.sharedPrefs.putBoolean("GroomingServicesActivity", true)

                val intent = Intent(a, CoinsEarnedActivity::class.java)
                intent.putExtra("coinsEarned", it)
                a.startActivity(intent)

            } else {

                // The new count is animated together with the stored "CURRENT COINS" value.
                a.animateCoins(it, a.sharedPrefs.getInt("CURRENT COINS"), 120)

                val mediaPlayer = MediaPlayer.create(a, R.raw.coin_audio)
                a.mediaPlayer = mediaPlayer
                // MediaPlayer.create returns null when it cannot prepare the sound, so start is
                // only called on a real player.
                mediaPlayer?.start()
            }
        }

    }
}
