/*
 * Wraps the grooming-related calls of ApiService so that each one returns a NetworkResponse
 * instead of throwing. The constructor reads the stored token and user from shared preferences
 * once, and builds from them the authorization header and user id that every request then reuses.
 * Every public method follows the same path: build an optional JSON body, call the service, return
 * SUCCESS when a non-null body arrives, and otherwise pass an HTTP error or a mapped exception
 * code to error(...). Methods that act on the user's own sessions or subscriptions also send uid,
 * while the read methods and feedback send only the header.
 */
package app.grooming.data

import app.api.ApiService
import app.api.GeocodingApi
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogGrooming.model.response.PartnerProfile
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalkerFeedback
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * A data source that inherits error(...) from ResultFactory. Its credentials are fixed at
 * construction, so a token or user saved to preferences afterwards is only seen by a new instance.
 */
@Suppress("Unused")
class GroomingDataSource(
    private val service: ApiService,
    private val geocodeService: GeocodingApi,

    sharedPrefManager: SharedPrefs
) : ResultFactory() {
    /**
     * The token is stored as a JSON string under "TOKEN". A missing key and a blank value both
     * give null, and so does text that Gson cannot turn into a TokenModel.
     */
    private val token: TokenModel? = sharedPrefManager.preferences.getString("TOKEN", null)?.let { theToken ->
        if (theToken.isBlank())
            // A blank string returns early, so it is never parsed and never reported.
            return@let null
        return@let try {
            // A malformed value throws here. The catch reports it and turns the token into null
            // rather than failing construction.
            Gson().fromJson(JsonParser.parseString(theToken), TokenModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            null
        }
    }

    /**
     * Declared without an initializer, so the init block below must assign it before the object is
     * usable.
     */
    private val uid: String

    init {
        // Parsed the same way as the token, from the JSON string under "USER". A missing, blank or
        // unreadable value all end as a null localUser.
        val localUser: NewUserModel? = sharedPrefManager.preferences.getString("USER", null)?.let { user ->
            if (user.isBlank())
                return@let null
            return@let try {
                Gson().fromJson(JsonParser.parseString(user), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
        // Falls back to a blank id when there is no stored user or it has no id.
        uid = localUser?.id ?: ""
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this line must stay
     * below token. Moved above it, the header would be built while token is still unassigned. The
     * result is tokenType and accessToken joined by one space.
     */
    private val authHeader = "${token?.tokenType} ${token?.accessToken}"



    /**
     * Books a session with a partner for the given time and returns the server's DeleteResponse.
     * It uses the pattern shared by all methods here: success only for a 2xx response with a body,
     * and error(...) in every other case.
     */
    suspend fun scheduleSession(
        partnerId: String,
        time: Long,
    ): NetworkResponse<DeleteResponse> {
        return try {
            // add the timestamp
            val requestBody = JsonObject().apply {
                // The time is sent unchanged as a JSON number. Its unit is whatever the caller
                // passes.
                addProperty("scheduledAt", time)
            }
            // Sends the header, the current user's id, the partner id and the body.
            val response = service.bookPartnerSession( authHeader,  uid ,partnerId,requestBody)
            if (response.isSuccessful){
                val responseBody = response.body()
                // A 2xx response with no body does not return here. It falls through to the error
                // path below. Retrofit gives no error body for a successful response, so a 204
                // ends as error(204, "204 " plus the status message, null).
                if (responseBody != null)
                    // The success result always carries 200, whatever 2xx code the server actually
                    // sent.
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        responseBody,
                        null,
                        200
                    )

            }
            // An OkHttp body can be read only once, so it is read into a string here. Both the
            // message lookup and the Gson parse below then work from the same text.
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage: String? = errorBody?.let {
                // A body that is not JSON or has no "message" key gives a null message.
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // Tries to read the error body into the method's own result type, so callers can
            // inspect server fields even when the call failed. Any parse failure gives null.
            val networkErrorResult: DeleteResponse? = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        DeleteResponse::class.java
                    )
                } catch (e: Exception) {
                    // Reporting is wrapped in its own try. If it threw, the outer catch would
                    // replace the real HTTP code with 702.
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ex: Exception) {
                        // Ignore utils error.
                    }
                    null
                }
            }
            // The body's "message" is preferred. For example, a 409 with {"message":"Slot taken"}
            // yields error(409, "Slot taken", parsed body), while a 409 with an HTML body yields
            // error(409, "409 " plus the status message, null).
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", networkErrorResult)

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Only thrown exceptions reach here, not HTTP errors. A refused connection maps to
            // 700, a timeout to 701, and anything else, including a parse failure of the success
            // body inside the service call, to 702.
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(
                code, e.message ?: e.toString(),
                null
            )
        }

    }
    /**
     * Changes a session's status to the caller's value through the session-details update call,
     * tagged as a cancellation. The result handling is the same as in scheduleSession.
     */
    suspend fun cancelGroomingStatus(
        sessionId : String,
        status: String
    ):NetworkResponse<DeleteResponse>{
        return try {
            // add the new status and the cancellation reason
            val requestBody = JsonObject().apply {
                addProperty("status", status)
                // The reason text is fixed, so every cancellation sent by this method carries the
                // same reason whatever status is passed.
                addProperty("cancellationReason", "User Request for Cancellation")
            }
            // update the Partner grooming session
            val response = service.updatePartnerSessionDetails(authHeader, uid,sessionId,requestBody,updateType = "SESSION_CANCELLED")
            if (response.isSuccessful){
                val responseBody = response.body()
                if (responseBody != null)
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        responseBody,
                        null,
                        200
                    )

            }
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage: String? = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            val networkErrorResult: DeleteResponse? = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        DeleteResponse::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ex: Exception) {
                        // Ignore utils error.
                    }
                    null
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", networkErrorResult)

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(
                code, e.message ?: e.toString(),
                null
            )
        }

    }
    /**
     * Asks the server to cancel a subscription. The mode set below ends it at the end of the
     * current billing cycle rather than right away.
     */
    suspend fun cancelGroomingSubscription(
        subscriptionId: String
    ) : NetworkResponse<DeleteResponse>{
        return try {
            // cancel at the end of the current cycle
            val requestBody = JsonObject().apply {
                // The only mode this method ever sends. A caller needing another mode has to go
                // through a different path.
                addProperty("mode", "CANCEL_AT_CYCLE_END")
            }
            // request the cancellation of the grooming subscription
            val response = service.requestPartnerCancellation(authHeader, uid,subscriptionId, requestBody)
            if (response.isSuccessful){
                val responseBody = response.body()
                if (responseBody != null)
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        responseBody,
                        null,
                        200
                    )

            }
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage: String? = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            val networkErrorResult: DeleteResponse? = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        DeleteResponse::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ex: Exception) {
                        // Ignore utils error.
                    }
                    null
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", networkErrorResult)

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(
                code, e.message ?: e.toString(),
                null
            )
        }

    }

    /**
     * Reads a partner's profile. Unlike the booking and cancel calls, it sends no uid, only the
     * header and the partner id.
     */
    suspend fun getPartnerProfile(
        partnerId: String
    ) : NetworkResponse<ResultsResponse<PartnerProfile>>{
        return try {
            // Get the partner profile
            val response = service.getPartnerProfile(authHeader, partnerId)
            if (response.isSuccessful){
                val responseBody = response.body()
                if (responseBody != null)
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        responseBody,
                        null,
                        200
                    )

            }
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage: String? = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // Gson gets the raw ResultsResponse class here. No type argument reaches it, so any
            // generic payload in an error body is not converted to PartnerProfile; only the
            // envelope's own fields are typed.
            val networkErrorResult: ResultsResponse<*>? = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        ResultsResponse::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ex: Exception) {
                        // Ignore utils error.
                    }
                    null
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", networkErrorResult)

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(
                code, e.message ?: e.toString(),
                null
            )
        }

    }
    /**
     * Reads one subscription of a partner by calling service.updatePartnerSubscription with the
     * partner and subscription ids. No body and no uid are sent.
     */
    suspend fun getSingleGroomingSubscription(
        partnerId: String,
        subscriptionId: String
    ) : NetworkResponse<ResultsResponse<GroomingSubscriptionPlans>>{
        return try {
            // Get the partner grooming subscription
            val response = service.updatePartnerSubscription(authHeader, partnerId, subscriptionId)
            if (response.isSuccessful){
                val responseBody = response.body()
                if (responseBody != null)
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        responseBody,
                        null,
                        200
                    )

            }
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage: String? = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // As in getPartnerProfile, the error body is parsed with the raw class, so its payload
            // stays untyped.
            val networkErrorResult: ResultsResponse<*>? = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        ResultsResponse::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ex: Exception) {
                        // Ignore utils error.
                    }
                    null
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", networkErrorResult)

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(
                code, e.message ?: e.toString(),
                null
            )
        }

    }
    /**
     * Reads the details of one session by partner id and session id. The success body is typed as
     * ScheduledGroomingResponse through the service's return type.
     */
    suspend fun getSingleSessionData(
        partnerId: String,
        sessionId: String
    ):NetworkResponse<ResultsResponse<ScheduledGroomingResponse>>{
        return try {
            // Get the partner grooming session details
            val response = service.getPartnerSession(authHeader, partnerId, sessionId)
            if (response.isSuccessful){
                val responseBody = response.body()
                if (responseBody != null)
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        responseBody,
                        null,
                        200
                    )

            }
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage: String? = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // The error envelope is parsed without its type argument, as in the other read
            // methods.
            val networkErrorResult: ResultsResponse<*>? = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        ResultsResponse::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ex: Exception) {
                        // Ignore utils error.
                    }
                    null
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", networkErrorResult)

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(
                code, e.message ?: e.toString(),
                null
            )
        }

    }
    /**
     * Lists all subscriptions of a partner. Success returns the whole envelope, and the caller
     * reads the list from it.
     */
    suspend fun groomingSessionSubscription(
        partnerId: String
    ): NetworkResponse<ResultsResponse<List<GroomingSubscriptionPlans>>>{
        return try {
            // Get the partner grooming subscriptions
            val response = service.getPartnerSubscriptions(authHeader, partnerId)
            if (response.isSuccessful){
                val responseBody = response.body()
                if (responseBody != null)
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        responseBody,
                        null,
                        200
                    )

            }
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage: String? = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // A failed list call also gets an untyped envelope: its payload is not turned into
            // GroomingSubscriptionPlans.
            val networkErrorResult: ResultsResponse<*>? = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        ResultsResponse::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ex: Exception) {
                        // Ignore utils error.
                    }
                    null
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", networkErrorResult)

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(
                code, e.message ?: e.toString(),
                null
            )
        }

    }
    /**
     * Reschedules a session using a payload the caller builds in full. This method adds nothing to
     * it, so the caller must supply every field the server needs.
     */
    suspend fun rescheduleSession(
        payload : JsonObject,
        sessionId: String
    ) : NetworkResponse<ResultsResponse<Unit>>{
        return try {
            // Update the partner session status
            val response = service.updatePartnerSessionStatus(authHeader, uid, sessionId, payload, updateType = "SESSION_RESCHEDULED")
            if (response.isSuccessful){
                val responseBody = response.body()
                if (responseBody != null)
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        responseBody,
                        null,
                        200
                    )

            }
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage: String? = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            val networkErrorResult: ResultsResponse<*>? = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        ResultsResponse::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ex: Exception) {
                        // Ignore utils error.
                    }
                    null
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", networkErrorResult)

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(
                code, e.message ?: e.toString(),
                null
            )
        }

    }
    /**
     * Sends feedback for a session. Only the header and the session id go with it, so unlike the
     * other write calls it does not include uid.
     */
    suspend fun submitPartnerFeedback(
        sessionId: String,
        feedback: WalkerFeedback
    ): NetworkResponse<DeleteResponse>{
        return try {
            // The WalkerFeedback object goes to the service as it is. How it becomes the request
            // body is left to the service.
            val response = service.submitPartnerFeedback(
                authHeader,
                sessionId,
                feedback
            )
            if (response.isSuccessful){
                val responseBody = response.body()
                if (responseBody != null)
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        responseBody,
                        null,
                        200
                    )

            }
            val errorBody: String? = response.errorBody()?.string()
            val errorMessage: String? = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // Unlike the read methods, this one parses a failed response into the concrete
            // DeleteResponse class, so its fields come back typed.
            val networkErrorResult: DeleteResponse? = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        DeleteResponse::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ex: Exception) {
                        // Ignore utils error.
                    }
                    null
                }
            }
            // The message choice is the same as in scheduleSession: the body's "message" if
            // present, otherwise the code followed by the status message.
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", networkErrorResult)

        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // The same exception-to-code mapping as in every other method, so callers can handle
            // 700, 701 and 702 the same way whichever method failed.
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(
                code, e.message ?: e.toString(),
                null
            )
        }
    }
}
