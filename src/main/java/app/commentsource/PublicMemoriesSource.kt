/*
 * Pages a user's public memory posts from the API with an Int key that starts at 0 and advances by
 * loadSize divided by 20 on each page.
 */
package app.commentsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService

class PublicMemoriesSource(
    private val service: ApiService,
    private val userId: String
) :
    PagingSource<Int, Any>() {
    /**
     * Returning null makes a refresh start again from key 0, because load treats a missing key as
     * 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val position = params.key ?: 0
        return try {
            val response = service.getPublicMemoryPosts(userId, params.loadSize, position)
            if (response.isSuccessful) {
                val data = response.body()
                // the next key advances by loadSize / 20 from the current position
                val nextKey = if (data?.data?.data?.isEmpty() == true) null
                else (params.loadSize / 20) + position
                // A null body or data list throws on the !! and is returned as a LoadResult.Error
                // by the catch below.
                return LoadResult.Page(
                    data = data?.data?.data!!,
                    prevKey = if (position == 0) null else position - 1,
                    nextKey = nextKey
                )
            } else {

                return LoadResult.Error(Exception(response.message()))
            }

        } catch (e: Exception) {

            return LoadResult.Error(e)
        }
    }
}
