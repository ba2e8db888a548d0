/*
 * Wraps home-screen API calls so that each one returns a NetworkResponse instead of throwing. An
 * authorization string is built once from the token JSON stored in shared preferences and passed
 * to every service call. Each method returns SUCCESS with code 200 when the call succeeds with a
 * non-null body. Otherwise it reads the error body once, takes its "message" field, tries to parse
 * the body into the method's result type, and passes these to error() from ResultFactory. A thrown
 * exception becomes an error with code 700, 701 or 702 and no body.
 */
package app.home.data

import app.api.ApiService
import app.api.ResultFactory
import app.model2.BusinessCategories
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.home.EventModel
import com.torvavik.model.home.MemoryModel
import com.torvavik.model.home.TopicModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.home.model.ZentaTiaData
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import networking.NetworkResponse
import org.json.JSONObject
import shop.model.DraftOrderModel

/**
 * The preferences object is used only during init and is not kept, so the stored token is read
 * once per instance.
 */
class HomeDataSource(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs,
) : ResultFactory() {

    /**
     * This value stays fixed for the instance's lifetime, so a token saved after construction
     * reaches the server only through a new HomeDataSource.
     */
    private val token: String

    init {
        val prefs = sharedPrefManager.prefs
        // A missing key yields null, which the blank check below treats like an empty value.
        val prefsData = prefs.getString("TOKEN", null)

        var tokenModel: TokenModel? = null
        if (!prefsData.isNullOrBlank()) {
            try {
                // The JSON is parsed to a tree first and then mapped onto TokenModel; malformed
                // text throws and lands in the catch.
                tokenModel =
                    JsonParser.parseString(prefsData).let { Gson().fromJson(it, TokenModel::class.java) }
            } catch (e: Exception) {
                e.printStackTrace()
                // The failure is reported and not rethrown, so construction still finishes and the
                // token is built from a null model.
                AppUtils.reportException(e)
            }
        }

        // With tokenType "Bearer" and accessToken "abc" this gives "Bearer abc"; with no model,
        // Kotlin interpolates each null as the text null, giving "null null".
        token = "${tokenModel?.tokenType} ${tokenModel?.accessToken}"
    }

    /**
     * Sends the event id to the attendance endpoint and wraps the outcome; the body type is
     * DeleteResponse for both success and error.
     */
    suspend fun markAttendance(eventId: String): NetworkResponse<DeleteResponse> {
        return try {
            val response: Response<DeleteResponse> = service.getEventAttendance(token, eventId)

            // Success needs a 2xx code and a non-null body; the reported code is always 200, so a
            // 201 reply is also returned as 200.
            if (response.isSuccessful()) {
                val body: DeleteResponse? = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }
            }

            // Reached for a non-2xx reply or for a 2xx reply with a null body; in the second case
            // Retrofit gives no error body, so a 204 reply ends as error(204, "204 No Content",
            // null).
            var message: String? = null
            var errorBody: DeleteResponse? = null

            response.errorBody()?.let {
                // The body stream can be read only once, so the text is kept and reused for both
                // parses below.
                val rawJson = it.string()
                // An error body that is not JSON or has no "message" key leaves message null, so
                // the server status is kept with the code-based fallback text.
                message = runCatching { JSONObject(rawJson).getString("message") }.getOrNull()
                try {
                    val gson = Gson()
                    // A parse failure leaves errorBody null but keeps any message already found.
                    errorBody = gson.fromJson(
                        JsonParser.parseString(rawJson), DeleteResponse::class.java
                    )
                } catch (e: Exception) {
                    // Failures while reporting are ignored
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                }
            }

            // Example: a 404 with {"message":"Not found"} calls error(404, "Not found", parsed
            // body).
            error(response.code(),
                message ?: "${response.code()} ${response.message()}",
                errorBody)
        } catch (e: Exception) {
            // This also catches an IOException thrown while reading the error body, since that
            // read sits outside the inner try, giving code 702.
            AppUtils.reportException(e)
            e.printStackTrace()

            // Codes above the HTTP status range mark a call that got no usable response: 700 for a
            // refused connection, 701 for a timeout, 702 for anything else.
            val httpStatusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            // An exception without a message falls back to toString(), which names at least the
            // exception class.
            error(httpStatusCode, e.message ?: e.toString(), null)
        }
    }

    /**
     * Posts the phone number for an event and returns the draft order result wrapped like the
     * other calls.
     */
    suspend fun subscribeEvent(eventId: String, phoneNumber: String): NetworkResponse<ResultsResponse<DraftOrderModel>> {
        return try {
            // The request body is a single-entry map, so only the phoneNumber key is sent.
            val body: Map<String, String> = mapOf(Pair("phoneNumber", phoneNumber))

            val response: Response<ResultsResponse<DraftOrderModel>> =
                service.subscribeToEvent(token, eventId, body)

            if (response.isSuccessful()) {
                val responseBody: ResultsResponse<DraftOrderModel>? = response.body()
                if (responseBody != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, responseBody, null, 200)
                }
            }

            var message: String? = null
            var errorBody: ResultsResponse<DraftOrderModel>? = null

            response.errorBody()?.let {
                val rawJson = it.string()
                // A body without a "message" key leaves the message null, so the code and reason
                // phrase are used instead.
                message = runCatching { JSONObject(rawJson).getString("message") }.getOrNull()
                try {
                    val gson = Gson()
                    // Gson gets the raw ResultsResponse class, and the cast to the generic type is
                    // unchecked at runtime.
                    errorBody = gson.fromJson(
                        JsonParser.parseString(rawJson), ResultsResponse::class.java
                    ) as ResultsResponse<DraftOrderModel>?
                } catch (e: Exception) {
                    // Failures while reporting are ignored
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                }
            }

            error(response.code(),
                message ?: "${response.code()} ${response.message()}",
                errorBody)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()

            // Example: a read that times out throws SocketTimeoutException and returns error(701,
            // its message, null).
            val httpStatusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            error(httpStatusCode, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the topic list; unlike the two methods above it parses the JSON object separately
     * from reading the message.
     */
    suspend fun getTopics(): NetworkResponse<ResultsResponse<List<TopicModel>>> {
        return try {
            val response = service.getTopics(token)

            if (response.isSuccessful()) {

                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }

            }

            val errorBody = response.errorBody()
            var message: String? = null
            var topicsResponse: ResultsResponse<List<TopicModel>>? = null
            if (errorBody != null) {

                val jsonStr = errorBody.string()
                // A body that is not a JSON object makes json null, so the message lookup below is
                // skipped.
                val json = runCatching { JSONObject(jsonStr) }.getOrNull()
                message = json?.let { runCatching { it.getString("message") }.getOrNull() }
                try {
                    //Parse other error types, if any
                    topicsResponse = Gson().fromJson(
                        JsonParser.parseString(jsonStr),
                        ResultsResponse::class.java
                    ) as ResultsResponse<List<TopicModel>>?

                } catch (e: Exception) {
                    // Failures while reporting are ignored
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                }
            }

            // The explicit return exits from inside try, giving the same result as the other
            // methods' expression form.
            return error(
                response.code(), message ?: "${response.code()} ${response.message()}", topicsResponse
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()

            val httpStatusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            // No body is returned for transport failures, since no server reply was received.
            error(httpStatusCode, e.message ?: e.toString(), null)
        }
    }

    /**
     * Loads the memory list through the service's getPrompts call.
     */
    suspend fun getMemory(): NetworkResponse<ResultsResponse<List<MemoryModel>>> {
        return try {
            val response = service.getPrompts(token)

            if (response.isSuccessful()) {

                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }

            }

            val errorBody = response.errorBody()
            var message: String? = null
            var memory: ResultsResponse<List<MemoryModel>>? = null
            if (errorBody != null) {

                val jsonStr = errorBody.string()
                val json = runCatching { JSONObject(jsonStr) }.getOrNull()
                // Missing or non-string "message" values become null through runCatching, not an
                // exception.
                message = json?.let { runCatching { it.getString("message") }.getOrNull() }
                try {
                    //Parse other error types, if any
                    memory =
                        Gson().fromJson(JsonParser.parseString(jsonStr),
                            ResultsResponse::class.java) as ResultsResponse<List<MemoryModel>>?

                } catch (e: Exception) {
                    // Failures while reporting are ignored
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                }
            }

            // The parsed error body goes to error() even when only the message could be read.
            return error(
                response.code(), message ?: "${response.code()} ${response.message()}", memory
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()

            val httpStatusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            error(httpStatusCode, e.message ?: e.toString(), null)
        }
    }

    /**
     * Loads the ZentaTiaData for one game id through getZentaTia.
     */
    suspend fun getGame(gameId: String): NetworkResponse<ResultsResponse<ZentaTiaData>> {
        return try {
            val response = service.getZentaTia(token, gameId)

            if (response.isSuccessful()) {

                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }

            }

            val errorBody = response.errorBody()
            var message: String? = null
            var gameData: ResultsResponse<ZentaTiaData>? = null
            if (errorBody != null) {

                val jsonStr = errorBody.string()
                val json = runCatching { JSONObject(jsonStr) }.getOrNull()
                // The message and the parsed body are independent: either can be null while the
                // other is set.
                message = json?.let { runCatching { it.getString("message") }.getOrNull() }
                try {
                    //Parse other error types, if any
                    gameData =
                        Gson().fromJson(JsonParser.parseString(jsonStr),
                            ResultsResponse::class.java) as ResultsResponse<ZentaTiaData>?

                } catch (e: Exception) {
                    // Failures while reporting are ignored
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                }
            }

            return error(
                response.code(), message ?: "${response.code()} ${response.message()}", gameData
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()

            val httpStatusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            // Same code mapping as the methods above: 700 for a refused connection, 701 for a
            // timeout, 702 for anything else.
            error(httpStatusCode, e.message ?: e.toString(), null)
        }
    }

    /**
     * Loads one event by id, with the same success and error handling as the other calls.
     */
    suspend fun getEvent(
        eventId: String,
    ): NetworkResponse<ResultsResponse<EventModel>> {
        return try {
            val response = service.getEvent(token, eventId)

            if (response.isSuccessful()) {

                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }

            }

            val errorBody = response.errorBody()
            var message: String? = null
            var eventData: ResultsResponse<EventModel>? = null
            if (errorBody != null) {

                val jsonStr = errorBody.string()
                val json = runCatching { JSONObject(jsonStr) }.getOrNull()
                // A JSON null or a numeric "message" value is converted to a string by getString,
                // not dropped.
                message = json?.let { runCatching { it.getString("message") }.getOrNull() }
                try {
                    //Parse other error types, if any
                    eventData =
                        Gson().fromJson(JsonParser.parseString(jsonStr),
                            ResultsResponse::class.java) as ResultsResponse<EventModel>?

                } catch (e: Exception) {
                    // Failures while reporting are ignored
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                }
            }

            // If no message was found, the fallback joins the code and reason phrase, for example
            // "500 Internal Server Error".
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                eventData
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()

            val httpStatusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            error(httpStatusCode, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the business category list with the stored token.
     */
    suspend fun getBusinessCategories(): NetworkResponse<ResultsResponse<List<BusinessCategories>>> {
        return try {
            val response = service.getBusinessCategories(token)

            if (response.isSuccessful()) {

                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }

            }

            val errorBody = response.errorBody()
            var message: String? = null
            var businessData: ResultsResponse<List<BusinessCategories>>? = null
            if (errorBody != null) {

                val jsonStr = errorBody.string()
                val json = runCatching { JSONObject(jsonStr) }.getOrNull()
                // Error bodies without a "message" field use the status-based fallback text.
                message = json?.let { runCatching { it.getString("message") }.getOrNull() }
                try {

                    //Parse other error types, if any
                    businessData = Gson().fromJson(
                        JsonParser.parseString(jsonStr),
                        ResultsResponse::class.java
                    ) as ResultsResponse<List<BusinessCategories>>?

                } catch (e: Exception) {
                    // Failures while reporting are ignored
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                }

            }

            // A 2xx reply with a null body also ends here, with a success code but an error
            // result.
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                businessData,
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()

            val httpStatusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            // No response exists in this branch, so the code comes from the exception type alone.
            error(httpStatusCode, e.message ?: e.toString(), null)
        }
    }

}
