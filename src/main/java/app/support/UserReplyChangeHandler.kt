/*
 * Text-change callback that stores each new reply string in the shared state, replacing the
 * previous value.
 */
package app.support

import androidx.compose.runtime.MutableState

internal class UserReplyChangeHandler(
    private val replyState: MutableState<String>,
) : Function1<String, Unit> {

    override fun invoke(userReply: String) {
        replyState.value = userReply
    }
}
