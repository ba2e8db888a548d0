/*
 * Each invocation creates a new categories paging source over the shared service and preferences,
 * fixed to the "for-you" feed.
 */
package app.commentsource

import com.torvavik.screens.learn.CategoriesDataSource as CategoriesPagingSource

class ForYouLearnProvider(
    private val dependencies: ProfileDependencies
) : () -> Any {
    private val feedName = "for-you"

    override fun invoke(): Any =
        CategoriesPagingSource(dependencies.service, dependencies.sharedPrefManager, feedName)
}
