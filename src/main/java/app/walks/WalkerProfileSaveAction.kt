/*
 * On invoke, reads a WalkerProfile out of the z1_2 state with WalkerProfileOps.b. It then passes
 * that profile, with the context, store and source, to WalkerProfileOps.c.
 */
package app.walks

import android.content.Context
import app.util3.AnalyticsTracker
import com.torvavik.screens.dogWalking.db.WalkerProfile
import r1.z1_2

class WalkerProfileSaveAction(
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
