/*
 * Supplies pages of a user's own posts to Paging through getUserPosts, using the offset as the key
 * and a header built from the saved token at construction. Failed responses map to
 * LoadResult.Error with the response message, and exceptions are reported and also returned as
 * errors.
 */
package app.profile2

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel

class MyPostsSource(
    private val apiService: ApiService,
    sharedPrefManager: SharedPrefs,
    private val userId: String,
) : PagingSource<Int, Any>() {
    private val authHeader: String

    init {
        val tokenModel: TokenModel? = sharedPrefManager.prefs
            .getString("TOKEN", null)
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        TokenModel::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            }
        // Uppercases the first character only, so "bearer" becomes "Bearer".
        val tokenType = tokenModel?.tokenType?.let { it[0].uppercaseChar() + it.substring(1) }
        val accessToken = tokenModel?.accessToken
        // A missing or unreadable token leaves both values null, so the header reads "null null".
        authHeader = "$tokenType $accessToken"
    }

    /**
     * Returning null restarts each refresh at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val offset = params.key ?: 0
        return try {
            val postsResponse = apiService.getUserPosts(authHeader, userId, params.loadSize, offset)

            if (postsResponse.isSuccessful) {
                val postsList = postsResponse.body()?.data?.data
                // The next key is dropped only when the server returns an empty page
                val nextKey = if (postsList?.isEmpty() == true) {
                    null
                } else {
                    // For example, offset 0 with loadSize 10 produces next key 1.
                    offset + (params.loadSize / 10)
                }
                // Steps back one key, so offset 5 yields 4, and the first page has no previous
                // key.
                val prevKey = if (offset != 0) offset - 1 else null

                // A null body, data or list makes !! throw, and the catch returns that as an
                // Error.
                LoadResult.Page(postsResponse.body()!!.data!!.data!!, prevKey, nextKey)

            } else {
                LoadResult.Error(Exception(postsResponse.message()))
            }
        } catch (exception: Exception) {
            AppUtils.reportException(exception)
            LoadResult.Error(exception)
        }
    }
}
