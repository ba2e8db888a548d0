/*
 * Pages a slug's learn posts from the API for Paging 3. Each load sends the stored auth header,
 * the slug, the requested load size and a page key that starts at 0. A successful response becomes
 * a page, while a failed response or any thrown exception becomes an error.
 */
package com.torvavik.screens.learn

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import app.util3.AppUtils
import app.util3.SharedPrefs

class CategoriesDataSource(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs,
    private val slug: String
) : PagingSource<Int, ReelsDataModel>() {

    /**
     * Read once from the TOKEN preference when the source is built and reused for every page; a
     * blank or unparsable token leaves both parts null.
     */
    private val authHeader: String = run {
        val token = sharedPrefManager.prefs.getString("TOKEN", null)
        val parsedToken: TokenModel? = if (!token.isNullOrBlank()) {
            try {
                val json = JsonParser.parseString(token)
                Gson().fromJson(json, TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }
        "${parsedToken?.tokenType} ${parsedToken?.accessToken}"
    }

    override fun getRefreshKey(state: PagingState<Int, ReelsDataModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReelsDataModel> {
        val pageNumber = params.key ?: 0
        val pageSize = params.loadSize
        return try {
            val response = service.getLearnSlugPosts(
                authToken = authHeader,
                slug = slug,
                limit = pageSize,
                page = pageNumber
            )
            if (response.isSuccessful) {
                val body = response.body()
                val isEnd = body?.data?.data?.isEmpty() == true
                // The key advances by loadSize / 20 pages: a load size of 60 moves page 0 to 3,
                // and a size of 20 moves it by one; an empty list ends paging.
                val nextKey = if (isEnd) null else pageNumber + pageSize / 20
                // A null body or data throws here, and the catch below returns it as
                // LoadResult.Error.
                val posts = body?.data?.data!!
                val prevKey = if (pageNumber == 0) null else pageNumber - 1
                LoadResult.Page(posts, prevKey, nextKey)
            } else {
                LoadResult.Error(Exception(response.message()))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
