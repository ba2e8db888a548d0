/*
 * Wraps three expert-testimonial API calls into NetworkResponse results: deleting a review,
 * fetching the caller's own review and posting a testimonial. The constructor reads the stored
 * token from preferences once and derives two header strings, authorization and bearerToken, which
 * every later call reuses, so a token saved after construction is not picked up. Each method
 * follows the same path. It calls the service and returns a success response when the HTTP call
 * succeeded with a body. Otherwise it reads the error body once, pulls out a message and a typed
 * body, and passes both to error. Thrown exceptions are mapped to codes 700, 701 or 702.
 */
package app.commentsource

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.util4.toJsonObject
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.userProfilePublic.dataModel.PostTestimonialModel
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class ExpertProfileDataSource(
    val apiService: ApiService,
    sharedPrefManager: app.util3.SharedPrefs
) : ResultFactory() {
    /**
     * Parsed from the preferences entry "TOKEN"; null when the entry is missing or blank, or when
     * it does not parse as a TokenModel.
     */
    val token: TokenModel?
    val authorization: String
    /**
     * Always starts with "Bearer " followed by the access token read in init; postTestimonial uses
     * it only when token has no access token.
     */
    val bearerToken: String

    init {
        val tokenJson = sharedPrefManager.prefs.getString("TOKEN", null)
        token = if (!tokenJson.isNullOrBlank()) {
            try {
                val json = JsonParser.parseString(tokenJson)
                Gson().fromJson(json, TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }
        // Reads the same "TOKEN" entry again and parses it separately; the result only feeds
        // bearerToken.
        val superTokenJson = sharedPrefManager.prefs.getString("TOKEN", null)
        val superToken: TokenModel? = if (!superTokenJson.isNullOrBlank()) {
            try {
                val json = JsonParser.parseString(superTokenJson)
                Gson().fromJson(json, TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }
        // Token type, a space, then access token, e.g. "Bearer abc"; when token is null both
        // halves render as the word null.
        authorization = "${token?.tokenType} ${token?.accessToken}"
        bearerToken =  "Bearer ${superToken?.accessToken}"
    }
    suspend fun deleteReview(userId: String, reviewId: String): NetworkResponse<DeleteResponse> {
        return try {
            // Sends the token-type header built in init, not bearerToken.
            val response = apiService.deleteExpertTestimonial(authorization, userId, reviewId)
            // A successful status with an empty body also lands in the else branch, where Retrofit
            // gives no error body, so the message falls back to the status code and reason.
            if (response.isSuccessful && response.body() != null) {
                // The code is recorded as 200 whatever 2xx status the server actually returned.
                NetworkResponse(NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            } else {
                // The error body can be read only once, so it is read into a string here and both
                // parsers below reuse that string.
                val errorBody = response.errorBody()?.string()
                // If the body is not a JSON object or has no message field, there is no message.
                val message = errorBody?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                }
                // Parses the same error text into a DeleteResponse; invalid JSON is reported and
                // yields null instead of failing the call.
                val dataObj = errorBody?.let {
                    try {
                        val json = JsonParser.parseString(it)
                        Gson().fromJson(json, DeleteResponse::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                        null
                    }
                }
                // With no message found, the text is built from the status code and reason, e.g.
                // "404 Not Found".
                error(code = response.code(), message ?: "${response.code()} ${response.message()}", body = dataObj)
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Failures get their own codes: 700 for a refused connection, 701 for a timeout and
            // 702 for anything else, with the exception text as the message.
            error(
                code = when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                },
                message = e.message ?: e.toString(),
                body = null
            )
        }
    }
    suspend fun getOwnReview(userId: String, profileId: String): NetworkResponse<ResultsResponse<TestimonialModel>> {
        return try {
            // The service receives profileId first and userId second.
            val response = apiService.getExpertTestimonial(authorization, profileId, userId)

            if (response.isSuccessful && response.body() != null) {
                NetworkResponse(NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            } else {
                val errorBody = response.errorBody()?.string()
                val message = errorBody?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                }
                // The cast after this block checks only the raw ResultsResponse type because
                // generic arguments are erased at runtime; a null parse result stays null.
                val dataObj = errorBody?.let {
                    try {
                        val json = JsonParser.parseString(it)
                        Gson().fromJson(json, ResultsResponse::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                        null
                    }
                } as? ResultsResponse<TestimonialModel>

                error(code = response.code(), message ?: "${response.code()} ${response.message()}", body = dataObj)
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            error(
                code = when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                },
                message = e.message ?: e.toString(),
                body = null
            )
        }
    }
    suspend fun postTestimonial(userId: String, model: PostTestimonialModel): NetworkResponse<ResultsResponse<JsonObject>> {
        return try {
            val jsonModel = toJsonObject(model)
            // An empty content string is removed from the JSON, so the request carries no content
            // field at all.
            if (model.content.isEmpty()) {
                jsonModel.remove("content")
            }
            // Without a stored access token the bearer header is used instead
            val response = if (token?.accessToken != null) {
                apiService.addExpertTestimonial(authorization, userId, jsonModel)
            } else {
                apiService.addExpertTestimonial(bearerToken, userId, jsonModel)
            }
            if (response.isSuccessful && response.body() != null) {
                NetworkResponse(NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            } else {
                val errorBody = response.errorBody()?.string()
                val message = errorBody?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                }
                // Same error-body parsing as getOwnReview, typed to JsonObject results.
                val dataObj = errorBody?.let {
                    try {
                        val json = JsonParser.parseString(it)
                        Gson().fromJson(json, ResultsResponse::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                        null
                    }
                } as? ResultsResponse<JsonObject>

                error(code = response.code(), message ?: "${response.code()} ${response.message()}", body = dataObj)
            }
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            error(
                code = when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                },
                message = e.message ?: e.toString(),
                body = null
            )
        }
    }
}
