/*
 * Handles a nullable coin reward, and only a positive count has any effect. The first reward,
 * tracked by a shared-preferences flag, opens the coins screen with the count. Every later reward
 * animates the on-screen counter from the stored coin total and plays a sound.
 */
package app.userprofile.handlers

import android.content.Intent
import android.media.MediaPlayer
import com.app.sploot.R
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity

class CoinsEarnedHandler(private val activity: UserEditProfileActivity) : (@kotlin.ParameterName(name = "coins") Int?) -> Unit {

    override fun invoke(coins: Int?) {
        if (coins != null && coins > 0) {
            // The first reward opens the coins screen, later ones animate the counter
            if (!activity.sharedPref.getBoolean("EmailAddedCoinsEarned")) {
                // The flag is set before the screen starts, so any later reward takes the
                // animation branch instead.
                activity.sharedPref.putBoolean("EmailAddedCoinsEarned", true)
                val intent = Intent(activity, CoinsEarnedActivity::class.java)
                intent.putExtra("coinsEarned", coins)
                activity.startActivity(intent)
            } else {
                activity.showAnimatedCoinCounter(coins, activity.sharedPref.getInt("CURRENT COINS"), 120)
                val player = MediaPlayer.create(activity, R.raw.coin_audio)
                // MediaPlayer.create can return null, so start is called with a null check, and
                // the player is kept on the activity.
                activity.mediaPlayer = player
                player?.start()
            }
        }
    }
}
