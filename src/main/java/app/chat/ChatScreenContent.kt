/*
 * Composable lambda object that renders the activity's ChatScreen for the title it was constructed
 * with.
 */
package app.chat

import androidx.compose.runtime.Composable
import com.torvavik.screens.gptWrappers.GPTChatActivity

internal class ChatScreenContent(
    private val activity: GPTChatActivity,
    private val title: String,
    private val features: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        activity.ChatScreen(title = title)
    }
}
