/*
 * Paging source that loads blog items for one tag, page by page, from the API. The authorization
 * header is built once at construction from the stored token. Each load turns the integer key into
 * a page request and returns the items with neighbouring keys, or an error result.
 */
package com.torvavik.screens.learn

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel

class LearnBlogsDataSource(
    val service:ApiService,
    sharedPrefManager: SharedPrefs,
    val tag:String
): PagingSource<Int, Any>() {

    val authorization:String

    init {
        val json = sharedPrefManager.preferences.getString("TOKEN", null)
        var tokenModel: TokenModel? = null
        // A missing, blank or unparsable TOKEN leaves tokenModel null; parse failures are
        // reported, not thrown.
        if (!json.isNullOrBlank()) {
            try {
                tokenModel = Gson().fromJson(JsonParser.parseString(json), TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        authorization = "${tokenModel?.tokenType} ${tokenModel?.accessToken}"
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Returning null makes every refresh start again from key 0.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val key = params.key ?: 0
        val pageSize = params.loadSize

        return try {
            val response = service.getBlogs(authorization,
                params.loadSize, page = key, tag = tag
            )
            if (response.isSuccessful) {
                val data = response.body()
                // Keys count pages of 20 items
                val flag = if (data?.data?.data?.isEmpty() == true) null else key + (pageSize / 20)
                val prevKey = if (key == 0) null else key - 1

                // A null body makes the !! throw, and the catch below turns that into
                // LoadResult.Error.
                LoadResult.Page(
                    data = data?.data?.data!!, prevKey = prevKey, nextKey = flag
                )
            } else {
                val e = Exception(response.message())
                LoadResult.Error(e)
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
