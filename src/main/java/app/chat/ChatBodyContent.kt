/*
 * Composable lambda object that, each time it is invoked, renders the activity's ChatBody for the
 * title it was constructed with.
 */
package app.chat

import androidx.compose.runtime.Composable
import com.torvavik.screens.gptWrappers.GPTChatActivity

internal class ChatBodyContent(
    private val activity: GPTChatActivity,
    private val title: String,
    private val features: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.ChatBody(title = title)
    }
}
