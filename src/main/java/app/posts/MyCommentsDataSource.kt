/*
 * Pages through a user's comments from the API for Paging, using zero-based page numbers as keys
 * and sending the token, user id and load size with each request.
 */
package app.posts

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api.ApiService
import com.torvavik.networking.api.ResultsResponse

class MyCommentsDataSource(
    private val token: String,
    private val service: ApiService,
    private val userId: String
) : PagingSource<Int, Any>() {

    /**
     * Returning null makes every refresh start again from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            val page = params.key ?: 0
            val response = service.getUserComments(
                token,
                userId,
                params.loadSize,
                page
            )
            val body = response.body()
            return if (response.isSuccessful) {
                // A missing list throws at data!!, and the catch turns that into LoadResult.Error.
                // The next key moves ahead by loadSize / 20 pages, so a load of 20 on page 2 gives
                // 3 and a load of 60 on page 0 gives 3. An empty list ends paging.
                val data = (body as ResultsResponse?)?.data?.data as List<Any>?
                return LoadResult.Page(
                    data = data!!,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (data.isEmpty()) null else params.loadSize / 20 + page
                )
            } else {
                // Non-2xx responses become errors carrying the HTTP status message.
                LoadResult.Error(Exception(response.message()))
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
