/*
 * Pairs nullable d_2 content with a shouldRetry flag for the caller.
 */
package app.taldezo.result

import com.onesignal.inAppMessages.internal.d_2

class ContentResult(
    val content: d_2?,
    val shouldRetry: Boolean
)
