/*
 * Exposes one static field holding a value built from NotificationPromptLambda by b_2.c.
 */
package app.medical

import y1.a_2
import y1.b_2

object NotificationPromptContent {
    @JvmField
    val notificationPrompt: a_2 = b_2.c(7788233, NotificationPromptLambda, false)
}
