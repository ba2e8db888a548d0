/*
 * Each invoke opens the notification settings, using the context of the given Compose view.
 */
package app.chat.ui

import androidx.compose.ui.platform.ComposeView
import app.util3.AppUtils

class ComposeContextLambda(
    private val view: ComposeView
) : () -> Unit {

    override fun invoke() {
        val context = view.context
        AppUtils.openNotificationSettings(context)
    }
}
