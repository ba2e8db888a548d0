/*
 * Pages user search results for one username from the API. Each request sends an auth header built
 * once from a token stored as JSON in shared preferences. Page keys are integers starting at 0,
 * and getRefreshKey returns null, so a refresh always restarts from page 0.
 */
package app.search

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

class SearchUsersSource(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs,
    private val usernameToSearch: String
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    private val authHeader: String

    init {
        var token: TokenModel? = null
        val tokenString = sharedPrefManager.prefs.getString("TOKEN", null)
        // A missing, blank or unparsable token leaves token null, and the header then becomes the
        // text "null null".
        if (!tokenString.isNullOrBlank()) try {
            token = Gson().fromJson(JsonParser.parseString(tokenString), TokenModel::class.java)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
        }
        val tt = token?.tokenType?.let {
            // Capitalises the first letter of the token type, so bearer becomes Bearer.
            it[0].uppercaseChar() + it.substring(1)
        }
        authHeader = "$tt ${token?.accessToken}"
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 0
        try {
            val response = service.searchUsers(authHeader, page, params.loadSize, usernameToSearch)
            if (response.isSuccessful()) {
                val data = response.body()?.data?.data
                // A null list counts as not empty here.
                val isEmpty = data?.isEmpty() ?: false
                // The next key moves ahead by loadSize / 10, so with loadSize 30 page 0 is
                // followed by page 3, while the previous key steps back by one.
                val nextKey = if (isEmpty) null else (page + params.loadSize / 10)
                val prevKey = if (page == 0) null else page - 1
                // A null body makes data!! throw, and the catch below turns that into
                // LoadResult.Error.
                return LoadResult.Page(data = data!!, prevKey = prevKey, nextKey = nextKey)
            }
            // A response that is not successful becomes an error carrying the HTTP status message.
            return LoadResult.Error(Exception(response.message()))
        } catch (e: Exception) {
            AppUtils.reportException(e)
            return LoadResult.Error(e)
        }
    }
}
