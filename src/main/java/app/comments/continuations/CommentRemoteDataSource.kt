/*
 * Wraps the comment endpoints of ApiService (list, page, like, post, reply, delete) and turns each
 * Retrofit-style response or thrown exception into a NetworkResponse. At construction the stored
 * "TOKEN" preference string is parsed twice, once as LoginModel and once as TokenModel, and two
 * authorization header strings are built from them. These strings are computed once and stay fixed
 * for this instance. Every method then follows the same path: call the service, return SUCCESS
 * with the body, otherwise read the error body once, try to pull a message and typed error data
 * from it, and hand these to error from ResultFactory.
 */
package app.comments.continuations

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.LoginModel
import com.torvavik.model.TokenModel
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * The header values are fixed when this object is built, so a token saved later is only picked up
 * by a new instance.
 */
class CommentRemoteDataSource (val service: ApiService, sharedPrefManager: SharedPrefs): ResultFactory() {

    /**
     * A missing preference, a blank string or JSON that Gson cannot read all give null here. A
     * parse failure is printed and reported but never thrown, so construction still succeeds.
     */
    private val loginModel: LoginModel? = sharedPrefManager.prefs.getString("TOKEN", null)?.let { userToken ->
        try {
            if (userToken.isNotBlank()) {
                Gson().fromJson(JsonParser.parseString(userToken), LoginModel::class.java)
            } else {
                null
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            AppUtils.reportException(exception)
            null
        }
    }

    // "<tokenType> <accessToken>" built from the stored login
    private val authorization: String = "${loginModel?.tokenType} ${loginModel?.accessToken}"

    /**
     * Assigned in the init block below, which runs after loginModel and authorization because
     * Kotlin runs initializers in declaration order.
     */
    private val bearerAuth: String

    init {
        // Reads the same preference key as loginModel but maps it onto TokenModel, with the same
        // null-on-blank and null-on-failure rules.
        val tokenModel: TokenModel? = sharedPrefManager.prefs.getString("TOKEN", null)?.let { userToken ->
            try {
                if (userToken.isNotBlank()) {
                    Gson().fromJson(JsonParser.parseString(userToken), TokenModel::class.java)
                } else {
                    null
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                AppUtils.reportException(exception)
                null
            }
        }

        // With accessToken "abc" this gives "Bearer abc"; the scheme word is always "Bearer",
        // unlike authorization, which takes it from the stored tokenType.
        bearerAuth = "Bearer ${tokenModel?.accessToken}"
    }

    /**
     * Fetches all comments of one post with bearerAuth; the result carries no page argument.
     */
    suspend fun getComments(postId: String): NetworkResponse<ResultsResponse<List<NewCommentModel>>> {
        try {
            val response = service.getAllPostComments(bearerAuth, postId)

            // A successful status with a null body does not return here. It falls through to the
            // error path and is reported with the real status code.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // The status is always reported as 200 on success, even when the server sent
                    // another 2xx code.
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }
            }

            // The error body stream can be read only once, so it is kept as a string and reused by
            // both parsers below.
            val errorBody = response.errorBody()?.string()
            // If the body is not JSON or has no "message" key, errorMessage is null and the HTTP
            // status is kept.
            val errorMessage = if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
            // Parsed as the same response type the method returns, so callers get typed error
            // data; null when the body is absent or not valid JSON.
            val errorData = if (errorBody != null) {
                try {
                    Gson().fromJson(JsonParser.parseString(errorBody), ResultsResponse::class.java)
                } catch (parseException: Exception) {
                    // The inner try keeps a failure while printing or reporting from escaping, so
                    // the method still returns an error result.
                    try {
                        parseException.printStackTrace()
                        AppUtils.reportException(parseException)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            } else {
                null
            }

            // For a 404 whose body is {"message":"Not found"}, the message is "Not found". For an
            // HTML body it falls back to "404 Not Found", built from the code and the HTTP reason.
            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorData)
        } catch (exception: Exception) {
            AppUtils.reportException(exception)
            exception.printStackTrace()

            // Exceptions without an HTTP status get their own codes: ConnectException gives 700,
            // SocketTimeoutException gives 701, and any other exception, parse errors included,
            // gives 702.
            val code = when (exception) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            // Uses the exception text, or its toString when the message is null, so the message
            // passed to error is never null.
            return error(code, exception.message ?: exception.toString(), null)
        }
    }

    /**
     * Loads one page of comments for the post through getPostCommentsPage. The page number is
     * passed through unchanged, and the fourth argument is always 0.
     */
    suspend fun getReplies(postId: String, page: Int): NetworkResponse<ResultsResponse<List<NewCommentModel>>> {
        try {
            val response = service.getPostCommentsPage(bearerAuth, postId, page, 0)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }
            }

            val errorBody = response.errorBody()?.string()
            val errorMessage = if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
            val errorData = if (errorBody != null) {
                try {
                    Gson().fromJson(JsonParser.parseString(errorBody), ResultsResponse::class.java)
                } catch (parseException: Exception) {
                    try {
                        parseException.printStackTrace()
                        AppUtils.reportException(parseException)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            } else {
                null
            }

            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorData)
        } catch (exception: Exception) {
            AppUtils.reportException(exception)
            exception.printStackTrace()

            val code = when (exception) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            return error(code, exception.message ?: exception.toString(), null)
        }
    }

