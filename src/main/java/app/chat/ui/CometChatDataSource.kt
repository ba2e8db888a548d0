/*
 * Sends create-poll and vote-poll requests through ApiService and turns each outcome into either a
 * SUCCESS NetworkResponse or an error(...) result. Both calls send the same authorization header,
 * which is read from shared preferences once, when the object is built. Each call ends on one of
 * three paths: a successful response with a body; an empty or failed response, whose error text is
 * parsed; or a thrown exception, which is mapped to a local code.
 */
package app.chat.ui

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class CometChatDataSource constructor(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs
) : ResultFactory() {

    /**
     * The value is read lazily from the JSON stored under "USER". A missing or blank value gives
     * null without any parsing, and a parse failure is printed, reported and also gives null.
     */
    private val currentUser by lazy {
        val json = sharedPrefManager.preferences.getString("USER", null)
        if (json.isNullOrBlank().not()) {
            try {
                Gson().fromJson(JsonParser.parseString(json), NewUserModel::class.java)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                AppUtils.reportException(ex)
                null
            }
        } else null
    }

    /**
     * This runs once during construction, so a token stored later is not seen by this instance.
     * The value is tokenType, a space, then accessToken; with no parsable token both parts
     * interpolate as the text null.
     */
    private val authHeader: String = run {
        val json = sharedPrefManager.preferences.getString("TOKEN", null)
        val token = if (!json.isNullOrBlank()) {
            try {
                Gson().fromJson(JsonParser.parseString(json), TokenModel::class.java)
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppUtils.reportException(ex)
                null
            }
        } else null

        "${token?.tokenType} ${token?.accessToken}"
    }

    /**
     * A successful response with a body becomes a SUCCESS result whose status is fixed at 200,
     * whatever code the server sent, so a 201 is also reported as 200.
     */
    suspend fun createPollsCometChat(createPollRequest: JsonObject) =
        try {
            val response = service.createChatPoll(authHeader, createPollRequest)
            if (response.isSuccessful) {
                val responseBody = response.body()
                if (responseBody != null) {
                    NetworkResponse(
                        status = 200,
                        message = null,
                        type = NetworkResponse.ResponseType.SUCCESS,
                        data = responseBody
                    )
                } else {
                    // The error body is read once into a string because a response body stream can
                    // be consumed only once. The message and the typed body are both derived from
                    // that copy.
                    val errorBody: String? = response.errorBody()?.string()
                    val errorMessage = if (errorBody != null) {
                        // A body that is not JSON or has no "message" field gives a null message.
                        runCatching { JSONObject(errorBody).getString("message") }.getOrNull()
                    } else null
                    // An error body that fails to parse is printed and reported, and yields null.
                    // The inner try stops a failure during reporting from reaching the outer
                    // catch, which would replace this result with a local code.
                    val errorDataType = try {
                        if (errorBody != null) Gson().fromJson(
                            JsonParser.parseString(
                                errorBody
                            ), Unit::class.java
                        ) else null
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()
                            AppUtils.reportException(ex)
                        } catch (ex: Exception) {
                        }
                        null
                    }
                    // When the body has no message, the text falls back to the HTTP code and
                    // reason, so 404 and Not Found give "404 Not Found".
                    error(
                        response.code(),
                        errorMessage ?: "${response.code()} ${response.message()}",
                        errorDataType
                    )
                }
            } else {
                val errorBody: String? = response.errorBody()?.string()
                val errorMessage = if (errorBody != null) {
                    runCatching { JSONObject(errorBody).getString("message") }.getOrNull()
                } else null
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    try {
                        if (errorBody != null) Gson().fromJson(
                            JsonParser.parseString(
                                errorBody
                            ), Unit::class.java
                        ) else null
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()
                            AppUtils.reportException(ex)
                        } catch (ex: Exception) {
                        }
                        null
                    }
                )
            }
        } catch (ex: Exception) {
            // Any exception from the call or from building the result lands here.
            // SocketTimeoutException is not a subclass of ConnectException, so a timeout gives
            // 701, not 700.
            AppUtils.reportException(ex)
            ex.printStackTrace()
            // Local codes: 700 connection failure, 701 timeout, 702 anything else
            val code = when (ex) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            // An exception without a message falls back to toString, which still names the
            // exception class.
            error(code = code, message = ex.message ?: ex.toString(), body = null)
        }

    /**
     * The flow matches createPollsCometChat for the poll with pollId, except that error bodies are
     * parsed as ResultsResponse.
     */
    suspend fun votePollsCometChat(pollId: Int, attachPollCometBody: JsonObject) = try {
        val response = service.updateChatPoll(authHeader, pollId, attachPollCometBody)
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                NetworkResponse(
                    status = 200,
                    message = null,
                    type = NetworkResponse.ResponseType.SUCCESS,
                    data = responseBody
                )
            } else {
                val errorBody: String? = response.errorBody()?.string()
                val errorMessage = if (errorBody != null) {
                    runCatching { JSONObject(errorBody).getString("message") }.getOrNull()
                } else null
                val errorDataType = try {
                    // The as? cast checks only the raw class because the type argument is erased,
                    // so every parsed ResultsResponse passes.
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(
                            errorBody
                        ), ResultsResponse::class.java
                    ) as? ResultsResponse<Unit> else null
                } catch (ex: Exception) {
                    try {
                        ex.printStackTrace()
                        AppUtils.reportException(ex)
                    } catch (ex: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorDataType
                )
            }
        } else {
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage = if (errorBody != null) {
                runCatching { JSONObject(errorBody).getString("message") }.getOrNull()
            } else null
            error(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(
                            errorBody
                        ), ResultsResponse::class.java
                    ) as? ResultsResponse<Unit> else null
                } catch (ex: Exception) {
                    try {
                        ex.printStackTrace()
                        AppUtils.reportException(ex)
                    } catch (ex: Exception) {
                    }
                    null
                }
            )
        }
    } catch (ex: Exception) {
        AppUtils.reportException(ex)
        ex.printStackTrace()
        val code = when (ex) {
            is ConnectException -> 700
            is SocketTimeoutException -> 701
            else -> 702
        }
        // The type argument is written out because the null body gives none to infer.
        error<ResultsResponse<Unit>>(
            code = code,
            message = ex.message ?: ex.toString(),
            body = null
        )
    }

}
