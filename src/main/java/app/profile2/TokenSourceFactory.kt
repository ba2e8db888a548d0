/*
 * Creates a fresh SavedPostsSource on each call, so each source re-reads the stored token.
 */
package app.profile2

class TokenSourceFactory(val dependencies: ProfileDependencies, val userId:String): () -> SavedPostsSource{
    override fun invoke():SavedPostsSource {
        return SavedPostsSource(dependencies.service, dependencies.sharedPrefManager,userId)
    }
}
