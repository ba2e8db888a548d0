/*
 * Creates a new ArticlesPagingDataSource on every invoke from the home container's service and
 * preferences plus the stored key, so no instance is reused.
 */
package app.di2

import app.home.data.ArticlesPagingDataSource

class FeedDataSourceProvider(
    private val key: String,
    private val container: HomeDependencies
) : Function0<ArticlesPagingDataSource> {
    override fun invoke(): ArticlesPagingDataSource {
        return ArticlesPagingDataSource(
            container.service,
            container.sharedPrefManager,
            key
        )
    }
}
