/*
 * Builds a fresh ExpertTestimonialsSource on every invocation from the shared service, preferences
 * and the given feed type.
 */
package app.commentsource

class ExpertFeedSourceProvider(
    private val dependencies: ProfileDependencies,
    private val feedType: String
) : () -> Any {
    override fun invoke(): Any = ExpertTestimonialsSource(
        dependencies.service,
        dependencies.sharedPrefManager,
        feedType
    )
}
