/*
 * Fetches public comments, posts and a user profile from ApiService and wraps the outcomes in a
 * NetworkResponse. The three methods share one path. A successful non-null body becomes a SUCCESS
 * response. Any other HTTP reply has its error body read for a "message" text and a
 * ResultsResponse model before error(...) builds the failure. Exceptions are reported and mapped
 * to fixed codes. Separately, the init block reads a stored token from SharedPrefs and builds an
 * authorization header string from it.
 */
package app.commentsource

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.feed.NewCommentsNReplies
import com.torvavik.model.feed.PostModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class PublicUserDataSource(
    private val service: ApiService, sharedPrefManager: SharedPrefs
) : ResultFactory() {

    private var authHeader: String = ""
    private var authToken: TokenModel? = null

    /**
     * The token is read once at construction. A missing or blank "TOKEN" preference leaves
     * authToken null and authHeader empty.
     */
    init {
        val json = sharedPrefManager.preferences.getString("TOKEN", null)

        authToken =
            if (json.isNullOrBlank()) null else
                try {
                val tokenJson = JsonParser.parseString(json)
                Gson().fromJson(tokenJson, TokenModel::class.java)
            }catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }

            // Capitalises the first letter of tokenType and joins it to the access token, so
            // "bearer" and "abc" give "Bearer abc".
            authHeader =
                if (authToken == null) "" else "${
                    authToken!!.tokenType?.let { it[0].uppercaseChar() + it.substring(1) } ?: ""
                } ${authToken!!.accessToken ?: ""}"
    }

    /**
     * Requests page 0 with 10 public comments for id and returns the whole response body as
     * SUCCESS with status 200.
     */
    suspend fun getCommentCount(
        id: String
    ): NetworkResponse<ResultsResponse<List<NewCommentsNReplies>>> {
        try {
            val response =
                service.getPublicComments(id, 10, 0)
            if (response.isSuccessful) {
                val result = response.body()
                // A successful reply with a null body falls through to the error path. There
                // errorBody is absent, so the message falls back to the code and reason phrase.
                if (result != null) {
                    return NetworkResponse(
                        type = NetworkResponse.ResponseType.SUCCESS,
                        data = result,
                        message = null,
                        status = 200
                    )
                }
            }
            val errorString = response.errorBody()?.string()
            // Body text that isn't JSON, or has no "message" key, gives no server message here.
            val error = errorString?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // Also parses the error body as a raw ResultsResponse for the caller. Any parse
            // failure yields null instead of leaving the method.
            val errorModel = try {
                errorString?.let {
                    val jsonModel = JsonParser.parseString(it)
                    Gson().fromJson(jsonModel, ResultsResponse::class.java)
                }
            } catch (e: Exception) {
                // The inner try stops a failing report from reaching the outer catch, which would
                // turn a real server reply into code 702.
                try {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                }catch (_: Exception) {}
                null
            }
            // The server's "message" wins when present. Otherwise a 404 with reason "Not Found"
            // gives "404 Not Found".
            return error(response.code(), error ?: "${response.code()} ${response.message()}", errorModel)
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Thrown failures get codes above the 100–599 HTTP range: 700 for connection failures,
            // 701 for timeouts and 702 for anything else. This keeps them apart from real server
            // statuses.
            val code = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error(code, e.message ?: e.toString(), null)
        }
    }

    /**
     * Same request and error flow as getCommentCount, against the posts endpoint that
     * PublicPostsSource pages, with 10 items from page 0.
     */
    suspend fun getPostCount(
        id: String
    ): NetworkResponse<ResultsResponse<List<PostModel>>> {
            try {
                val response =
                    service.getPublicPosts(id, 10, 0)
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        return NetworkResponse(
                            type = NetworkResponse.ResponseType.SUCCESS,
                            data = result,
                        message = null,
                        status = 200
                        )
                    }
                }
                val errorString = response.errorBody()?.string()
                val error = errorString?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                }
                val errorModel = try {
                    errorString?.let {
                        val jsonModel = JsonParser.parseString(it)
                        Gson().fromJson(jsonModel, ResultsResponse::class.java)
                    }
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    }catch (_: Exception) {}
                    null
                }
                return error(response.code(), error ?: "${response.code()} ${response.message()}", errorModel)
            } catch (e: Exception) {
                AppUtils.reportException(e)
                e.printStackTrace()
                val code = when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }
                return error(code, e.message ?: e.toString(), null)
            }
    }

    /**
     * Same flow again for a single public user. Error bodies are still parsed as a raw
     * ResultsResponse.
     */
    suspend fun getUserById(
        id: String
    ): NetworkResponse<ResultsResponse<NewUserModel>> {
            try {
                val response =
                    service.getPublicUser(id)
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        return NetworkResponse(
                            type = NetworkResponse.ResponseType.SUCCESS,
                            data = result,
                        message = null,
                        status = 200
                        )
                    }
                }
                val errorString = response.errorBody()?.string()
                val error = errorString?.let {
                    runCatching { JSONObject(it).getString("message") }.getOrNull()
                }
                val errorModel = try {
                    errorString?.let {
                        val jsonModel = JsonParser.parseString(it)
                        Gson().fromJson(jsonModel, ResultsResponse::class.java)
                    }
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    }catch (_: Exception) {}
                    null
                }
                return error(response.code(), error ?: "${response.code()} ${response.message()}", errorModel)
            } catch (e: Exception) {
                AppUtils.reportException(e)
                e.printStackTrace()
                val code = when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }
                return error(code, e.message ?: e.toString(), null)
            }
    }
}
