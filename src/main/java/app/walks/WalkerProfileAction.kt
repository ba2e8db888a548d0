/*
 * A no-argument callback that submits the walker profile for walkerId and passes the analytics
 * tracker along. The profile is read from state at call time, so the latest edits are the ones
 * sent.
 */
package app.walks

import android.content.Context
import com.torvavik.screens.dogWalking.db.WalkerProfile
import androidx.compose.runtime.MutableState
import app.util3.AnalyticsTracker

class WalkerProfileAction(
    private val context: Context,
    private val profileState: MutableState<WalkerProfile>,
    private val source: AnalyticsTracker,
    private val walkerId: String
) :
    () -> Unit {
    override fun invoke() {
        val value = WalkerProfileOps.currentProfile(profileState)
        WalkerProfileOps.submitWalkerProfile(context, source, value, walkerId)
    }
}
