/*
 * Every like toggle is reported through onCommentSubmitted, and then the shown count is moved by
 * one locally.
 */
package app.comments

import com.torvavik.model.feed.NewCommentModel
import net.SparkEventListener

class LikeToggleListener(
    private val comment: NewCommentModel,
    private val holder: CommentsAdapter.CommentViewHolder,
    private val adapter: CommentsAdapter
) : SparkEventListener {
    override fun onCancel() {
    }

    override fun onOptionSelected(buttonState: Boolean) {
        adapter.actions.onCommentSubmitted(comment)

        // let returns non-null Unit, so run fires only when buttonState is false. toInt requires
        // the count text to be an integer; for example, 4 becomes 5 on a like or 3 on an unlike.
        buttonState.takeIf { it } ?.let {
            val likeCount = holder.likesCount.text.toString()
            holder.likesCount.text = "${likeCount.toInt() + 1}"
        } ?: run {
            val likeCount = holder.likesCount.text.toString()
            holder.likesCount.text = "${likeCount.toInt() - 1}"
        }
    }

    override fun onDismiss() {
    }
}
