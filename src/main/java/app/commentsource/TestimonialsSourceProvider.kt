/*
 * Each call builds a new CommentsPagingSource for the given user from the shared API service.
 */
package app.commentsource

class TestimonialsSourceProvider(
    private val dependencies: ProfileDependencies,
    private val userId: String
) : () -> Any {
    override fun invoke(): Any =
        CommentsPagingSource(
            dependencies.service,
            userId
        )
}
