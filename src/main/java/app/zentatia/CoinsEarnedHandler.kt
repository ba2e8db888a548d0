/*
 * Acts only on a SUCCESS response whose ResultsResponse data reports more than zero coins. The
 * first time, the ZentaTiaCoinsEarned preference key is absent, so the handler stores that key and
 * opens CoinsEarnedActivity with the amount. Every later time, it runs the game's animated coin
 * counter from the stored CURRENT COINS value and plays a coin sound.
 */
package app.zentatia

import android.content.Intent
import android.media.MediaPlayer
import com.app.sploot.R
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import com.torvavik.screens.home.game.ZentaTia
import networking.NetworkResponse

/**
 * Result routing for ZentaTia networking.
 */
internal class CoinsEarnedHandler(
    private val game: ZentaTia
) : (NetworkResponse<*>) -> Unit {
    override fun invoke(response: NetworkResponse<*>) {
        if (response.type == NetworkResponse.ResponseType.SUCCESS) {
            // A null response data or a null coinsEarned yields null, which the next check skips.
            val coinsEarned = (response.data as ResultsResponse<*>?)?.data?.coinsEarned
            if (coinsEarned != null && coinsEarned > 0) {
                // Only the key's presence is checked, so any stored value counts as already shown.
                if (!game.sharedPref.prefs.contains("ZentaTiaCoinsEarned")) {
                    game.sharedPref.putBoolean("ZentaTiaCoinsEarned", true)
                    game.startActivity(Intent(game, CoinsEarnedActivity::class.java).apply {
                        putExtra("coinsEarned", coinsEarned)
                    })
                } else {
                    game.showAnimatedCoinCounter(
                        coinsEarned,
                        game.sharedPref.getInt("CURRENT COINS"),
                        120
                    )
                    // Each call creates a new MediaPlayer and replaces the one stored on the game.
                    game.mediaPlayer = MediaPlayer.create(game, R.raw.coin_audio)
                    game.mediaPlayer?.start()
                }
            }
        }
    }
}
