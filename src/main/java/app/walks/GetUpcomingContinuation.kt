/*
 * Fetches upcoming walking sessions for the repository's token and user, and wraps the outcome in
 * a NetworkResponse. A successful response with a body becomes SUCCESS with code 200. Any other
 * response becomes ResultFactory.error with the HTTP code, a message taken from the error body,
 * and that body parsed as ResultsResponse when possible. Exceptions thrown anywhere in the outer
 * try map to codes 700, 701 or 702.
 */
package app.walks

import app.util3.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.networking.api.ResultsResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import networking.NetworkResponse
import org.json.JSONObject
import app.api.ResultFactory
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

class GetUpcomingContinuation(val repository: GetWalkDataRepository) {
    suspend fun invoke(): NetworkResponse<ResultsResponse<List<ScheduledWalksResponse>>> {
        try {
            val response = repository.apiService.getWalkingSessions(
                repository.token, repository.userId, 10, 0, "UPCOMING",
                null
            )
            if (response.isSuccessful) {
                // A successful response with a null body falls through to the error path below,
                // carrying its success code.
                response.body()?.let { body ->
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body,
                        null,
                        200
                    )
                }
            }
            // The error body is read once and the text is kept, so the message lookup and the Gson
            // parse both use it.
            val errBodyString: String? = response.errorBody()?.string()
            // If the body is not JSON or has no "message", msg stays null and the fallback text is
            // used.
            var msg = errBodyString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            var parsed: ResultsResponse<*>? = null
            // A parse failure is logged and reported but leaves parsed null, so the error result
            // is still returned.
            try {
                errBodyString?.let {
                    parsed = Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                }
            } catch (e: Exception) {
                // Failures while reporting are swallowed, so they cannot reach the outer catch and
                // replace the HTTP error with code 702.
                try {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                } catch (ignored: Exception) {
                }
            }
            // For example, a 404 whose body has no "message" and whose status text is "Not Found"
            // gets the message "404 Not Found".
            return ResultFactory.error(
                response.code(),
                msg ?: "${response.code()} ${response.message()}",
                parsed
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // ConnectException maps to 700, SocketTimeoutException to 701 and any other exception
            // to 702; a null message falls back to toString().
            return ResultFactory.error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null
            )
        }
    }
}
