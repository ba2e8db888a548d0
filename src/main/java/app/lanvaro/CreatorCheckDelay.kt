/*
 * Suspends for three seconds, then asks the comments screen to refresh its creator view. If the
 * coroutine is cancelled during the wait, no update happens.
 */
package app.lanvaro

import com.torvavik.screens.lanvaro.CommentsActivity
import kotlinx.coroutines.delay

class CreatorCheckDelay(
    private val activity: CommentsActivity,
) {
    suspend fun checkCreator() {
        delay(3000L)
        CommentsActivity.updateCreatorView(activity)
    }
}
