/*
 * Runs three limited searches through ApiService and turns each reply into a NetworkResponse.
 * authHeader is built once, when the repository is created, from the token JSON in shared
 * preferences, and every call sends it. Each suspend method returns SUCCESS only when the HTTP
 * call succeeds and has a body. Otherwise it builds an error from the status code, a message and
 * the parsed error body. Thrown exceptions become error codes 700, 701 or 702 by exception kind.
 * The three public non-suspend methods hand these calls to resultLiveData to expose them as
 * LiveData.
 */
package app.search

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.search.SearchSource
import networking.NetworkResponse
import networking.resultLiveData
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class SearchRepository(val service: ApiService, val sharedPrefManager: SharedPrefs) : ResultFactory() {
    // Authorization header: capitalized token type, a space, then the access token
    val authHeader = run {
        val tokenString = sharedPrefManager.prefs.getString("TOKEN", null)
        val token = if (tokenString.isNullOrBlank()) null else try {
            Gson().fromJson(JsonParser.parseString(tokenString), TokenModel::class.java)
        } catch (cce: Exception) {
            cce.printStackTrace()
            AppUtils.reportException(cce)
            null
        }
        // Only the first character of the token type is capitalized; the rest is kept as stored.
        val type = token?.tokenType?.let { it[0].uppercaseChar() + it.substring(1) }
        "$type ${token?.accessToken}"
    }

    suspend fun searchArticlesLimited(filter: String) = try {
        // The two ints are passed as 0 then 5 here and in searchEvents, but as 5 then 0 to
        // searchPosts.
        val response = service.searchCmsPosts(authHeader, 0, 5, filter)
        // A successful reply with an empty body also takes the error branch; Retrofit gives no
        // error body for a successful reply, so the message falls back to the code and reason
        // phrase.
        val data = if (response.isSuccessful) response.body() else null
        if (data != null) {
            // The code is always recorded as 200 here, whatever the actual success status was.
            NetworkResponse(NetworkResponse.ResponseType.SUCCESS, data, null, 200)
        } else {
            // The error body can be read only once, so it is kept as a string and reused for both
            // the message and the parsed body.
            val errorBody = response.errorBody()?.string()
            // If the error body is not JSON or has no "message", errorMessage is null.
            val errorMessage = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            // For example, a 404 with an HTML body has no JSON "message" and yields "404 Not
            // Found", or whatever reason phrase the server sent.
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}",
                errorBody?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (cce: Exception) {
                    try {
                        cce.printStackTrace()
                        AppUtils.reportException(cce)
                    } catch (ignored: Exception) {
                    }
                    null
                } })
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        error(
            code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            },
            message = e.message ?: e.toString(),
            body = null
        )
    }

    /**
     * Same flow as searchArticlesLimited, but it calls the events endpoint.
     */
    suspend fun searchEventsLimited(filter: String) = try {
        val response = service.searchEvents(authHeader, 0, 5, filter)
        val data = if (response.isSuccessful) response.body() else null
        if (data != null) {
            NetworkResponse(NetworkResponse.ResponseType.SUCCESS, data, null, 200)
        } else {
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}",
                errorBody?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (cce: Exception) {
                    try {
                        cce.printStackTrace()
                        AppUtils.reportException(cce)
                    } catch (ignored: Exception) {
                    }
                    null
                } })
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        error(
            code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            },
            message = e.message ?: e.toString(),
            body = null
        )
    }

    /**
     * Same flow as searchArticlesLimited, but it posts both strings in a SearchBody.
     */
    suspend fun searchLimited(filter: String, type: String) = try {
        // searchMix passes key as filter and value as type, in that order.
        val body = SearchSource.SearchBody(filter, type)
        val response = service.searchPosts(authHeader, 5, 0, body)
        val data = if (response.isSuccessful) response.body() else null
        if (data != null) {
            NetworkResponse(NetworkResponse.ResponseType.SUCCESS, data, null, 200)
        } else {
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}",
                errorBody?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (cce: Exception) {
                    try {
                        cce.printStackTrace()
                        AppUtils.reportException(cce)
                    } catch (ignored: Exception) {
                    }
                    null
                } })
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        error(
            code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            },
            message = e.message ?: e.toString(),
            body = null
        )
    }

    /** The first posts whose key field matches the value, as a LiveData of the response. */
    fun searchMix(key: String, value: String) = resultLiveData { searchLimited(key, value) }

    /** The first articles matching the text, as a LiveData of the response. */
    fun searchArticles(filter: String) = resultLiveData { searchArticlesLimited(filter) }

    /** The first events matching the text, as a LiveData of the response. */
    fun searchEvents(filter: String) = resultLiveData { searchEventsLimited(filter) }
}
