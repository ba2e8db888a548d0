/*
 * Fetches one user's profile by id from the repository's remote data source.
 */
package more.data

class UserProfileLambda(
private val repository: MoreRepository,
private val userId: String,
) {
suspend operator fun invoke() = repository.moreRemoteDataSource.getUserProfile(userId)
}
