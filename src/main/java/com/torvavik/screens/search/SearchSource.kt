/*
 * Loads pages of search results from the API for Paging, sending a key/value search body with an
 * authorization string. The string is built once at construction from a token stored in shared
 * preferences, and every load reuses it.
 */
package com.torvavik.screens.search

import androidx.annotation.Keep
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.api.ApiService

class SearchSource constructor(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs,
    val key: String,
    val value: String
) : PagingSource<Int, Any>() {


    /**
     * The stored JSON becomes a TokenModel; a blank value gives null, and a parse failure is
     * reported and also gives null.
     */
    private val token: String = sharedPrefManager.prefs.getString("TOKEN", null).let {
        if (it.isNullOrBlank()) {
            null
        } else {
            try {
                val tree: JsonElement = JsonParser.parseString(it)
                val gsonInObject = Gson()
                val gsonString2ClassModel: TokenModel? =
                    gsonInObject.fromJson(tree, TokenModel::class.java)
                return@let gsonString2ClassModel
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
    }.let { tokenModel ->
        return@let "${tokenModel?.tokenType?.let { it[0].uppercaseChar() + it.substring(1) }} ${tokenModel?.accessToken}"
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {

            val page = params.key ?: 0
            val body =  SearchBody(key,value)
            val response = service.searchPosts(token,params.loadSize,page,body)
            if (response.isSuccessful) {
                // A null data list throws inside the try and becomes an Error. Keys step by
                // loadSize / 10, so page 0 with loadSize 20 gives next key 2, and an empty list
                // ends paging.
                LoadResult.Page(
                    data = response.body()?.data?.data!!,
                    prevKey = if (page == 0) null else page + -1,
                    nextKey = if (response.body()?.data?.data?.isEmpty() == true) null else page + params.loadSize / 10
                )
            } else {
                LoadResult.Error(Exception(response.message()))
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start from key null, which load treats as page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    @Keep
    data class SearchBody(val key : String, val value :String)
}