    /**
     * The body sent is a single-entry map, so it is serialized as {"liked":true} or
     * {"liked":false}.
     */
    suspend fun likeComment(postId: String, liked: Boolean,  commentId: String):  NetworkResponse<ResultsResponse<NewCommentModel>> {
        try {
            val requestBody = mapOf(
                "liked" to liked
            )

            // Only this method picks its header from loginModel. With tokenType "Bearer" and
            // accessToken "abc" it sends "Bearer abc". When no login token was parsed it falls
            // back to bearerAuth, which the other methods always use.
            val authToken = if (loginModel?.accessToken == null) {
                bearerAuth
            } else {
                authorization
            }

            val response = service.likeComment(authToken, postId, commentId, requestBody)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }
            }

            val errorBody = response.errorBody()?.string()
            val errorMessage = if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
            val errorData = if (errorBody != null) {
                try {
                    Gson().fromJson(JsonParser.parseString(errorBody), ResultsResponse::class.java)
                } catch (parseException: Exception) {
                    try {
                        parseException.printStackTrace()
                        AppUtils.reportException(parseException)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            } else {
                null
            }

            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorData)
        } catch (exception: Exception) {
            AppUtils.reportException(exception)
            exception.printStackTrace()

            val code = when (exception) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            return error(code, exception.message ?: exception.toString(), null)
        }
    }

    /**
     * Adds a top-level comment to the post. The text and image URL are sent as a two-key map, and
     * the created comment is returned on success.
     */
    suspend fun postComment(postId: String, comment: String, imageUrl: String): NetworkResponse<ResultsResponse<NewCommentModel>> {
        try {
            // Both keys are always present; an empty imageUrl is still sent as an empty string
            // rather than left out.
            val params = mapOf(
                "comment" to comment,
                "imageUrl" to imageUrl
            )

            val response = service.addComment(bearerAuth, postId, params)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }
            }

            val errorBody = response.errorBody()?.string()
            val errorMessage = if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
            val errorData = if (errorBody != null) {
                try {
                    Gson().fromJson(JsonParser.parseString(errorBody), ResultsResponse::class.java)
                } catch (parseException: Exception) {
                    try {
                        parseException.printStackTrace()
                        AppUtils.reportException(parseException)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            } else {
                null
            }

            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorData)
        } catch (exception: Exception) {
            AppUtils.reportException(exception)
            exception.printStackTrace()

            val code = when (exception) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            return error(code, exception.message ?: exception.toString(), null)
        }
    }

    /**
     * Like postComment, but the request goes to replyToComment with both the post id and the
     * parent comment id.
     */
    suspend fun postReply(postId: String, commentId: String,  comment: String, imageUrl: String): NetworkResponse<ResultsResponse<NewCommentModel>> {
        try {
            val params = mapOf(
                "comment" to comment,
                "imageUrl" to imageUrl
            )

            // Uses bearerAuth, not the loginModel-based header chosen in likeComment.
            val response = service.replyToComment(bearerAuth, postId, commentId, params)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }
            }

            val errorBody = response.errorBody()?.string()
            val errorMessage = if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
            val errorData = if (errorBody != null) {
                try {
                    Gson().fromJson(JsonParser.parseString(errorBody), ResultsResponse::class.java)
                } catch (parseException: Exception) {
                    try {
                        parseException.printStackTrace()
                        AppUtils.reportException(parseException)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            } else {
                null
            }

            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorData)
        } catch (exception: Exception) {
            AppUtils.reportException(exception)
            exception.printStackTrace()

            val code = when (exception) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            return error(code, exception.message ?: exception.toString(), null)
        }
    }

    /**
     * Deletes one comment and returns DeleteResponse instead of a ResultsResponse wrapper, so
     * success and error data share that type.
     */
    suspend fun deleteComment(postId: String, commentId: String): NetworkResponse<DeleteResponse> {
        try {
            val response = service.deleteComment(bearerAuth, postId, commentId)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200)
                }
            }

            val errorBody = response.errorBody()?.string()
            val errorMessage = if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
            val errorData = if (errorBody != null) {
                try {
                    // Error data is parsed as DeleteResponse to match the return type; otherwise
                    // the steps are the same as in the other methods.
                    Gson().fromJson(JsonParser.parseString(errorBody), DeleteResponse::class.java)
                } catch (parseException: Exception) {
                    try {
                        parseException.printStackTrace()
                        AppUtils.reportException(parseException)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            } else {
                null
            }

            // The message rule is the same as in the other methods: the JSON "message" field
            // first, then "<code> <reason>".
            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorData)
        } catch (exception: Exception) {
            AppUtils.reportException(exception)
            exception.printStackTrace()

            // A network failure before any response gets the same 700, 701 or 702 mapping as the
            // other calls, so callers can handle all six methods alike.
            val code = when (exception) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }

            return error(code, exception.message ?: exception.toString(), null)
        }
    }
}
