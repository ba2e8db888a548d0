/*
 * Callbacks for submitting, editing and deleting a NewCommentModel, plus selecting a comment by
 * its id string.
 */
package callbacks2

import com.torvavik.model.feed.NewCommentModel

interface NewCommentListener {
    fun onCommentSubmitted(comment: NewCommentModel)
    fun onCommentEdited(comment: NewCommentModel)
    fun onCommentDeleted(comment: NewCommentModel)
    fun onCommentIdSelected(commentId: String)
}
