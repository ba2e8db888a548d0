/*
 * Pages business listings for one category, or for every category when categoryId is "All". The
 * authorization header is built once, at construction, from the token JSON stored under "TOKEN".
 * Each load picks an endpoint, starts from page 0, and turns the response into a Page, or into an
 * Error for failures.
 */
package app.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResultsResponse

class BusinessListingPerCategorySource(val service: ApiService, sharedPrefManager: SharedPrefs, val categoryId: String) : PagingSource<Int, Any>() {
    /**
     * If the stored value is missing, blank or cannot be parsed, the model is null and the header
     * is built from nulls.
     */
    val authorizationHeader: String = sharedPrefManager.prefs.getString("TOKEN", null).let {
        val model = if (!it.isNullOrBlank()) {
            try { val jsonElement = JsonParser.parseString(it); Gson().fromJson(jsonElement, TokenModel::class.java) } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else null
        // Upper-cases only the first letter, so "bearer" becomes "Bearer".
        val tokenType = model?.tokenType?.let { type -> type[0].uppercaseChar() + type.substring(1) }
        "$tokenType ${model?.accessToken}"
    }

    /**
     * With a null refresh key, params.key is null on refresh, so the load starts again at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val page = params.key ?: 0
            val apiCall = if (categoryId != "All") service.getBusinessListingsByCategory(authorizationHeader, categoryId, page, params.loadSize) else service.getBusinessListings(authorizationHeader, page, params.loadSize)
            if (apiCall.isSuccessful) {
                val responseBody = apiCall.body() as ResultsResponse?
                val endOfPaginationReached = responseBody?.data?.data?.isEmpty() == true
                // The key moves ahead by loadSize / 10 pages. For example, page 2 with loadSize 30
                // gives next key 5.
                val nextKey = if (endOfPaginationReached) null else page + (params.loadSize / 10)
                LoadResult.Page(
                    data = responseBody?.data?.data!!,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(Exception(apiCall.message()))
            }
        } catch (e: Exception) {
            // This also catches the failure of !! when the body or its data is null, and returns
            // it as an Error.
            AppUtils.reportException(e)
            LoadResult.Error(e)
        }
    }
}
