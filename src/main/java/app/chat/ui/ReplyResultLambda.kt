/*
 * On invoke, forwards the poll data to the adapter's onPollVotesView handler.
 */
package app.chat.ui

class ReplyResultLambda(
    private val owner: ChatMessageAdapter
) : (PollData) -> Unit {

    override fun invoke(pollData: PollData) {
        owner.onPollVotesView.invoke(pollData)
    }
}
