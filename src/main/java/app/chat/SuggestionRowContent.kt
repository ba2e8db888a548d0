/*
 * Passes the suggestion list to p1.f with suggestions.size as the count. Each index is mapped
 * through ListItemTypeLambda and NullItemTypeLambda to null. Each index is handled by one
 * SuggestionChipItem, which receives the same list as both suggestions and leadingSuggestions,
 * along with the size, activity and reply values.
 */
package app.chat

import com.torvavik.screens.gptWrappers.GPTChatActivity
import r1.z1_2

internal class SuggestionRowContent(
    private val suggestions: List<String>,
    private val sizeDp: Float,
    private val activity: GPTChatActivity,
    private val currentReply: String,
    private val replyState: z1_2<String>,
) : Function1<a1.i0_2, Unit> {
    override fun invoke(p1: a1.i0_2) {
        p1.f(suggestions.size ,
            null,
            ListItemTypeLambda(suggestions, NullItemTypeLambda),
            y1.b_2.c(
                -632812321,
                SuggestionChipItem(
                    suggestions = suggestions,
                    leadingSuggestions = suggestions,
                    sizeDp = sizeDp,
                    activity = activity,
                    currentReply = currentReply,
                    replyState = replyState
                ),
                true
            )
        )
    }
}
