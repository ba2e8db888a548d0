/*
 * Runs the same two steps as WalkerProfileSaveAction. WalkerProfileOps.b takes the profile from
 * the z1_2 state, and WalkerProfileOps.c receives it with the context, store and source.
 */
package app.walks

import android.content.Context
import app.util3.AnalyticsTracker
import com.torvavik.screens.dogWalking.db.WalkerProfile
import r1.z1_2

class WalkerProfileSyncAction(
    private val context: Context,
    private val profileState: z1_2<WalkerProfile>,
    private val walkerStore: AnalyticsTracker,
    private val source: String
) : () -> Unit {
    override fun invoke() {

        val profile = WalkerProfileOps.b(profileState)
        WalkerProfileOps.c(context, walkerStore, profile, source)
    }
}
