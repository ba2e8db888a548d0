/*
 * Pages a user's memory posts from the API with an integer offset key, sending an authorization
 * header built once from the stored token. Non-successful responses and thrown exceptions both
 * come back as LoadResult.Error, and exceptions are also reported.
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

class MemoriesSource(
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
        // Only the first letter is capitalised, so "bearer" becomes "Bearer".
        val tokenType = tokenModel?.tokenType?.let { it[0].uppercaseChar() + it.substring(1) }
        val accessToken = tokenModel?.accessToken
        // Without a stored or parsable token both parts are null, producing the text "null null".
        authHeader = "$tokenType $accessToken"
    }

    /**
     * A null key sends every refresh back to offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val offset = params.key ?: 0
        return try {
            val postsResponse = apiService.getUserMemoryPosts(authHeader, userId, params.loadSize, offset)

            if (postsResponse.isSuccessful) {
                val postsList = postsResponse.body()?.data?.data
                // The next key is dropped only when the server returns an empty page
                val nextKey = if (postsList?.isEmpty() == true) {
                    null
                } else {
                    // Example: loadSize 30 at offset 0 yields next key 3.
                    offset + (params.loadSize / 10)
                }
                // Example: offset 3 gives previous key 2, and offset 0 gives none.
                val prevKey = if (offset != 0) offset - 1 else null

                // A null body, data or list throws here, and the catch below turns it into an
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
