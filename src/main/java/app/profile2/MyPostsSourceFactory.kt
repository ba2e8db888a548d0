/*
 * Creates a fresh MyPostsSource for the fixed user each time it is invoked, taking the API service
 * and preferences from SourceDependencies.
 */
package app.profile2

class MyPostsSourceFactory(
    private val sourceDependencies: SourceDependencies,
    private val userId: String,
) : () -> MyPostsSource {
    override fun invoke(): MyPostsSource {
        return MyPostsSource(
            sourceDependencies.apiService,
            sourceDependencies.sharedPrefManager,
            userId
        )
    }
}
