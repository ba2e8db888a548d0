/*
 * Renders NotificationPrompt with a fixed title and description that ask the user to turn on
 * notifications for appointments.
 */
package app.medical

import app.ui.NotificationPrompt
import r1.l_2
import kotlin.jvm.functions.Function2

object NotificationPromptLambda : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        // Masked change bits other than 2, or a false composer.c(), make the prompt draw and the
        // method return early.
        if (
            (changed and 0b1011) != 2 || !composer.c()
        ) {
            NotificationPrompt(
                title = "Set your reminders",
                description = "Turn on notifications to stay updated on all your pup's appointments!",
                composer, 54, 0
            )
            return
        }
        // Nothing changed and the composer allows skipping
        composer.k()
    }
}
