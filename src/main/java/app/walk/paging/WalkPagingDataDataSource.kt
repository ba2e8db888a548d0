/*
 * Supplies pages of scheduled walks to the Paging library. When the source is built, it reads the
 * stored token and user JSON once and derives the auth header and user id that every load reuses.
 * Each load passes the page key as the position, along with the load size and the optional from/to
 * range, to getWalkingSessions. It then keeps only walks matching serviceId, when one is given.
 * Failures come back as LoadResult.Error instead of being thrown.
 */
package app.walk.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class WalkPagingDataDataSource(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs,
    private val from: String?,
    private val to: String?,
    private val serviceId: String?
) : PagingSource<Int, ScheduledWalksResponse>() {


    /**
     * A missing, blank or unparsable stored token leaves token null, and parse errors are
     * reported.
     */
    private val token = sharedPrefManager.prefs.getString("TOKEN", null).let { jsonString ->
        if (jsonString.isNullOrBlank()) null else try {
            Gson().fromJson(JsonParser.parseString(jsonString), TokenModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            null
        }
    }

    private val userInfo = sharedPrefManager.prefs.getString("USER", null).let { jsonString ->
        if (jsonString.isNullOrBlank()) null else try {
            Gson().fromJson(JsonParser.parseString(jsonString), NewUserModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            null
        }
    }

    /**
     * The token type gets its first letter capitalised, so type "bearer" with access token "abc"
     * gives "Bearer abc".
     */
    private val authHeader = "${token?.tokenType?.replaceFirstChar { it.uppercaseChar() }} ${token?.accessToken}"

    /**
     * With no stored user the id is an empty string.
     */
    private val id = userInfo?.id ?: ""

    override fun getRefreshKey(state: PagingState<Int, ScheduledWalksResponse>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScheduledWalksResponse> {
        // With getRefreshKey returning null, the first load and each refresh start at position 0.
        val position = params.key ?: 0
        return try {
            val response = service.getWalkingSessions(
                authHeader,
                id,
                params.loadSize,
                position,
                from,
                to
            )
            if (response.isSuccessful){
                val data = response.body()?.data?.data
                // nextKey below is computed from the unfiltered data, so a page that filters down
                // to empty does not stop paging.
                var filteredData = data
                if (!serviceId.isNullOrEmpty()){
                    filteredData = data?.filter { it.subscriptionId == serviceId }
                }
                // An empty fetched page ends paging. The key advances by loadSize / 20 in integer
                // division, so loadSize 60 adds 3.
                return LoadResult.Page(
                    data = filteredData!!,
                    prevKey = if (position == 0) null else position - 1,
                    nextKey = if ((data.isNullOrEmpty())) null else position + (params.loadSize / 20)
                )
            }else{
                // A non-successful HTTP response becomes an error carrying the response message
                // and is not reported.
                LoadResult.Error(Exception(response.message()))
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by the !! on null data above, is reported and
            // returned as an error.
            AppUtils.reportException(e)
            LoadResult.Error(e)
        }
    }

}
