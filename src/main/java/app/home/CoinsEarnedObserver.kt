/*
 * Handles each coin award emitted to it; awards of zero or less are ignored. When the matching
 * SharedPrefs flag is not yet set, it sets the flag and opens CoinsEarnedActivity with the award.
 * Once the flag is set, later awards go to onCoinsAdded instead, with the stored current coins,
 * and the coin sound plays.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.util3.SharedPrefs
import com.app.sploot.R
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import kotlin.jvm.internal.Ref

class CoinsEarnedObserver(
    private val coinsViewModel: SharedPrefs,
    private val activity: Activity,
    private val onCoinsAdded: (Int, Int, Int) -> Unit,
    private val mediaPlayerHolder: Ref.ObjectRef<MediaPlayer?>,
    private val deleteResponseState: MutableState<DeleteResponse?>
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val eventAward = (o as Number).toInt()
        if (eventAward > 0) {
            // The flag key depends on the delete response: with none it is the event flag,
            // otherwise the attendance flag. The key written below uses the same test, so the flag
            // read and the flag set always match.
            val key = if (deleteResponseState.value == null) "EventCoinsEarned" else "AttendanceCoinsEarned"
            val alreadyAwarded = coinsViewModel.getBoolean(key)
            if (!alreadyAwarded) {
                val markKey = if (deleteResponseState.value != null) "AttendanceCoinsEarned" else "EventCoinsEarned"
                coinsViewModel.putBoolean(markKey, true)
                val intent = Intent(activity, CoinsEarnedActivity::class.java)
                intent.putExtra("coinsEarned", eventAward)
                activity.startActivity(intent)
            } else {
                val currentCoins = coinsViewModel.getInt("CURRENT COINS")
                onCoinsAdded(eventAward, currentCoins, 120)
                val mp = MediaPlayer.create(activity, R.raw.coin_audio)
                // MediaPlayer.create returns null when it cannot create a player, hence the safe
                // call. The player, or null, is put in the shared holder before it starts.
                mediaPlayerHolder.element = mp
                mp?.start()
            }
        }
    }
}
