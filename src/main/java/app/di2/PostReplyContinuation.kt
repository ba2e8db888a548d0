package app.di2

class PostReplyContinuation(
    private val repository: PostRepository,
    private val postId: String,
    private val commentId: String,
    private val comment: String,
    private val imageUrl: String
) : suspend () -> Any {
    /**
     * Posts under an existing comment of the post.
     */
    override suspend fun invoke(): Any = repository.commentRemoteDataSource.postReply(postId, commentId, comment, imageUrl)
}
