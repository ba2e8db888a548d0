/*
 * Pages the learn history from the API, keyed by page number starting at 0. The auth header and
 * the current user are read from shared preferences once, at construction, and are reused for
 * every load.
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
import com.torvavik.model.user.NewUserModel

class LearnHistoryDataSource(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs
) : PagingSource<Int, Any>() {

    /**
     * Joins the token type and access token from the stored TOKEN JSON with a space. A blank or
     * missing value leaves the token null, as does a parse failure, which is logged and reported.
     */
    private val authHeader: String =
        sharedPrefManager.prefs.getString("TOKEN", null)
            ?.takeIf { n: String -> n.isNotBlank() }
            ?.let { s: String ->
                try {
                    Gson().fromJson(
                        JsonParser.parseString(s),
                        TokenModel::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            }
            .let { token ->
                "${token?.tokenType} ${token?.accessToken}"
            }

    /**
     * Falls back to an empty NewUserModel when USER is missing, blank or unparseable. In that case
     * a null id is sent as an empty string.
     */
    private val currentUser: NewUserModel =
        sharedPrefManager.prefs.getString("USER", null)
            ?.takeIf { n: String -> n.isNotBlank() }
            ?.let { s: String ->
                try {
                    Gson().fromJson(
                        JsonParser.parseString(s),
                        NewUserModel::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            } ?: NewUserModel()

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Returning null makes a refresh start with no key, so load begins again at page 0.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val pageContent = params.key ?: 0
        return try {
            val response = service.getLearnHistory(
                authHeader,
                currentUser.id ?: "",
                params.loadSize,
                pageContent
            )
            if (response.isSuccessful) {
                val data = response.body()?.data?.data
                // A null body throws at data!!, and the catch turns that into LoadResult.Error.
                // The next key advances by loadSize / 20, so a load of 20 moves one page and a
                // load of 60 moves three.
                LoadResult.Page(
                    data = data!!,
                    prevKey = if (pageContent == 0) null else pageContent - 1,
                    nextKey = if (data.isEmpty()) null else pageContent + (params.loadSize / 20)
                )
            } else {
                LoadResult.Error(Exception(response.message()))
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
