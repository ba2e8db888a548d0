/*
 * Wraps ApiService calls for the user profile, country, state and city lists, user posts and
 * comments, device and seen-state updates, daily missions, city pages, priority banners and
 * dashboard sections, and turns each HTTP response into a NetworkResponse. The constructor reads a
 * stored token from SharedPrefs once and builds authHeader, which every method sends to the
 * service; getUserProfile sends it only when no id is given. Each method takes the same path: it
 * calls the service and returns a SUCCESS result with code 200 when the call succeeded and has a
 * body. Otherwise it reads the error body once, takes its "message" field and passes the code, the
 * message and a Gson-parsed body to the inherited error(). Exceptions raised during the call are
 * reported and mapped to 700, 701 or 702 by exception type.
 */
package more.data

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.CountryModel
import com.torvavik.model.TokenModel
import com.torvavik.model.feed.NewCommentsNReplies
import com.torvavik.model.feed.PostModel
import com.torvavik.model.user.UserModel
import com.torvavik.networking.api.ResponseResult
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.subscribers_pd.model.DailyMissionDataModel
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import app.home.data.PriorityBannerData
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Extends ResultFactory, whose error(code, message, body) builds every failure result returned
 * here. The sharedPrefManager argument is read only during construction and is not kept as a
 * property.
 */
