package app.chat

import com.torvavik.screens.gptWrappers.ChatGPTViewModel

internal class UpdateSuggestionsLambda(
    private val viewModel: ChatGPTViewModel
) : (List<String>) -> Unit {

    /**
     * Replaces viewModel.messages with p1 outright instead of appending.
     */
    override fun invoke(p1: List<String>) {
        viewModel.messages.value = p1
    }

}
