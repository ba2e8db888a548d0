/*
 * Pages a user's public posts for Paging 3 by requesting numbered pages from ApiService. It maps
 * non-success replies and thrown exceptions to LoadResult.Error.
 */
package app.commentsource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api.ApiService
import com.torvavik.model.feed.PostModel

class PublicPostsSource(private val service: ApiService, private val userId: String) : PagingSource<Int, PostModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostModel> {
        try {
            // A null key, on first load or on any refresh because getRefreshKey returns null,
            // starts at page 0.
            val currentPage = params.key ?: 0
            val response = service.getPublicPosts(userId, params.loadSize, currentPage)

            return if (response.isSuccessful) {
                val data = response.body()?.data?.data
                // An empty page ends paging. Otherwise the key advances by loadSize / 20, so
                // loadSize 20 from page 2 gives 3, and loadSize 60 from page 0 gives 3.
                val nextPage = if (data?.isEmpty() == true) null else params.loadSize / 20 + currentPage
                val prevPage = if (currentPage == 0) null else currentPage - 1

                // A null data list makes the !! throw, and the catch below returns that as
                // LoadResult.Error.
                LoadResult.Page(
                    data = data!!,
                    prevPage,
                    nextPage
                )
            } else {
                LoadResult.Error(Exception(response.message()))
            }
        }catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PostModel>): Int? {
        return null
    }
}
