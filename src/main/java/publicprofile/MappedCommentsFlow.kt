/*
 * Wraps a flow of z1_2 pages of NewCommentsNReplies so that each page reaching the downstream
 * collector has its deleted comments removed. Each call to collect on the returned flow collects
 * the upstream again through a new MappedCommentsCollector. That collector filters the page and
 * passes it on.
 */
package publicprofile

import androidx.paging.filter
import com.torvavik.model.feed.NewCommentsNReplies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.PagingData as z1_2

/** The same wrapping, called as a function of the flow. */
fun MappedCommentsFlow(upstream: Flow<z1_2<NewCommentsNReplies>>) = upstream.mappedComments()

fun Flow<z1_2<NewCommentsNReplies>>.mappedComments(): Flow<z1_2<NewCommentsNReplies>> {
    return object : Flow<z1_2<NewCommentsNReplies>> {
        override suspend fun collect(collector: FlowCollector<z1_2<NewCommentsNReplies>>) {
            this@mappedComments.collect(MappedCommentsCollector(collector))
        }
    }
}

private class MappedCommentsCollector(
    private val delegate: FlowCollector<z1_2<NewCommentsNReplies>>
) : FlowCollector<z1_2<NewCommentsNReplies>> {

    // Drops deleted comments from every emitted page before passing it on
    override suspend fun emit(value: z1_2<NewCommentsNReplies>) {
        // filter builds a new z1_2 with the predicate applied, so a comment whose isDeleted is
        // true never reaches the delegate.
        val newData = value.filter(
            { comment: NewCommentsNReplies ->
                !comment.isDeleted
            }
        )
        delegate.emit(newData)
    }
}
