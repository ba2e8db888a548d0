/*
 * Suspending entry point that processes a new intent using a context.
 */
package push.intents

import android.content.Context
import android.content.Intent

interface PushIntentProcessor {
    suspend fun processFromContext(context: Context, newIntent: Intent)
}
