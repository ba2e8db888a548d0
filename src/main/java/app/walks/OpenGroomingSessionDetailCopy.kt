/*
 * When invoked, starts CompletedSessionDetailActivity from the walks tab with a "sessionId" extra.
 * The extra holds the response's id, or an empty string when the response or its id is null.
 */
package app.walks

import android.content.Intent
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogGrooming.ui.CompletedSessionDetailActivity
import com.torvavik.screens.dogWalking.WalksTabActivity

class OpenGroomingSessionDetailCopy(
    val activity: WalksTabActivity,
    val response: ScheduledGroomingResponse?
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, CompletedSessionDetailActivity::class.java).apply {
                putExtra("sessionId", response?.id ?: "")
            }
        )
    }
}
