/*
 * Captures a user and review id so invoking it later deletes that review through the repository.
 */
package app.commentsource

class DeleteReviewContinuation(private val repository: PublicUserRepository, private val userId: String, private val reviewId: String) {

    suspend operator fun invoke() = repository.expertProfileDataSource.deleteReview(userId, reviewId)
}
