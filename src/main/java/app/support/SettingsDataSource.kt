/*
 * Wraps the support-ticket and deal endpoints of ApiService so each call returns a NetworkResponse
 * instead of throwing. At construction it reads the stored token and user JSON from SharedPrefs
 * and builds one auth header, which every request reuses. Each suspend method sends a single
 * request and maps the outcome in one of three ways: a successful response with a body becomes
 * SUCCESS, an HTTP failure goes to the inherited error(...) with the status code, a message and
 * the parsed error body, and a thrown exception goes to error(...) with a 700-range code. The
 * methods share only the read-only token, user and header, so they can be called in any order.
 */
package app.support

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
import com.torvavik.screens.settings.FreshDeskTicketRatingModel
import com.torvavik.screens.settings.FreshDeskTicketReplyModel
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Takes the ApiService used for every request and the SharedPrefs read once to fill token and
 * user; error(...) used below comes from ResultFactory.
 */
class SettingsDataSource(
    private val service: ApiService,
    private val sharedPrefManager: SharedPrefs
) : ResultFactory() {

    /**
     * Parsed once when the object is built: a missing or blank "TOKEN" entry gives null without
     * parsing, and malformed JSON is reported and also gives null, so construction never fails on
     * bad stored data.
     */
    private val token: TokenModel? = sharedPrefManager.preferences.getString("TOKEN", null)?.takeIf { it.isNotBlank() }?.let {
        try {
            // JsonParser first turns the string into a tree, so invalid JSON throws here and is
            // caught below rather than surfacing from later calls.
            Gson().fromJson<TokenModel>(JsonParser.parseString(it), TokenModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            null
        }
    }
    /**
     * Same handling as token for the "USER" entry; only createDeal reads this value.
     */
    private val user: NewUserModel? = sharedPrefManager.preferences.getString("USER", null)?.takeIf { it.isNotBlank() }?.let {
        try {
            Gson().fromJson<NewUserModel>(JsonParser.parseString(it), NewUserModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            null
        }
    }

    /**
     * Built once from the token read at construction, so a token saved to prefs afterwards is not
     * seen by this instance. With tokenType "Bearer" and accessToken "abc" the header is "Bearer
     * abc"; with no token, each null part is turned into the text "null".
     */
    val authHeader = "${token?.tokenType} ${token?.accessToken}"

    /**
     * Fetches the replies of one ticket; every other method below follows the same success,
     * HTTP-error and exception branches, differing only in the endpoint and request body.
     */
    suspend fun getSupportTicketReplies(ticketId: String): NetworkResponse<ResultsResponse<ArrayList<FreshDeskTicketReplyModel>>> = try {
        val response = service.getSupportTicketReplies(authHeader, ticketId)
        // A 2xx response with an empty body takes the error branch. On success the code passed on
        // is 200 whatever the actual 2xx status was, and the cast is unchecked for the generic
        // list type, so a mismatch would only show up where the items are used.
        if (response.isSuccessful && response.body() != null) {
            NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS,
                response.body() as ResultsResponse<ArrayList<FreshDeskTicketReplyModel>>,
                null,
                200
            )
        } else {
            // Read into a local once because a response body can only be consumed once, and it is
            // needed both for the message and for the parsed body.
            val errorBody = response.errorBody()?.string()
            error(
                response.code(),
                errorBody?.let {
                    // A body that is not JSON, or has no "message" key, gives null here, so the
                    // HTTP code is kept with the fallback message.
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                } ?: "${response.code()} ${response.message()}",
                errorBody?.let {
                    // Parsed as a raw ResultsResponse with no type argument; anything that is not
                    // valid JSON is reported and gives a null body instead of escaping.
                    try {
                        Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                    } catch (e: Exception) {
                        // The inner try keeps a failure inside the reporting call from replacing
                        // the null result with a new exception.
                        try {
                            e.printStackTrace()
                            AppUtils.reportException(e)
                        } catch (e: Exception) {}

                        null
                    }
                }
            )
        }
    } catch (e: Exception) {
        // Catches failures from the network call and from reading the error body, so no exception
        // leaves this method.
        AppUtils.reportException(e)
        e.printStackTrace()
        // 700: no connection, 701: timeout, 702: any other failure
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

    /**
     * Posts a reply to a ticket; the request body is a JSON object whose single "text" field holds
     * the reply.
     */
    suspend fun postSupportTicketReply(ticketId: String, text: String): NetworkResponse<ResultsResponse<FreshDeskTicketReplyModel>> = try {
        val data = JsonObject().apply {
            addProperty("text", text)
        }
        val response = service.createTicketReply(authHeader, ticketId, data)
        if (response.isSuccessful && response.body() != null) {
            NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS,
                response.body() as ResultsResponse<FreshDeskTicketReplyModel>,
                null,
                200
            )
        } else {
            val errorBody = response.errorBody()?.string()
            error(
                response.code(),
                errorBody?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                } ?: "${response.code()} ${response.message()}",
                errorBody?.let {
                    try {
                        Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            AppUtils.reportException(e)
                        } catch (e: Exception) {}

                        null
                    }
                }
            )
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        // 700: no connection, 701: timeout, 702: any other failure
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

    /**
     * Sends a rating for a ticket as {"rating": n}; the integer is passed through as is, with no
     * range check here.
     */
    suspend fun postSupportTicketFeedback(ticketId: String, rating: Int): NetworkResponse<ResultsResponse<FreshDeskTicketRatingModel>> = try {
        val data = JsonObject().apply {
            addProperty("rating", rating)
        }
        val response = service.rateSupportTicket(authHeader, ticketId, data)
        if (response.isSuccessful && response.body() != null) {
            NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS,
                response.body() as ResultsResponse<FreshDeskTicketRatingModel>,
                null,
                200
            )
        } else {
            val errorBody = response.errorBody()?.string()
            error(
                response.code(),
                errorBody?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                } ?: "${response.code()} ${response.message()}",
                errorBody?.let {
                    try {
                        Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            AppUtils.reportException(e)
                        } catch (e: Exception) {}

                        null
                    }
                }
            )
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        // 700: no connection, 701: timeout, 702: any other failure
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

    /**
     * Reads the rating stored for a ticket; it uses the same result type as
     * postSupportTicketFeedback, so both feed the same model.
     */
    suspend fun getSupportTicketRating(ticketId: String): NetworkResponse<ResultsResponse<FreshDeskTicketRatingModel>> = try {
        val response = service.getSupportTicketRating(authHeader, ticketId)
        if (response.isSuccessful && response.body() != null) {
            NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS,
                response.body() as ResultsResponse<FreshDeskTicketRatingModel>,
                null,
                200
            )
        } else {
            val errorBody = response.errorBody()?.string()
            error(
                response.code(),
                errorBody?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                } ?: "${response.code()} ${response.message()}",
                errorBody?.let {
                    try {
                        Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            AppUtils.reportException(e)
                        } catch (e: Exception) {}

                        null
                    }
                }
            )
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        // 700: no connection, 701: timeout, 702: any other failure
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

    /**
     * Lists the user's tickets; the only identifier sent is the auth header.
     */
    suspend fun getAllSupportTickets(): NetworkResponse<ResultsResponse<ArrayList<FreshdeskTicketsDataModel>>> = try {
        val response = service.getSupportTickets(authHeader)
        if (response.isSuccessful && response.body() != null) {
            NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS,
                response.body() as ResultsResponse<ArrayList<FreshdeskTicketsDataModel>>,
                null,
                200
            )
        } else {
            val errorBody = response.errorBody()?.string()
            error(
                response.code(),
                errorBody?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                } ?: "${response.code()} ${response.message()}",
                errorBody?.let {
                    try {
                        Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            AppUtils.reportException(e)
                        } catch (e: Exception) {}

                        null
                    }
                }
            )
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        // 700: no connection, 701: timeout, 702: any other failure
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

    /**
     * Sends the stored user's details and the given amount to the startTrial endpoint; the result
     * body is kept as an untyped JsonObject.
     */
    suspend fun createDeal(amount: Float): NetworkResponse<ResultsResponse<JsonObject>> = try {
        val data = JsonObject().apply {
            // When user is null every user-derived field is null, and Gson's addProperty stores a
            // null value as a JSON null rather than omitting the key.
            addProperty("name", user?.name)
            // Keeps the last ten characters and prefixes "+91": "919876543210" gives "9876543210",
            // which is sent as "+919876543210"; a number shorter than ten characters is kept
            // whole.
            addProperty("number", "+91" + user?.phoneNumber?.takeLast(10))
            // Only the first pet profile is used, and an empty list gives null for both the name
            // and the breed.
            addProperty("dogName", user?.petProfiles?.firstOrNull()?.name)
            addProperty("dogBreed", user?.petProfiles?.firstOrNull()?.petBreed?.name)
            addProperty("amount", amount)
        }
        // Failures go through the same error mapping as the ticket calls, including the 700, 701
        // and 702 codes for thrown exceptions.
        val response = service.startTrial(authHeader, data)
        if (response.isSuccessful && response.body() != null) {
            NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS,
                response.body() as ResultsResponse<JsonObject>,
                null,
                200
            )
        } else {
            val errorBody = response.errorBody()?.string()
            error(
                response.code(),
                errorBody?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                } ?: "${response.code()} ${response.message()}",
                errorBody?.let {
                    try {
                        Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            AppUtils.reportException(e)
                        } catch (e: Exception) {}

                        null
                    }
                }
            )
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        // 700: no connection, 701: timeout, 702: any other failure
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
