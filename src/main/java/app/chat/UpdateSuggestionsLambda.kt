/*
 * Replaces viewModel.messages wholesale with the received list instead of merging into it, so an
 * empty list leaves no messages.
 */
package app.chat

import com.torvavik.model.MessageGPTUser
import com.torvavik.screens.gptWrappers.ChatGPTViewModel

internal class UpdateSuggestionsLambda(
    private val viewModel: ChatGPTViewModel
) : (List<MessageGPTUser>) -> Unit {

    override fun invoke(p1: List<MessageGPTUser>) {
        viewModel.messages.value = p1
    }

}
