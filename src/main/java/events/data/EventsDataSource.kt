/*
 * Reads the stored token once, during construction, into a header string. The load method then
 * sends that string with each page request. Page numbers are the keys, and any failure becomes
 * LoadResult.Error instead of a thrown exception.
 */
package events.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.feature_torvavik_events.data.model.RegisteredEventModel
import com.torvavik.model.TokenModel

/**
 * The signed-in user's event bookings, page by page, as getRegisteredEvents returns them. Pages
 * are numbered from 0; an empty page ends the list.
 */
class EventsDataSource(
    val service: ApiService,
    sharedPrefManager: SharedPrefs,
) : PagingSource<Int, RegisteredEventModel>() {
    private val authHeader: String

    init {
        // A token that is missing, blank or unparsable leaves tokenModel null; a parse failure is
        // also reported.
        val tokenModel = sharedPrefManager.prefs.getString("TOKEN", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson(JsonParser.parseString(it), TokenModel::class.java)
            } catch (ex: Exception) {
                AppUtils.reportException(ex)
                null
            }
        }
        // If tokenModel is null, this becomes "null null". The string is built only once, so a
        // token saved later never reaches this source.
        authHeader = "${tokenModel?.tokenType} ${tokenModel?.accessToken}"
    }

    /**
     * With a null refresh key, a refresh loads page 0 again.
     */
    override fun getRefreshKey(state: PagingState<Int, RegisteredEventModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RegisteredEventModel> {
        return try {
            val page = params.key ?: 0
            val response = service.getRegisteredEvents(authHeader, params.loadSize, page)
            val data = response.body()?.data?.data
            // A failed HTTP status and a missing nested data list both produce an Error that
            // carries the response message.
            if (!response.isSuccessful || data == null) return LoadResult.Error(Exception(response.message()))
            // For example, page 2 with items gives prevKey 1 and nextKey 3. An empty page 2 gives
            // a null nextKey, which ends appending.
            LoadResult.Page(
                data = data,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (data.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
