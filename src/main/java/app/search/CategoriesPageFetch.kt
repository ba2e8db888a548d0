/*
 * Requests one page of getLearnReels results for a fixed query, page index and page size, and
 * wraps every outcome in a NetworkResponse. A successful reply with a body becomes SUCCESS with
 * code 200. Other HTTP replies become errors carrying the server's message, or else "code status"
 * text, along with the error body parsed as ResultsResponse when that parse works. Exceptions
 * become errors with transport codes instead of HTTP ones.
 */
package app.search

import app.api.ResultFactory
import app.util3.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class CategoriesPageFetch(private val repository: SearchRepository, private val query: String, private val pageIndex: Int, private val pageSize: Int) {
    suspend fun fetch(): NetworkResponse<*> {
        try {
            val response = repository.service.getLearnReels(repository.authHeader, query, pageIndex, pageSize)
            if (response.isSuccessful) {
                // If the reply is successful but has a null body, control continues to the error
                // branch and the HTTP code is reported as an error.
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200) }
            }
            // The body is read into a string only once, and both the message lookup and the Gson
            // parse reuse it.
            val errStr = response.errorBody()?.string()
            // An error body that isn't a JSON object with a message field gives no server message.
            val errMsg = errStr?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val errObj = errStr?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (t: Exception) {
                    // Failures while reporting the parse error are ignored.
                    try { t.printStackTrace(); AppUtils.reportException(t) } catch (ignored: Exception) {}
                    null
                }
            }
            return ResultFactory.error<Any>(response.code(), errMsg ?: "${response.code()} ${response.message()}", errObj)
        } catch (e: Exception) {
            AppUtils.reportException(e); e.printStackTrace()
            // 700 means the connection was refused, 701 means a timeout, and 702 covers any other
            // exception, such as a parse or IO failure.
            val code = when (e) { is ConnectException -> 700; is SocketTimeoutException -> 701; else -> 702 }
            return ResultFactory.error<Any>(code, e.message ?: e.toString(), null)
        }
    }
}
