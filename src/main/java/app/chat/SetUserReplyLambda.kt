package app.chat

import r1.z1_2

internal class SetUserReplyLambda(
    private val replyState: z1_2<String>
) : (String) -> Unit {
    /**
     * Overwrites the reply state, and an empty string is stored as is.
     */
    override fun invoke(p1: String) {
        replyState.value = p1
    }
}
