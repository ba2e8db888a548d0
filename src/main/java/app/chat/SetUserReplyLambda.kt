/*
 * Writes each received string, empty ones included, into replyState, replacing the previous value.
 */
package app.chat

import androidx.compose.runtime.MutableState

internal class SetUserReplyLambda(
    private val replyState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(p1: String) {
        replyState.value = p1
    }
}
