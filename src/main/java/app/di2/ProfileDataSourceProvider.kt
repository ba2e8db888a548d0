/*
 * Builds a new TokenHistoryPagingSource on every invoke from the game container's API service and
 * preferences, plus the stored user id.
 */
package app.di2

import app.datasource.TokenHistoryPagingSource

class ProfileDataSourceProvider(
    private val container: GameDependencies,
    private val userId: String
) : Function0<TokenHistoryPagingSource> {
    override fun invoke(): TokenHistoryPagingSource {
        return TokenHistoryPagingSource(
            container.apiService,
            container.sharedPrefManager,
            userId
        )
    }
}
