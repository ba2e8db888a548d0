/*
 * Wraps the post, poll, reel, blog, presigned-URL and media-upload endpoints of ApiService so that
 * each call returns a NetworkResponse instead of throwing. Each method calls one endpoint. If the
 * status is 2xx with a body, it returns SUCCESS. Otherwise it reads the error body once, takes a
 * "message" field and a Gson parse from it, and hands both with the status code to the inherited
 * error builder. Exceptions are reported and turned into an error result whose code depends on the
 * exception type. The only shared state is authHeader, which is fixed at construction and passed
 * by every call except uploadMedia.
 */
package app.datasource

import app.api.ApiService
import app.api.ResultFactory
import app.hooks.RequestHooks
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.feed.CreatePostModel
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.lanvaro.model.PollDetailModel
import com.torvavik.screens.learn.ReelsDataModel
import networking.NetworkResponse
import okhttp3.RequestBody
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Extends ResultFactory, whose error(...) builds every failure result returned below.
 * sharedPrefManager is only read during init and is not kept as a field.
 */
class PostDataSource(private val service: ApiService, sharedPrefManager: SharedPrefs) :
    ResultFactory() {
    /**
     * Set once in init, so a token saved to prefs after this object is built is not used until a
     * new PostDataSource is created.
     */
    private val authHeader: String

    init {
        // A missing or blank "TOKEN" entry skips parsing and leaves tokenModel null; otherwise the
        // stored string is parsed as JSON into TokenModel.
        val tokenModel: TokenModel? = sharedPrefManager.prefs.getString("TOKEN", null)
            ?.takeIf { it.isNotBlank() }?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        TokenModel::class.java
                    )
                } catch (e: java.lang.Exception) {
                    // Malformed token JSON is logged and reported but not rethrown, so
                    // construction still completes with a null tokenModel.
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }
            }
        // Joins type and token with one space, e.g. tokenType "Bearer" and accessToken "abc" give
        // "Bearer abc".
        authHeader = "${tokenModel?.tokenType} ${tokenModel?.accessToken}"
    }

    /**
     * Sends {"bookmarked": bookmark} for postId and returns the PostModel from the reply wrapped
     * in ResultsResponse.
     */
    suspend fun bookmarkPost(
        postId: String, bookmark: Boolean
    ): NetworkResponse<ResultsResponse<PostModel>> {
        // Everything from building the body to parsing the error sits in this try, so no exception
        // leaves the method.
        try {
            val body = mapOf("bookmarked" to bookmark)
            // RequestHooks.onRequest runs before the network call; getPostId is the only other
            // method here that calls it.
            RequestHooks.onRequest()
            RequestHooks.onRequest()
            val response = service.bookmarkPost(
                authHeader, postId, body
            )
            // SUCCESS needs both a 2xx status and a non-null body. The result is tagged 200
            // whatever 2xx code arrived. A successful response with a null body falls through to
            // the error path below.
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            // The error body can be consumed only once, so it is read into a string here, and that
            // one string feeds both the message lookup and the Gson parse.
            val errorBody = response.errorBody()?.string()
            // A body that is not a JSON object or has no "message" key gives a null message.
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            // Parsed as a raw ResultsResponse. A parse failure yields null rather than an
            // exception, so a non-JSON error page still produces an error result.
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    // Reporting has its own try so that a failure while logging cannot escape this
                    // fallback and skip the error result.
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            }
            // The message falls back to the status line, e.g. code 404 with reason "Not Found" and
            // no JSON message gives "404 Not Found".
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            // Any exception from the call or from reading the error body lands here, is reported,
            // and becomes an error result with no parsed body.
            AppUtils.reportException(e)
            e.printStackTrace()
            // The exception type picks a code outside the three-digit HTTP status range, so
            // callers can tell transport failures from server replies: ConnectException gives 700,
            // SocketTimeoutException gives 701, anything else gives 702.
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Sends createPostModel as the request body and returns the created PostModel, with the same
     * success and error sequence as bookmarkPost.
     */
    suspend fun createPost(createPostModel: CreatePostModel):
            NetworkResponse<ResultsResponse<PostModel>> {
        try {
            // No RequestHooks call precedes this request, unlike bookmarkPost.
            val response = service.createPost(
                authHeader, createPostModel
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: java.lang.Exception) {
                    }
                    null
                }
            }
            // strError is null when the error body is absent or not JSON; then only the code and
            // message carry information to error().
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Loads a blog entry through the getLearnPost endpoint and returns it as ReelsDataModel, the
     * same payload type getReelById returns.
     */
    suspend fun getBlogById(blogId: String):
            NetworkResponse<ResultsResponse<ReelsDataModel>> {
        try {
            // blogId is passed straight through as the identifier, with no check for blank values.
            val response = service.getLearnPost(
                authHeader, blogId
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            // A failed response with no error body leaves both message and strError null, so the
            // result carries only the code-and-reason fallback.
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            }
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Requests an upload URL for the given path from getAssetUploadUrl; on success the URL string
     * is the payload inside ResultsResponse.
     */
    suspend fun getDpPreSignedUrl(
        path: String
    ): NetworkResponse<ResultsResponse<String>> {
        try {
            // Unlike getPreSignedUrl, this call passes a path along with authHeader.
            val response =
                service.getAssetUploadUrl(authHeader, path)
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: java.lang.Exception) {
                    }
                    null
                }
            }
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Fetches poll details for pollId via getPostPoll and returns PollDetailModel inside
     * ResultsResponse.
     */
    suspend fun getPollById(pollId: String):
            NetworkResponse<ResultsResponse<PollDetailModel>> {
        try {
            // The same endpoint and arguments are used by getPollDataById.
            val response = service.getPostPoll(
                authHeader, pollId
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            }
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Same endpoint, arguments and handling as getPollById, so both give the same kind of result
     * for the same pollId.
     */
    suspend fun getPollDataById(pollId: String):
            NetworkResponse<ResultsResponse<PollDetailModel>> {
        try {
            val response = service.getPostPoll(
                authHeader, pollId
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            }
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Fetches the PostModel for postId through getPublicPost, passing authHeader like the other
     * calls.
     */
    suspend fun getPostId(postId: String): NetworkResponse<ResultsResponse<PostModel>> {
        try {
            // Runs RequestHooks.onRequest before the request, as bookmarkPost does.
            RequestHooks.onRequest()
            RequestHooks.onRequest()
            val response = service.getPublicPost(authHeader, postId)
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            }
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Takes no path, unlike getDpPreSignedUrl. getPostPresignedUrl receives only authHeader, and
     * the URL string comes back inside ResultsResponse.
     */
    suspend fun getPreSignedUrl(): NetworkResponse<ResultsResponse<String>> {
        try {
            val response =
                service.getPostPresignedUrl(authHeader)
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: java.lang.Exception) {
                    }
                    null
                }
            }
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Reads a reel through getPost with reelId as the identifier and returns it as ReelsDataModel.
     */
    suspend fun getReelById(reelId: String):
            NetworkResponse<ResultsResponse<ReelsDataModel>> {
        try {
            val response = service.getPost(authHeader, reelId)
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: java.lang.Exception) {
                    }
                    null
                }
            }
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Sends {"liked": likeStatus} for postId and returns the PostModel from the reply.
     */
    suspend fun likePost(postId: String, likeStatus: Boolean):
            NetworkResponse<ResultsResponse<PostModel>> {
        try {
            // The body map is built inline here rather than in a local as in bookmarkPost; the
            // request carries the same kind of single boolean field.
            val response = service.likePost(
                authHeader, postId, mapOf("liked" to likeStatus)
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: Exception) {
                    }
                    null
                }
            }
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Sends file to preSignedUrl together with preSignedUrlKey. It is the only method here that
     * passes no authHeader, and success carries a Unit payload.
     */
    suspend fun uploadMedia(
        preSignedUrl: String, preSignedUrlKey: String, file: RequestBody
    ): NetworkResponse<Unit> {
        try {
            // The URL comes from the caller, so an empty or expired value only shows up as a
            // failed response or an exception below.
            val response =
                service.uploadFile(
                    preSignedUrl, preSignedUrlKey, file
                )
            // As in the other methods, body() must be non-null for SUCCESS; a 2xx reply without a
            // body goes to error() with the status-line message.
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    // Error JSON is parsed into Unit rather than ResultsResponse, matching this
                    // method's Unit payload type.
                    Gson().fromJson(JsonParser.parseString(it), Unit::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: java.lang.Exception) {
                    }
                    null
                }
            }
            // The resulting failure has the same shape as elsewhere: the HTTP code, the message or
            // the status-line fallback, and strError.
            return error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            return error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }

    /**
     * Sends responseId as the chosen response for pollId via updatePostPoll and returns the
     * PollDetailModel from the reply.
     */
    suspend fun upvotePoll(
        pollId: String, responseId: String
    ): NetworkResponse<ResultsResponse<PollDetailModel>> {
        // Written as a try expression, so the error(...) calls below are the values of the
        // branches. The return inside let still exits the whole function on success.
        return try {
            val response = service.updatePostPoll(
                authHeader, pollId, responseId
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            val strError = errorBody?.let {
                try {
                    Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
                } catch (e: java.lang.Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (ignored: java.lang.Exception) {
                    }
                    null
                }
            }
            // As the last expression of the try branch, this value becomes the method's result for
            // any non-success reply.
            error(
                response.code(),
                message ?: "${response.code()} ${response.message()}",
                strError
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Uses the same exception-to-code mapping as the other methods, here as the value of
            // the catch branch.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString()
            )
        }
    }
}
