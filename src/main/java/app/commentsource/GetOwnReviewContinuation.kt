/*
 * Captures a user and post id so invoking it later calls getOwnReview for them through the
 * repository.
 */
package app.commentsource

class GetOwnReviewContinuation(private val repository: PublicUserRepository, private val userId: String, private val postId: String) {

    suspend operator fun invoke() = repository.expertProfileDataSource.getOwnReview(userId, postId)
}
