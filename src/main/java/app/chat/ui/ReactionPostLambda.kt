package app.chat.ui

import com.cometchat.pro.core.CometChat
import org.json.JSONObject

/**
 * Sends a picked reaction ({"msgId", "emoji"}) to the reactions extension, which adds it to the
 * message or takes it back; the adapter's ReactionCallback reports the result.
 */
class ReactionPostLambda(private val owner: ChatMessageAdapter) : (JSONObject) -> Unit {
    override fun invoke(reaction: JSONObject) {
        CometChat.callExtension("reactions", "POST", "/v1/react", reaction, ReactionCallback(owner))
    }
}