class MoreRemoteDataSource(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs
) : ResultFactory() {



    /**
     * Set once at construction. A token saved to preferences after this instance exists is not
     * seen by it, so a new instance is needed to pick up a changed token.
     */
    private val authHeader: String

    init {
            // read your stored token JSON once
        val tokenJson = sharedPrefManager.prefs.getString("TOKEN", null)
            // A null or blank stored value skips parsing and leaves tokenModel null.
            val tokenModel = if (!tokenJson.isNullOrBlank()) {
                try {
                    // The string is first parsed into a JSON tree and then mapped onto TokenModel.
                    // Malformed JSON throws here and is handled by the catch below.
                    Gson().fromJson(JsonParser.parseString(tokenJson), TokenModel::class.java)
                } catch (e: Exception) {
                    // A parse failure is printed and reported but does not stop construction. The
                    // header is then built from a null model.
                    e.printStackTrace(); AppUtils.reportException(e)
                    null
                }
            } else null

        // Only the first character is upper-cased, so a stored type of "bearer" becomes "Bearer"
        // and "Bearer" stays as it is.
        val type = tokenModel?.tokenType
            ?.let { it[0].uppercaseChar() + it.substring(1) }
        // Kotlin writes null template values as the text "null". With no stored token the header
        // reads "null null"; with type "bearer" and token abc it reads "Bearer abc".
        authHeader = "$type ${tokenModel?.accessToken}"
    }


    /**
     * Fetches the home user. Its success rule, error-body handling and exception mapping are the
     * pattern repeated by every method below.
     */
    suspend fun getUserProfile(
        id:String?,
    ): NetworkResponse<ResponseResult<UserModel>> {
        // Any exception thrown by the service call or while reading the response goes to the catch
        // at the end and becomes a 700, 701 or 702 error.
        return try {
            // An explicitly passed token takes the place of the stored auth header
            val finalToken = id ?: authHeader

            // The chosen value is the only argument getHomeUser receives.
            val response = service.getHomeUser(finalToken)

            // run makes the response the receiver, so isSuccessful, body(), errorBody(), code()
            // and message() below all refer to it.
            response.run {
                // Both checks are needed: a successful status with a null body is treated as an
                // error and goes to the else branch.
                if (isSuccessful && body() != null) {
                    // The code is written as 200 whatever the real status is, so a 201 reply with
                    // a body also reports 200.
                    NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body(),
                        null,
                        200
                    )
                } else {
                    // The error body can only be consumed once, so it is read into a string a
                    // single time. That string feeds both the message lookup and the Gson parse.
                    val responseString = errorBody()?.string()

                    // An error body that is not JSON, or has no "message" key, gives a null message.
                    val nestedError = responseString
                        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // Stays null when there is no error body or when parsing fails, and error()
                    // then receives a null body.
                    var body: ResponseResult<UserModel>? = null
                    responseString?.let {
                        try {
                            // Gson is given only the raw ResponseResult class, so the UserModel
                            // type argument is not checked by this unchecked cast.
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResponseResult::class.java
                            ) as ResponseResult<UserModel>?
                        } catch (e: Exception) {
                            // The inner try stops a failure during printing or reporting from
                            // escaping to the outer catch. Without it, the HTTP error would be
                            // replaced by a 702 result.
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }

                    }
                    // Example: a 404 with status message "Not Found" and no "message" key gives
                    // "404 Not Found"; a body of {"message":"User missing"} gives "User missing".
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            // Reached for exceptions raised during the call or while handling the response, not
            // for HTTP error statuses, which are handled above.
            AppUtils.reportException(e)
            e.printStackTrace()
            // The code depends only on the exception type: ConnectException gives 700,
            // SocketTimeoutException gives 701 and any other exception gives 702. The message
            // falls back to toString() when the exception has none.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }

    /**
     * Fetches the country list using only the stored header. Error bodies here are parsed as
     * ResultsResponse rather than ResponseResult.
     */
    suspend fun getCountryList(
    ): NetworkResponse<ResultsResponse<List<CountryModel>>> {
        return try {
            val response = service.getCountries(authHeader)
            response.run {
                // Same success rule as getUserProfile: a successful status with a non-null body,
                // reported as code 200.
                if (isSuccessful && body() != null) NetworkResponse(
                    NetworkResponse.ResponseType.SUCCESS,
                    body(),
                    null,
                    200
                ) else {
                    // Read once because the body stream cannot be read a second time.
                    val responseString = errorBody()?.string()
                    // As in getUserProfile, a non-JSON or message-less error body gives a null message.
                    val nestedError = responseString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    var body: ResultsResponse<List<CountryModel>>? = null
                    responseString?.let {
                        try {
                            // Only the raw ResultsResponse class is passed to Gson, so the
                            // List<CountryModel> type argument is not enforced by the cast.
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<List<CountryModel>>?
                        } catch (e: Exception) {
                            // Keeps a reporting failure from turning this HTTP error into a 702.
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // Falls back to "<code> <status message>" when no message was found in the
                    // body.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same exception-to-code mapping as getUserProfile.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )

        }
    }

    /**
     * Fetches cities. The id and city arguments are passed to getCitiesInState unchanged, in that
     * order, after the header. Items reuse CountryModel as their type.
     */
    suspend fun getCityList(
        id: String,
        city: String,
    ): NetworkResponse<ResultsResponse<List<CountryModel>>> {
        return try {
            // Neither argument is checked or trimmed before the call.
            val response = service.getCitiesInState(authHeader, id, city)
            response.run {
                if (isSuccessful && body() != null) NetworkResponse(
                    NetworkResponse.ResponseType.SUCCESS,
                    body(),
                    null,
                    200
                ) else {
                    val responseString = errorBody()?.string()
                    // runCatching turns a non-JSON error body, or one without a "message" key,
                    // into null instead of an exception.
                    val nestedError = responseString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // Null unless the error body parses.
                    var body: ResultsResponse<List<CountryModel>>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<List<CountryModel>>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // The status code passed on is the real HTTP code, unlike the fixed 200 on
                    // success.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same exception-to-code mapping as the other calls.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )

        }
    }

    /**
     * Fetches the states for a country id. The id may be null and is passed to getStatesInCountry
     * unchanged.
     */
    suspend fun getStateList(
        id: String?,
    ): NetworkResponse<ResultsResponse<List<CountryModel>>> {
        return try {
            val response = service.getStatesInCountry(authHeader, id)
            response.run {
                // Success needs both a successful status and a non-null body.
                if (isSuccessful && body() != null) NetworkResponse(
                    NetworkResponse.ResponseType.SUCCESS,
                    body(),
                    null,
                    200
                ) else {
                    val responseString = errorBody()?.string()
                    // Gives a null message for a non-JSON body or a missing "message" key.
                    val nestedError = responseString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    var body: ResultsResponse<List<CountryModel>>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<List<CountryModel>>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // Hands code, message and the parsed body, possibly null, to the inherited
                    // error().
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // 700 for ConnectException, 701 for SocketTimeoutException, 702 for anything else.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )

        }
    }

    /**
     * Requests posts for userId with the fixed arguments 10 and 0 after the header, and returns
     * the service's list result as it is. No counting happens in this method.
     */
    suspend fun getPostCount(
        userId: String
    ): NetworkResponse<ResultsResponse<List<PostModel>>> {
        return try {
            val response = service.getUserPosts(authHeader, userId, 10, 0)

            response.run {
                // A successful reply without a body still goes to the error branch.
                if (isSuccessful && body() != null) {
                    NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body(),
                        null,
                        200
                    )
                } else {
                    // Read into a string once so it can be used for both the message lookup and
                    // the parse.
                    val responseString = errorBody()?.string()

                    val nestedError = responseString
                        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // Error bodies are parsed with the same raw ResultsResponse class as the
                    // success type.
                    var body: ResultsResponse<List<PostModel>>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<List<PostModel>>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }

                    }
                    // An error with a "message" key uses that text; otherwise it falls back to the
                    // code and status message.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same exception-to-code mapping as the other calls.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }

    /**
     * Follows getPostCount for comments: it calls getUserComments with the same fixed 10 and 0 and
     * returns the list result without counting.
     */
    suspend fun getCommentCount(
        userId: String
    ): NetworkResponse<ResultsResponse<List<NewCommentsNReplies>>> {
        return try {
            val response = service.getUserComments(authHeader, userId, 10, 0)

            response.run {
                // Same success rule as the other calls, with the code reported as 200.
                if (isSuccessful && body() != null) {
                    NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body(),
                        null,
                        200
                    )
                } else {
                    // The error string is read once and reused below.
                    val responseString = errorBody()?.string()

                    val nestedError = responseString
                        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // Stays null if the error body is missing or cannot be parsed.
                    var body: ResultsResponse<List<NewCommentsNReplies>>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<List<NewCommentsNReplies>>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }

                    }
                    // Falls back to "<code> <status message>" when the body has no message.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same exception mapping: 700, 701 or 702.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }
    /**
     * Registers the device for user id with the given FCM token. The JSON body is built here and
     * sent together with id and the header.
     */
    suspend fun updateFcmToken(
        id: String,
        fcmToken: String?
    ): NetworkResponse<ResultsResponse<JsonObject>> {
        return try {
            val body = JsonObject().apply {
                addProperty("userId", id)
                // Gson's addProperty stores a null fcmToken as JSON null, so the firebaseId key is
                // still present in the body.
                addProperty("firebaseId", fcmToken)
                // imei and model are always sent empty and os is fixed to "android", so every
                // request carries all five keys.
                addProperty("imei", "")
                addProperty("model", "")
                addProperty("os", "android")
            }
            // The argument order differs from the other calls: id and the body come first and the
            // header comes last.
            val response = service.registerDevice(id,body,authHeader)

            response.run {
                // Inside run, body() is the response's method, not the request JsonObject built
                // above.
                if (isSuccessful && body() != null) {
                    NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body(),
                        null,
                        200
                    )
                } else {
                    // The error string is read once and reused for the message and the parse.
                    val responseString = errorBody()?.string()

                    val nestedError = responseString
                        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // This var shadows the request body for the rest of the else branch.
                    var body: ResultsResponse<JsonObject>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<JsonObject>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }

                    }
                    // Passes the real HTTP code, the found or fallback message, and the parsed
                    // body.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same exception-to-code mapping as the other calls.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }

    /**
     * Sends a one-key JSON body for userId and fcmToken. The return type is star-projected, so
     * callers get no typed payload.
     */
    suspend fun updateSeen(
        userId: String,
        isNotificationOn: Boolean,
        fcmToken: String,
    ): NetworkResponse<ResultsResponse<*>> {
        return try {
            val jsonObject = JsonObject()
            // The flag is written as a JSON boolean under the updateSeen key.
            jsonObject.addProperty("updateSeen", isNotificationOn)
            // fcmToken is passed as its own argument next to userId, not inside the JSON body.
            val response = service.updateSeen(authHeader,userId,fcmToken,jsonObject)

            response.run {
                // A successful status with a body gives SUCCESS and code 200.
                if (isSuccessful && body() != null) {
                    NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body(),
                        null,
                        200
                    )
                } else {
                    // Read once, because the error stream cannot be read twice.
                    val responseString = errorBody()?.string()

                    val nestedError = responseString
                        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // Error bodies are parsed as ResultsResponse<JsonObject>, although the success
                    // type is ResultsResponse<*>.
                    var body: ResultsResponse<JsonObject>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<JsonObject>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }

                    }
                    // Falls back to "<code> <status message>" when no message key is found.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same exception-to-code mapping as the other calls.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }
    /**
     * Fetches DailyMissionDataModel data using only the header. The success and error rules match
     * the other calls.
     */
    suspend fun getDailyMissions(
    ): NetworkResponse<ResultsResponse<DailyMissionDataModel>> {
        return try {
            val response = service.getDailyMissions(authHeader)

            response.run {
                // Success requires both a successful status and a non-null body.
                if (isSuccessful && body() != null) {
                    NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body(),
                        null,
                        200
                    )
                } else {
                    // Consumed once here and reused below.
                    val responseString = errorBody()?.string()

                    val nestedError = responseString
                        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // Only the raw ResultsResponse class reaches Gson, so the
                    // DailyMissionDataModel argument is not enforced.
                    var body: ResultsResponse<DailyMissionDataModel>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<DailyMissionDataModel>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }

                    }
                    // Passes the real HTTP code to error(), while success always reports 200.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same exception-to-code mapping as the other calls.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }
    /**
     * Fetches one page of getUiSection data for id. The parameter order here differs from the
     * service's, which takes pageNo and size before userId.
     */
    suspend fun getCityPage(
        id: String,
        userId: String?,
        pageNo: Int,
        size: Int
    ): NetworkResponse<ResultsResponse<*>> {
        return try {
            // userId may be null and is passed last, unchanged. pageNo and size are not
            // range-checked here.
            val response = service.getUiSection(authHeader, id, pageNo, size, userId)

            response.run {
                // Success requires both a successful status and a non-null body.
                if (isSuccessful && body() != null) {
                    NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body(),
                        null,
                        200
                    )
                } else {
                    // Read once because the stream cannot be read twice.
                    val responseString = errorBody()?.string()

                    val nestedError = responseString
                        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // Parsed with the raw class, so the PostModel element type named here is not
                    // enforced, and the method's return type is star-projected anyway.
                    var body: ResultsResponse<List<PostModel>>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<List<PostModel>>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }

                    }
                    // Falls back to "<code> <status message>" when no message was found.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same exception-to-code mapping as the other calls.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }
    /**
     * Fetches priority banners for a section string, which is passed straight to getPriorityBanner
     * after the header.
     */
    suspend fun getPriorityBanner(
        section: String
    ): NetworkResponse<ResultsResponse<List<PriorityBannerData>>> {
        return try {
            val response = service.getPriorityBanner(authHeader, section)

            response.run {
                // A successful status with a body is reported as SUCCESS with code 200.
                if (isSuccessful && body() != null) {
                    NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body(),
                        null,
                        200
                    )
                } else {
                    // Consumed once and reused for both lookups.
                    val responseString = errorBody()?.string()

                    val nestedError = responseString
                        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // Stays null if the error body is missing or is not valid JSON.
                    var body: ResultsResponse<List<PriorityBannerData>>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<List<PriorityBannerData>>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }

                    }
                    // Passes the real HTTP code, the found or fallback message, and the parsed
                    // body.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same exception-to-code mapping as the other calls.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }

    /**
     * Posts {"section": section} to getUiSections and returns the list of sections. Unlike
     * getPriorityBanner, the section is sent in a JSON body rather than as a separate argument.
     */
    suspend fun getPersonalDashboardData(
        section: String
    ): NetworkResponse<ResultsResponse<List<PdSectionModel>>> {
        return try {
                val body=JsonObject()
                body.addProperty("section",section)

            // The header comes first and the one-key body second.
            val response = service.getUiSections(authHeader, body)

            response.run {
                // Here body() is the response's method, not the request JsonObject above.
                if (isSuccessful && body() != null) {
                    NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        body(),
                        null,
                        200
                    )
                } else {
                    // Read once because the stream cannot be read twice.
                    val responseString = errorBody()?.string()

                    val nestedError = responseString
                        ?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                    // Shadows the request body within the error branch.
                    var body: ResultsResponse<List<PdSectionModel>>? = null
                    responseString?.let {
                        try {
                            body = Gson().fromJson(
                                JsonParser.parseString(it),
                                ResultsResponse::class.java
                            ) as ResultsResponse<List<PdSectionModel>>?
                        } catch (e: Exception) {
                            try {
                                e.printStackTrace()
                                AppUtils.reportException(e)
                            } catch (e: Exception) {
                            }
                        }

                    }
                    // Falls back to "<code> <status message>" when the body has no message key.
                    error(
                        code(),
                        nestedError ?: "${code()} ${message()}",
                        body
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Same mapping as every other call: 700 for ConnectException, 701 for
            // SocketTimeoutException and 702 otherwise.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }



}
