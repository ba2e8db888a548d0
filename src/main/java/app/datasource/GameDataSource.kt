/*
 * Fetches game tokens for the signed-in user and turns every outcome into a NetworkResponse. At
 * construction it reads the stored token and user JSON from shared preferences once. getGameTokens
 * sends the derived auth header and user id, returns a success on a 2xx reply with a body, and
 * otherwise passes a status code, message and parsed error body to the inherited error helper;
 * thrown exceptions become codes 700–702.
 */
package app.datasource

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class GameDataSource(private val apiService: ApiService,
                                 private val sharedPrefManager: SharedPrefs) :
    ResultFactory() {
    /**
     * Evaluated once when the instance is built, so a token saved later is not seen here. The
     * final let runs even when parsing gives null, so the header is always a string of the form
     * "tokenType accessToken".
     */
    private val tokenHeader =
        sharedPrefManager.preferences.getString("TOKEN", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                val element = JsonParser.parseString(it)
                Gson().fromJson(element, TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }.let { "${it?.tokenType} ${it?.accessToken}" }

    /**
     * Null when "USER" is absent, blank or not valid JSON; parse failures are reported, not
     * thrown.
     */
    private val user =
        sharedPrefManager.preferences.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                val element = JsonParser.parseString(it)
                Gson().fromJson(element, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }

    suspend fun getGameTokens(): NetworkResponse<ResultsResponse<List<GameTokenModel>>> {
        return try {
            // With no stored user the id argument is an empty string.
            val response = apiService.getGameTokens(tokenHeader, user?.id.orEmpty())
            if (response.isSuccessful) {
                // A 2xx reply without a body falls through to the error path with its real status
                // code; a success is always tagged 200.
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }

            val errorResponseBody = response.errorBody()
            // Reading the body consumes it, so it is read once here and the same text feeds both
            // the message lookup and the parse below.
            val errorBody = errorResponseBody?.string()

            // A body that is not a JSON object or has no "message" gives a null message.
            val errorJson = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }

            var tempResponse: ResultsResponse<*>? = null

            if (errorBody != null) {
                tempResponse = try {
                    val element = JsonParser.parseString(errorBody)
                    Gson().fromJson(
                        element,
                        ResultsResponse::class.java
                    )
                } catch (e: Exception) {
                    // The inner catch keeps a failure while logging or reporting from escaping;
                    // the error body stays null.
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            // Without a "message" field the text falls back to code and status, e.g. 404 with "Not
            // Found" gives "404 Not Found".
            error(
                code = response.code(),
                message = errorJson ?: "${response.code()} ${response.message()}",
                body = tempResponse,
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Client-side codes: 700 connection failed, 701 timeout, 702 any other failure
            error(
                when (e) {
                    is ConnectException -> {
                        700
                    }
                    is SocketTimeoutException -> {
                        701
                    }
                    else -> {
                        702
                    }
                },
                e.message ?: e.toString(),
                body = null,
            )
        }
    }
}
