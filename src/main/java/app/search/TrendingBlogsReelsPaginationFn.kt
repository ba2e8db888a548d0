/*
 * Fetches one page of trending learn reels as a suspend function object, using the repository's
 * service and auth header. A success with a non-null body is wrapped in a SUCCESS Resource. A
 * failed response, or a success with no body, becomes an ApiResults error carrying the HTTP code,
 * a message and the parsed error body if there is one. Exceptions become errors with the codes 700
 * to 702. The result is typed Any?, so callers have to cast it.
 */
package app.search

import app.api.ResultFactory as ApiResults
import networking.NetworkResponse as Resource
import app.util3.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.networking.api.ResultsResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class TrendingBlogsReelsPaginationFn(private val repository: SearchRepository, private val page: Int, private val pageSize: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return try {
            val apiCall = repository.service.getTrendingLearnReels(repository.authHeader, page, pageSize)
            // A successful call whose body is null takes the error branch below, using the success
            // code.
            val responseBody = if (apiCall.isSuccessful) apiCall.body() else null
            if (responseBody != null) {
                // The code is set to 200 here whatever the HTTP status was.
                Resource(Resource.ResponseType.SUCCESS, responseBody, null, 200)
            } else {
                val errorBodyString = apiCall.errorBody()?.string()
                // If the error body is not JSON or lacks "message", errorMessage is null.
                val errorMessage = try {
                    if (errorBodyString != null) JSONObject(errorBodyString).getString("message") else null
                } catch (e: Exception) { null }
                val errorBody = try {
                    // This parse is separate from the message lookup above. If it fails, the error
                    // is reported and errorBody is null, but the message is kept.
                    if (errorBodyString != null) { val jsonElement = JsonParser.parseString(errorBodyString); Gson().fromJson(jsonElement, ResultsResponse::class.java) } else null
                } catch (e: Exception) { e.printStackTrace(); AppUtils.reportException(e); null }
                // Without a JSON message, the text falls back to code and status, for example "404
                // Not Found".
                ApiResults.error(apiCall.code(), errorMessage ?: "${apiCall.code()} ${apiCall.message()}", errorBody)
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // 700: no connection, 701: timeout, 702: anything else
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            ApiResults.error(code, e.message ?: e.toString(), null)
        }
    }
}
