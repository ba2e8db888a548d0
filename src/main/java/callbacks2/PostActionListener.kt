package callbacks2

import com.torvavik.model.feed.PostModel

/**
 * Implementers must handle every post action except onCommentSelected, onPostReported,
 * onPostLikeChanged, onPostCommentsOpened and onPostSaveToggled, whose bodies do nothing here.
 */
interface PostActionListener {
    fun onPostTapped(post: PostModel)
    fun onPostReported(post: PostModel, reportOption: String, isReportPressed: Boolean) {}
    fun onPostShared(post: PostModel)
    fun onPostDeleted(post: PostModel)
    fun onPostEdited(post: PostModel)
    fun onPostLikeChanged(post: PostModel, likeStatus: Boolean) {}
    fun onPostCommentsOpened(post: PostModel) {}
    fun onRefresh()
    fun onPostSaveToggled(post: PostModel, isMemory: Boolean) {}
    /**
     * Empty by default, so implementers may leave comment selection unhandled.
     */
    fun onCommentSelected(feedData: PostModel, commentID: String) {}
}
