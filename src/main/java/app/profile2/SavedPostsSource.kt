/*
 * Pages a user's saved posts from the API, using an integer page position as the key. The
 * constructor reads a JSON token from shared preferences once and fixes the Authorization header.
 * Every load reuses that header, so a changed token only takes effect in a new instance.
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

class SavedPostsSource(private val service: ApiService, sharedPrefManager: SharedPrefs,
                               private val userId:String): PagingSource<Int, Any>() {

    private val authorization: String

    init {
        // Set token
        var tokenModel: TokenModel? = null

        // A missing, blank or unparsable token leaves tokenModel null. Parse failures are
        // reported, not thrown.
        val rawToken = sharedPrefManager.prefs.getString("TOKEN", null)
        if (!(rawToken == null || rawToken.isBlank())) {
            tokenModel = try {

                // Parse token from Json
                val jsonElement = JsonParser.parseString(rawToken)
                Gson().fromJson(jsonElement, TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
        //Add authorization header
        var tokenType = tokenModel?.tokenType
        if (tokenModel != null && tokenType != null) {
            // Capitalize the first letter of the token type
            val c: Char = Character.toUpperCase(tokenType.get(0))
            val substring: String = tokenType.substring(1)
            tokenType = "$c$substring"
        } else {
            tokenType = null
        }
        val authorizationStr = StringBuilder().append(tokenType).append(' ')
                .append(tokenModel?.accessToken).toString()
        authorization = authorizationStr
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Returning null makes a refresh start again from key null, which is page 0.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> =
            try {
                // Start refresh at page 0 if undefined.
                val position = params.key ?: 0
                // Get response from server
                val response = service.getSavedPosts(authorization, userId, params.loadSize, position)
                if (response.isSuccessful) {
                    // Get data from response
                    val data = response.body()?.data?.data

                    // Set next key for pagination
                    val nextKey = if (data != null && data.isEmpty()) null else (params.loadSize / 10) + position
                    val prevKey = if (position == 0) null else position - 1
                    // Return success result
                    LoadResult.Page(data!!, prevKey, nextKey)
                } else {
                    // Return error result
                    val exception = Exception(response.message())
                    LoadResult.Error(exception)
                }
            } catch (e: Exception) {
                AppUtils.reportException(e)
                LoadResult.Error(e)
            }
}
