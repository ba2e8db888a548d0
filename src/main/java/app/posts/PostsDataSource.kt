/*
 * Sends delete and edit requests for posts through ApiService and turns each HTTP response into a
 * NetworkResponse. At construction it reads the stored "TOKEN" string twice, parsing it once as
 * LoginModel and once as TokenModel, and builds an Authorization header from each. Each call sends
 * the login header when the parsed LoginModel has an access token, and the bearer header
 * otherwise. A successful response with a body becomes SUCCESS with code 200; every other outcome,
 * including thrown exceptions, goes through ResultFactory's error().
 */
package app.posts

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.LoginModel
import com.torvavik.model.TokenModel
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject

class PostsDataSource(
    private val service: ApiService,
    sharedPrefManager: SharedPrefs
) : ResultFactory() {
    /**
     * Read once at construction, so a token saved later is not seen by this instance. A missing or
     * blank token gives null, and a parse failure is reported and also gives null.
     */
    private val loginModel =
        sharedPrefManager.prefs.getString("TOKEN", null)?.let { token ->
            if (token.isNotBlank()) {
                try {
                    Gson().fromJson(JsonParser.parseString(token), LoginModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            } else {
                null
            }
        }
    /**
     * Parses the same stored JSON as TokenModel, so both fields can be non-null from one saved
     * string.
     */
    private val tokenModel =
        sharedPrefManager.prefs.getString("TOKEN", null)?.let { token ->
            if (token.isNotBlank()) {
                try {
                    Gson().fromJson(JsonParser.parseString(token), TokenModel::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            } else {
                null
            }
        }
    /**
     * With no loginModel the template yields "null null", but both calls send this header only
     * when loginModel.accessToken is non-null.
     */
    private val loginHeader = "${loginModel?.tokenType} ${loginModel?.accessToken}"
    /**
     * This is the fallback header; it reads "Bearer null" when tokenModel or its access token is
     * null.
     */
    private val bearerHeader = "Bearer ${tokenModel?.accessToken}"

    suspend fun deletePost(postId: String): NetworkResponse<DeleteResponse> {
        return try {
            val response = if (loginModel?.accessToken != null) {
                service.deletePost(postId, loginHeader)
            } else {
                service.deletePost(postId, bearerHeader)
            }

            // A successful response with a null body does not return here; it falls through and is
            // reported through error() with its own code.
            if (response.isSuccessful) {
                response.body()?.let {
                    // The code is fixed at 200, so a success such as 201 is still passed on as
                    // 200.
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        it,
                        null,
                        200
                    )
                }
            }

            // The error body can only be read once
            val errorString = response.errorBody()?.string()
            val errorMessage = errorString?.let {
                // Null if the body is not JSON or has no "message" string.
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // Parsed separately from errorMessage so the caller gets the server's fields as well
            // as the text. Bad JSON gives null, and any failure while reporting that is swallowed.
            val errorBody: DeleteResponse? = errorString?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), DeleteResponse::class.java)
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignore: Exception) {
                        //  Ignore error
                    }
                    null
                }
            }
            // The message falls back to the status line, so a 404 whose body has no "message"
            // gives "404 Not Found".
            error(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                errorBody
            )
        } catch (e: Exception) {
            // This also catches failures from reading the error body above, not only from the
            // request itself.
            AppUtils.reportException(e)
            e.printStackTrace()
            // 700: connection failed, 701: timed out, 702: any other failure
            error(
                when (e) {
                    is java.net.ConnectException -> 700
                    is java.net.SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }

    /**
     * Follows the same flow as deletePost, except that createPostModel goes to updatePost as the
     * request body and success returns ResultsResponse<PostModel>.
     */
    suspend fun editPost(postId: String, createPostModel: CreatePostModel)
            : NetworkResponse<ResultsResponse<PostModel>> {
        return try {
            val response = if (loginModel?.accessToken != null) {
                service.updatePost(postId, loginHeader, createPostModel)
            } else {
                service.updatePost(postId, bearerHeader, createPostModel)
            }

            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(
                        NetworkResponse.ResponseType.SUCCESS,
                        it,
                        null,
                        200
                    )
                }
            }

            // The error body can only be read once
            val errorString = response.errorBody()?.string()
            val errorMessage = errorString?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // Parsed with the raw ResultsResponse class, so Gson is given no PostModel type for
            // its contents.
            val errorBody = errorString?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        ResultsResponse::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignore: Exception) {
                        //  Ignore error
                    }
                    null
                }
            }
            error(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                errorBody
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // 700: connection failed, 701: timed out, 702: any other failure
            error(
                when (e) {
                    is java.net.ConnectException -> 700
                    is java.net.SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(),
                null
            )
        }
    }
}
