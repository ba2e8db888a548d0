/*
 * Shows coins earned on the map screen and ignores null or non-positive amounts. The first time
 * for a given activity title, it sets a shared-preference flag keyed by that title and opens
 * CoinsEarnedActivity. On later calls it animates the counter from the stored CURRENT COINS value
 * and plays a coin sound.
 */
package app.walks

import android.content.Intent
import android.media.MediaPlayer
import com.app.sploot.R
import com.torvavik.screens.dogWalking.MapsActivity
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import kotlin.jvm.functions.Function1

class CoinsEarnedCallback(private val activity: MapsActivity) : Function1<Int?, Unit> {
    override fun invoke(earnedCoins: Int?) {
        if (earnedCoins != null && earnedCoins > 0) {
            val h = activity
            if (!h.sharedPref.getBoolean(h.title.toString())) {
                h.sharedPref.putBoolean(h.title.toString(), true)
                val intent = Intent(h, CoinsEarnedActivity::class.java)
                intent.putExtra("coinsEarned", earnedCoins)
                h.startActivity(intent)
            } else {
                h.showAnimatedCoinCounter(
                    earnedCoins,
                    h.sharedPref.getInt("CURRENT COINS"),
                    120
                )
                val player = MediaPlayer.create(h, R.raw.coin_audio)
                h.mediaPlayer = player
                // MediaPlayer.create returns null when no player can be created, and in that case
                // the sound is simply skipped.
                if (player != null) {
                    player.start()
                }
            }
        }
    }
}
