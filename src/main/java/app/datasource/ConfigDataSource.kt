package app.datasource

import android.app.Application
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel

/**
 * Pages the community's mixed feed (getMixFeed). With location data the feed is asked for in its
 * ranked order, without it in random order. Pages are numbered from 0.
 */
class ConfigDataSource(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs,
    private val hasLocationData: Boolean,
    val application: Application,
) : PagingSource<Int, Any>() {

    /** Read once; with no stored or parsable token both parts read "null", as in the other sources. */
    private val authHeader: String = sharedPrefManager.prefs.getString("TOKEN", null)?.takeIf { it.isNotBlank() }?.let {
        try {
            Gson().fromJson(JsonParser.parseString(it), TokenModel::class.java)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            null
        }
    }.let { "${it?.tokenType} ${it?.accessToken}" }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val page = params.key ?: 0
            val response = service.getMixFeed(authHeader, params.loadSize, page, !hasLocationData)
            val posts = response.body()?.data?.data
            if (response.isSuccessful && posts != null) {
                LoadResult.Page(
                    data = posts,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (posts.isEmpty()) null else page + 1,
                )
            } else {
                LoadResult.Error(Exception("${response.code()} ${response.message()}"))
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            LoadResult.Error(e)
        }
    }
}
