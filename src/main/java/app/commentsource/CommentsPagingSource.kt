/*
 * Loads a user's public comments from ApiService one page at a time for Paging, keyed by a
 * zero-based page number, and turns both unsuccessful responses and thrown exceptions into
 * LoadResult.Error.
 */
package app.commentsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService

/**
 * Pages through a user's public comments and replies.
 */
class CommentsPagingSource(private val service: ApiService,
                           private val userId: String) : PagingSource<Int, Any>() {

    /**
     * With no refresh key, params.key is null on refresh, so loading restarts at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val currentPage = params.key ?: 0
            val response = service.getPublicComments(userId, params.loadSize, currentPage)
            if (response.isSuccessful) {
                val data = response.body()
                val resultsData = data?.data
                val articles = resultsData?.data
                // Only a returned, empty list marks the last page
                val isLastPage = articles != null && articles.isEmpty()
                // The key advances by loadSize/20 in integer division: a 60-item load from page 0
                // gives next key 3, and a 20-item load gives 1.
                val nextKey = if (isLastPage) null else  (params.loadSize/20) + currentPage
                val prevKey = if (currentPage == 0) null else currentPage - 1
                // A null list throws here, and the catch below returns that as an error.
                LoadResult.Page(articles!!, prevKey, nextKey)
            } else {
                LoadResult.Error(Exception(response.message()))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
