/*
 * Loads pages of business listings for one listing name for Paging. The constructor reads the
 * stored token JSON once and builds the authorization header that every load reuses. load treats
 * the key as a page number starting at 0, and it turns a failed response or any thrown exception
 * into LoadResult.Error.
 */
package app.search

import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import androidx.paging.PagingSource
import androidx.paging.PagingState

class BusinessListingSource(private val service: ApiService, sharedPrefManager: SharedPrefs, private val listingName: String) : PagingSource<Int, Any>() {
    private val authorization: String

    /**
     * A missing, blank or unparseable token gives a null tokenModel. Parse errors are reported and
     * not rethrown.
     */
    init {
        val tokenModel =
            sharedPrefManager.prefs.getString("TOKEN", null)?.let {
                if (it.isNotBlank())
                    try {
                        Gson().fromJson(JsonParser.parseString(it), TokenModel::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                        null
                    }
                else
                    null
            }
        val tokenType = tokenModel?.tokenType?.let {
            // This upper-cases only the first character, so "bearer" becomes "Bearer".
            it[0].uppercaseChar() + it.substring(1)
        }
        // With no token, both parts interpolate as null, giving "null null".
        authorization = "$tokenType ${tokenModel?.accessToken}"
    }

    /**
     * Returning null makes a refresh load with a null key, which restarts at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val nextPage = params.key ?: 0

            val response = service.searchBusinessListings(authorization, nextPage, params.loadSize, listingName)

            val isSuccessful = response.isSuccessful

            if (isSuccessful) {
                val businesses = response.body()?.data?.data
                // A null body or null data list does not count as the end. It reaches
                // businesses!!, which throws, and the catch below then returns an Error.
                val endOfPaginationReached = businesses?.isEmpty() == true

                // Previous key is null on page 0. Next key example: params.loadSize = 20 on page 1 gives
                // 20 / 10 + 1 = 3.
                LoadResult.Page(
                    businesses!!, if (nextPage == 0) null else nextPage - 1, if (endOfPaginationReached) null else params.loadSize / 10 + nextPage
                )
            } else
                LoadResult.Error(Exception(response.message()))
        } catch (e: Exception) {
            // The exception is reported and also returned, so Paging shows the error state.
            AppUtils.reportException(e)
            LoadResult.Error(e)
        }
    }
}
