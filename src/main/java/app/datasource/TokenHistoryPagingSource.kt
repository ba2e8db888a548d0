/*
 * Pages through the token transaction history for one transaction type. Each request sends the
 * page number and size in a JSON body, with an authorization header and the user id. The header
 * and the user are read once from shared preferences in the constructor. Stored JSON that fails to
 * parse is reported and treated as absent. Each load turns an unsuccessful response, a missing
 * data list or any other exception into an error result.
 */
package app.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import app.api.ApiService

import app.util3.AppUtils
import app.util3.SharedPrefs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse

class TokenHistoryPagingSource(private val apiService: ApiService,
                               sharedPrefManager: SharedPrefs,
                               private val type: String) : PagingSource<Int, Any>() {

    /**
     * Built once in init as "<tokenType> <accessToken>", so this instance does not see a token
     * that changes in preferences later.
     */
    private val authorization: String
    /**
     * Null when no user is stored or the stored JSON fails to parse; load then sends an empty id.
     */
    private val user: NewUserModel?

    init {
        val rawToken: String? = sharedPrefManager.prefs.getString("TOKEN", null)

        val tokenModel: TokenModel? = if (!rawToken.isNullOrBlank()) {
            try {
                Gson().fromJson(JsonParser.parseString(rawToken), TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }

        authorization = "${tokenModel?.tokenType} ${tokenModel?.accessToken}"


        val userJson: String? = sharedPrefManager.prefs.getString("USER", null)

        user = if (!userJson.isNullOrBlank()) {
            try {
                Gson().fromJson(JsonParser.parseString(userJson), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Returning null makes a refresh after invalidation start again at page 0 rather than near the
     * last viewed item.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {

            // Start refresh at page 0 if undefined.
            val nextPageNumber = params.key ?: 0
            val jsonObject = JsonObject()
            jsonObject.addProperty("transaction_type", type)
            jsonObject.addProperty("page", nextPageNumber)
            jsonObject.addProperty("page_size", params.loadSize)

            val response = apiService.getTokenHistory(authorization, jsonObject, user?.id
                    ?: "")
            val data = if (response.isSuccessful) {
                val model = (response.body() as ResultsResponse<*>?)
                // Null if the body or either data level is missing, which makes the data!! below
                // throw and the catch return an error.
                model?.data?.data as List<Any>?
            } else {
                throw Exception(response.message())
            }

            // An empty list ends paging, and page 0 has no previous key. The next key is loadSize
            // / 10 + page: loadSize 10 on page 2 gives 3, and loadSize 30 on page 0 also gives 3.
            LoadResult.Page(
                    data = data!!,
                    prevKey = if (nextPageNumber != 0) nextPageNumber - 1 else null,
                    nextKey = if (data.isEmpty()) null else params.loadSize / 10 + nextPageNumber
            )
        } catch (e: Exception) {
            // Every exception, including the HTTP message thrown above, becomes an error result
            // for the paging library rather than propagating.
            LoadResult.Error(e)
        }
    }
}
