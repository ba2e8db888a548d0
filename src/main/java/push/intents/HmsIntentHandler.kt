/*
 * Suspending handler given an activity and a notification-open intent that may be null.
 */
package push.intents

import android.app.Activity
import android.content.Intent

interface HmsIntentHandler {
    suspend fun handleHMSNotificationOpenIntent(
        activity: Activity,
        unprocessedIntent: Intent?
    )
}
