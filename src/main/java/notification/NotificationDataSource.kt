/*
 * Fetches notifications and updates like and comment mute preferences through ApiService, turning
 * each HTTP result or thrown exception into a NetworkResponse. The stored token and user are
 * parsed from shared preferences once, at construction, and the authorization string is fixed
 * then, so later preference changes are unseen by this instance. Both calls follow one path: a
 * successful response with a body becomes SUCCESS with status 200. Otherwise the error body is
 * parsed for a message and a ResultsResponse model and handed to error(), and thrown exceptions
 * map to a code by type.
 */
package notification

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.feature_notification.data.model.response.NotificationDataModel
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class NotificationDataSource constructor(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs,
) : ResultFactory() {

    /**
     * Parsed from the JSON under TOKEN; a missing or blank entry gives null, and a parse failure
     * is printed, reported and also gives null, so construction never fails here.
     */
    private val token: TokenModel? = sharedPrefManager.prefs.getString("TOKEN", null)?.let {
        try {
            if (it.isNotBlank()) {
                val jsonObject = JsonParser.parseString(it)
                return@let Gson().fromJson(jsonObject, TokenModel::class.java)
            }
            return@let null

        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            return@let null
        }
    }
    /**
     * Same rules as token, for the USER entry; only its id is used, passed to getUserNotifications
     * in getNotification.
     */
    private val user: NewUserModel? = sharedPrefManager.prefs.getString("USER", null)?.let {
        try {
            if (it.isNotBlank()) {
                val jsonObject = JsonParser.parseString(it)
                return@let Gson().fromJson(jsonObject, NewUserModel::class.java)
            }
            return@let null
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            return@let null
        }
    }

    /**
     * Must stay below token: initializers run in declaration order, so placed above it, token
     * would still be null. Example: tokenType Bearer and accessToken abc give "Bearer abc".
     */
    val authorization = "${token?.tokenType} ${token?.accessToken}"

    suspend fun getNotification(): NetworkResponse<ResultsResponse<List<NotificationDataModel>>> {

        return try {
            val response = service.getUserNotifications(authorization,user?.id.orEmpty())
            // A successful status with a null body goes to the error branch, so SUCCESS always
            // carries a body; its status is set to 200 whatever 2xx code came back.
            if (response.isSuccessful && response.body() != null) {
                NetworkResponse(
                    NetworkResponse.ResponseType.SUCCESS,
                    response.body(),
                    null, 200
                )
            } else {
                val errorJson = response.errorBody()?.string()
                // Null when the body isn't JSON or has no "message" key.
                val errorMessage= errorJson?.let {  runCatching { JSONObject(it).getString("message") }.getOrNull()}
                // If the error text is not valid JSON the model is null, yet the status and
                // message still reach error().
                val errorModel: ResultsResponse<List<NotificationDataModel>>? =
                    errorJson?.let {
                        try {
                            val jsonObject = JsonParser.parseString(it)
                            Gson().fromJson(
                                jsonObject,
                                ResultsResponse::class.java
                            ) as ResultsResponse<List<NotificationDataModel>>?
                        } catch (e: Exception) {
                            // Errors from reporting are swallowed so this catch always yields null
                            // instead of escaping to the outer catch, which would turn it into
                            // code 702.
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e2: Exception) {
                            }
                            null
                        }
                    }
                // The server's message wins; otherwise status and reason phrase are joined, so a
                // 404 with reason Not Found and no message gives "404 Not Found".
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Code by exception type: ConnectException 700, SocketTimeoutException 701, anything
            // else 702; the text is the exception's message, or its toString when it has none.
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
                null
            )
        }
    }

    /**
     * Sends both flags in one request, so each call sets like and comment together; handling
     * mirrors getNotification.
     */
    suspend fun updateNotificationPreference(likeMuted: Boolean, commentMuted: Boolean): NetworkResponse<ResultsResponse<Unit>> {
        return try {
            // For likeMuted true and commentMuted false this builds
            // {"like":{"muted":true},"comment":{"muted":false}}.
            val requestBody = JsonObject().apply {
                add("like", JsonObject().apply { addProperty("muted", likeMuted) })
                add("comment", JsonObject().apply { addProperty("muted", commentMuted) })
            }
            val response = service.updateNotificationPreference(authorization, requestBody)
            if (response.isSuccessful && response.body() != null) {
                NetworkResponse(
                    NetworkResponse.ResponseType.SUCCESS,
                    response.body(),
                    null, 200
                )
            } else {
                val errorJson = response.errorBody()?.string()
                // As in getNotification, an error body without "message" gives a null message.
                val errorMessage = errorJson?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                val errorModel: ResultsResponse<Unit>? =
                    errorJson?.let {
                        try {
                            val jsonObject = JsonParser.parseString(it)
                            Gson().fromJson(
                                jsonObject,
                                ResultsResponse::class.java
                            ) as ResultsResponse<Unit>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e2: Exception) {
                            }
                            null
                        }
                    }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                },
                e.message ?: e.toString(),
                null
            )
        }
    }
}
