/*
 * Wraps three login calls on ApiService: social sign-in, linking a username to a phone number, and
 * mobile sign-in. Each one turns the HTTP response into a NetworkResponse. A successful response
 * with a body becomes SUCCESS. Any other response goes to the inherited error() with the status
 * code, a message and the server's error body if it could be parsed. Thrown exceptions are
 * reported and mapped to codes outside the HTTP range. The three methods repeat the same steps and
 * differ only in the request they send.
 */
package app.login.data

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class LoginRemoteDataSource(val service: ApiService) : ResultFactory() {

    /**
     * Either argument passes straight to signInWithSocial. idToken may be null.
     */
    suspend fun googleLogin(
            idToken: String?,
            authCode: String): NetworkResponse<ResultsResponse<TokenModel>> {
        return try {
            val response = service.signInWithSocial(authCode, idToken)
            // SUCCESS always carries 200, whatever the real 2xx code was. A successful response
            // whose body is null falls through to the failure path below.
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            // Failure
            var errorResponse: ResultsResponse<TokenModel>? = null
            // The OkHttp error body can be read only once. It is kept as a string so that both the
            // message lookup and the Gson parse can use it.
            val errorString = response.errorBody()?.string()
            // Null if the body is not JSON or has no "message" string, and the code and reason
            // are then used instead.
            val text = errorString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            if (errorString != null) {
                try {
                    // Tries to turn the error JSON into a ResultsResponse so the caller can see
                    // the server's structured error. If parsing throws, errorResponse stays null.
                    val tree = JsonParser.parseString(errorString)
                    errorResponse =
                            Gson().fromJson(tree, ResultsResponse::class.java) as ResultsResponse<TokenModel>
                } catch (e: Exception) {
                    // The inner try keeps a failure while printing or reporting inside this
                    // handler. Without it, that failure would reach the outer catch and turn the
                    // HTTP error into code 702.
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (inner: Exception) {
                    }
                }
            }
            // For example, a 401 with body {"message":"Bad token"} gives error(401, "Bad token",
            // parsed body). A 404 whose body has no "message" gives the message "404" followed by
            // the HTTP reason phrase.
            return error(response?.code() ?: -1, text
                    ?: "${response?.code()} ${response?.message()}", errorResponse)
        } catch (e: Exception) {
            // Reached on network failures, and also on anything else thrown while the request is
            // built or the response is read.
            AppUtils.reportException(e)
            e.printStackTrace()
            // Transport failures get codes outside the HTTP range: 700 for ConnectException, 701
            // for SocketTimeoutException, 702 for anything else.
            return error(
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
                    e.message ?: "$e", null
            )
        }
    }

    /**
     * Sends a JSON body instead of separate parameters. Otherwise the response is handled as in
     * googleLogin.
     */
    suspend fun linkAuth(
            username: String?,
            phoneNumber: String
    ): NetworkResponse<ResultsResponse<TokenModel>> {
        return try {
            val payload = JsonObject()
            // With Gson, a null username goes into the payload as a JSON null rather than being
            // left out.
            payload.addProperty("username", username)
            payload.addProperty("phoneNumber", phoneNumber)
            val response = service.linkAuthProviders(payload)
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            // Failure
            var errorResponse: ResultsResponse<TokenModel>? = null
            val errorString = response.errorBody()?.string()
            // Same rule as in googleLogin: the message comes from the JSON "message" field, else
            // from the status code and reason.
            val text = errorString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            if (errorString != null) {
                try {
                    val tree = JsonParser.parseString(errorString)
                    errorResponse =
                            Gson().fromJson(tree, ResultsResponse::class.java) as ResultsResponse<TokenModel>
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (inner: Exception) {
                    }
                }
            }
            return error(response?.code() ?: -1, text
                    ?: "${response?.code()} ${response?.message()}", errorResponse)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // The message is the exception's message, or its toString() when that message is null.
            return error(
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
                    e.message ?: "$e", null
            )
        }
    }

    /**
     * Signs in with only a phone number. Results and error codes follow the same rules as
     * googleLogin.
     */
    suspend fun mobileLogin(phoneNumber: String): NetworkResponse<ResultsResponse<TokenModel>> {
        return try {
            val response = service.signInMobile(phoneNumber)
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            // Failure
            var errorResponse: ResultsResponse<TokenModel>? = null
            val errorString = response.errorBody()?.string()
            val text = errorString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            if (errorString != null) {
                try {
                    val tree = JsonParser.parseString(errorString)
                    errorResponse =
                            Gson().fromJson(tree, ResultsResponse::class.java) as ResultsResponse<TokenModel>
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (inner: Exception) {
                    }
                }
            }
            return error(response?.code() ?: -1, text
                    ?: "${response?.code()} ${response?.message()}", errorResponse)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // For example, a SocketTimeoutException whose message is "timeout" gives error(701,
            // "timeout", null). No error body exists here, so the third argument is always null.
            return error(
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
                    e.message ?: "$e", null
            )
        }
    }
}
