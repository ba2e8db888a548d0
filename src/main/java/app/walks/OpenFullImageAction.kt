/*
 * No-argument action that opens FullImageActivity with the walk's snapshotUrl under "imageUrl"; if
 * the response or its URL is null, the extra holds null.
 */
package app.walks

import android.content.Context
import android.content.Intent
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class OpenFullImageAction(
    private val context: Context,
    private val response: ScheduledWalksResponse?
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(context, FullImageActivity::class.java).apply {
                putExtra("imageUrl", response?.snapshotUrl)
            }
        )
    }
}
