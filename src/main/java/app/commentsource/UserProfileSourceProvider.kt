/*
 * Each call returns a new PublicPostsSource for the user, backed by the shared API service.
 */
package app.commentsource

class UserProfileSourceProvider(
    private val dependencies: ProfileDependencies,
    private val userId: String
) : () -> Any {
    override fun invoke(): Any = PublicPostsSource(dependencies.service, userId)
}
