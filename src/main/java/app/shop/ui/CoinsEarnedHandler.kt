/*
 * Reacts to the coin count a review submission reports: null, zero or negative counts do nothing.
 * The first positive count opens CoinsEarnedActivity, and later ones animate the counter from the
 * stored coin total and play a sound on the activity.
 */
package app.shop.ui

import android.content.Intent
import android.media.MediaPlayer

import com.app.sploot.R
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import com.torvavik.screens.shop.PostOrderReviewActivity

internal class CoinsEarnedHandler(
    private val activity: PostOrderReviewActivity
) : Function1<Int?, Unit> {
    override fun invoke(coinsEarned: Int?) {
        if (coinsEarned != null && coinsEarned > 0) {
            // The flag is written before the screen starts, so this branch runs only while the
            // stored preference is unset.
            if (!activity.sharedPref.getBoolean("ProductReviewCoinsEarned")) {
                activity.sharedPref.putBoolean("ProductReviewCoinsEarned", true)
                val intent = Intent(activity, CoinsEarnedActivity::class.java)
                intent.putExtra("coinsEarned", coinsEarned)
                activity.startActivity(intent)
            } else {
                activity.showAnimatedCoinCounter(coinsEarned,
                    activity.sharedPref.getInt("CURRENT COINS"), 120)
                val player = MediaPlayer.create(activity, R.raw.coin_audio)
                activity.mediaPlayer = player
                player?.start()
            }
        }
    }
}
