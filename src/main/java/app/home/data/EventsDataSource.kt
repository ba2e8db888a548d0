/*
 * Pages events from ApiService for the Paging library, using integer page keys that start at 0. At
 * construction it reads the token JSON stored in prefs under "TOKEN" and builds an authorization
 * header. Each load sends that header with the load size and the page key, then turns the nested
 * data list of the body into a page. Failures are returned as Error.
 */
package app.home.data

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
import com.torvavik.model.home.EventModel

class EventsDataSource(
    val service: ApiService,
    sharedPrefManager: SharedPrefs,
) : PagingSource<Int, EventModel>() {
    private var authHeader: String = ""

    init {
        val jsonToken = sharedPrefManager.prefs.getString("TOKEN", null)

        // A blank or missing token skips parsing, and a parse failure is reported and yields no
        // token.
        val tokenModel = jsonToken?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), TokenModel::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppUtils.reportException(ex)
                null
            }
        }
        // The token type is used exactly as stored, with no capitalization.
        val tokenType = tokenModel?.tokenType

        authHeader = "$tokenType ${tokenModel?.accessToken}"
    }

    /**
     * Returning null offers no page to resume from when the source is invalidated.
     */
    override fun getRefreshKey(state: PagingState<Int, EventModel>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EventModel> {
        return try {
            // Get the current page key from the parameters or set it to 0 if it's the initial load
            val currentPage = params.key ?: 0
            // Make the network request to fetch the data for the current page

            val response = service.getEvents(authHeader, params.loadSize, currentPage)

            if (response.isSuccessful) {

                val response1 = response.body()
                val data = response1?.data?.data

                LoadResult.Page(
                    data = data!!,
                    prevKey = if (currentPage == 0) null else currentPage - 1,
                    nextKey = if (data.isEmpty()) null else currentPage + (params.loadSize / 20)
                )
            } else {
                LoadResult.Error(Exception(response.message()))
            }
        } catch (e: Exception) {
            // Exceptions, including a null body at data!!, become Error without being passed to
            // AppUtils.reportException.
            LoadResult.Error(e)
        }
    }
}
