/*
 * Wraps the adapter's ReactionPicker composable in an invokable object, forwarding the message and
 * the JSONObject callback unchanged.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import com.cometchat.pro.models.BaseMessage
import org.json.JSONObject

class MessageContentComposable(
    private val host: ChatMessageAdapter,
    private val message: BaseMessage,
    private val onLoaded: (JSONObject) -> Unit
) {
    @Composable
    operator fun invoke() {
        host.ReactionPicker(
            message,
            onLoaded
        )
    }
}
