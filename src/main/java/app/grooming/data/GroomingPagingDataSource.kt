/*
 * Pages a partner's scheduled grooming sessions from ApiService for Paging 3, with integer keys
 * starting at 0. The constructor reads the stored token and user from SharedPrefs once, so every
 * load reuses the same Authorization header and user id. Each load sends the status list as a JSON
 * filter. It keeps only one subscription's sessions when subscriptionId is set and sorts the page
 * by scheduledAt with one of the nested comparators.
 */
package app.grooming.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse

class GroomingPagingDataSource(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs,
    private val statuses: List<String>?,
    private val sessionFilter: String?,
    private val subscriptionId: String?
) : PagingSource<Int, ScheduledGroomingResponse>() {
    private val authorization: String
    private val userId: String

    init {
        // Builds the Authorization header value and user id from the stored token and user
        val token = sharedPrefManager.preferences.getString("TOKEN", null)
        var tokenModel: TokenModel? = null
        if (!token.isNullOrBlank()) {
            try {
                tokenModel = Gson().fromJson(JsonParser.parseString(token), TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        // Capitalises only the first letter of the stored token type, so "bearer" becomes
        // "Bearer".
        val tokenType = tokenModel?.tokenType?.let { it[0].uppercaseChar() + it.substring(1) }
        authorization = "$tokenType ${tokenModel?.accessToken}"

        val user = sharedPrefManager.preferences.getString("USER", null)
        var currentUser: NewUserModel? = null
        if (!user.isNullOrBlank()) {
            try {
                currentUser = Gson().fromJson(JsonParser.parseString(user), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        // A missing or unparsable user leaves the id empty instead of failing construction.
        userId = currentUser?.id ?: ""
    }

    /**
     * A refresh restarts at key 0, because load treats a null key as 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ScheduledGroomingResponse>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ScheduledGroomingResponse> {
        return try {
            val status = params.key ?: 0
            val statusArray = JsonArray()
            statuses?.forEach { statusArray.add(it) }
            val filters = JsonObject().apply {
                add("status", statusArray)
            }
            val response = service.getPartnerSessions(
                authorization,
                userId,
                params.loadSize,
                status,
                filters,
                sessionFilter
            )
            if (!response.isSuccessful) {
                return LoadResult.Error(Exception(response.message()))
            }
            @Suppress("UNCHECKED_CAST")
            val pageData = (response.body() as ResultsResponse<List<ScheduledGroomingResponse>>?)?.data?.data
            // The subscription filter runs on the client after the page arrives, so a page can
            // hold fewer than loadSize items, or none.
            var data = pageData?.let { d ->
                if (!subscriptionId.isNullOrEmpty()) {
                    d.filter { sub -> sub.subscriptionId == subscriptionId }
                } else {
                    d
                }
            }
            // Only this page is sorted: UPCOMING requests put the soonest first and all others put
            // the latest first, and order holds within a page only.
            if ("UPCOMING" in statuses.orEmpty()) {
                data = data?.sortedWith(AscendingScheduledAtComparator())
            } else {
                data = data?.sortedWith(DescendingScheduledAtComparator())
            }
            // Built from the unfiltered pageData, so only an empty server page ends paging, not an
            // empty filter result. The key advances by loadSize / 20: loadSize 60 from key 0 gives
            // 3, and loadSize 20 from key 3 gives 4.
            val nextKey =
                if (pageData.isNullOrEmpty()) {
                    null
                } else {
                    // ensure we're not requesting duplicating items at the 2nd request
                    status + (params.loadSize / 20)
                }
            // A body without data leaves data null, so the !! throws and the catch returns
            // LoadResult.Error.
            LoadResult.Page(
                data = data!!,
                prevKey = if (status == 0) null else status - 1,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            LoadResult.Error(e)
        }
    }

    /**
     * compareValues orders a null scheduledAt before any non-null one, so untimed sessions come
     * first.
     */
    class AscendingScheduledAtComparator : Comparator<ScheduledGroomingResponse> {
        override fun compare(
            o1: ScheduledGroomingResponse,
            o2: ScheduledGroomingResponse
        ): Int {
            return compareValues(o1.scheduledAt, o2.scheduledAt);
        }
    }

    /**
     * Swapped arguments put the latest scheduledAt first and null values last.
     */
    class DescendingScheduledAtComparator : Comparator<ScheduledGroomingResponse> {
        override fun compare(
            o1: ScheduledGroomingResponse,
            o2: ScheduledGroomingResponse
        ): Int {
            return compareValues(o2.scheduledAt, o1.scheduledAt);
        }
    }
}
