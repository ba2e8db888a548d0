/*
 * Callback that starts CompletedWalksActivity from the landing activity with the boolean extra
 * isSelf set to true.
 */
package app.walking.ui

import android.content.Intent
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity
import com.torvavik.screens.dogWalking.newflows.SelfTrackLandingActivity

class OpenSelfCompletedWalksAction(val activity: SelfTrackLandingActivity) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent(activity, CompletedWalksActivity::class.java)
        // putExtra returns the same intent, so the extra is included in the start.
        activity.startActivity(intent.putExtra("isSelf", true))
    }
}
