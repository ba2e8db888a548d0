/*
 * Wraps ApiService calls for the learn screens and turns each reply into a NetworkResponse. When
 * an instance is built, it reads a stored token and user from SharedPrefs as JSON once. The token
 * builds the authorization header, and the user id goes into query parameters or request bodies.
 * Each suspend method calls one endpoint and returns SUCCESS with the body and code 200. Any other
 * reply goes through the inherited error(...) with the HTTP code, a message and, for most methods,
 * the error body parsed by Gson. Thrown exceptions are reported and mapped to local codes, so no
 * method lets an exception escape its try.
 */
package com.torvavik.screens.learn

import app.api.ApiService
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
import java.net.ConnectException
import java.net.SocketTimeoutException
import networking.NetworkResponse
import org.json.JSONObject

/**
 * Both stored values are read only while the instance is built, so changes to the "TOKEN" or
 * "USER" prefs afterwards are not seen until a new instance is made.
 */
class LearnDataSource(
    private val service: ApiService,
    private val sharedPrefManager: SharedPrefs
) : ResultFactory() {

    /**
     * A missing key, a blank value or JSON that Gson cannot map all give null. A parse failure is
     * printed and reported rather than thrown, so bad stored data cannot stop the instance from
     * being built.
     */
    private val token: TokenModel? =
        sharedPrefManager.prefs.getString("TOKEN", null).let {
            // getString defaults to null for a missing key, and isNullOrBlank also catches
            // whitespace-only values, so only non-blank text reaches the parser.
            if (it.isNullOrBlank()) null else try {
                Gson().fromJson(JsonParser.parseString(it), TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace();AppUtils.reportException(e); null
            }
        }
    /**
     * Parsed the same way as the token. A null user makes the methods send the empty string or a
     * JSON null in place of the user id, as each one chooses.
     */
    private val user: NewUserModel? =
        sharedPrefManager.prefs.getString("USER", null).let {
            if (it.isNullOrBlank()) null else try {
                Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace();AppUtils.reportException(e); null
            }
        }
    /**
     * Formed once as "<tokenType> <accessToken>" and passed unchanged to every call. With a null
     * token or null fields, Kotlin interpolation inserts the text null for each missing part.
     */
    private val authHeader: String = "${token?.tokenType} ${token?.accessToken}"

    /**
     * Fetches the learn home data for the stored user, sending the empty string as userId when no
     * user is stored.
     */
    suspend fun getLearnHome(): NetworkResponse<ResultsResponse<LearnHomeModel>> {
        return try {
            val response = service.getLearnHome(
                authHeader, userId = user?.id ?: ""
            )
            // Success needs both a successful status and a non-null body. A 2xx reply with no body
            // falls through to the error path and keeps its own 2xx code.
            if (response.isSuccessful) {
                // The code is always reported as 200 here, whatever the actual 2xx status was. For
                // example, a 201 reply with a body still yields 200.
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            // The error body is read into a string once and kept, because it is used twice below,
            // and OkHttp's string() consumes the body stream. For example, 404 with
            // {"message":"Not found"} gives the message "Not found", while 404 with plain text
            // gives "404 " followed by the status text.
            val errMsg = response.errorBody()?.string()
            // If the error body is not JSON or lacks a "message" key, the status line is the message.
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            // Maps transport failures to local codes: 700 when the connection could not be made,
            // 701 on socket timeout, 702 for anything else.
            // The message falls back to toString() when the exception has none.
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Searches learn content with the query string. The 100 and 0 are passed positionally as fixed
     * values, and user?.id is passed as is, so it may be null instead of falling back to the empty
     * string.
     */
    suspend fun getLearSearch(query: String): NetworkResponse<ResultsResponse<LearnHomeModel>> {
        return try {
            val response = service.searchLearn(
                authHeader, 100, 0, query, user?.id
            )
            // Same success rule as getLearnHome: a non-null body is required, and the result
            // always carries code 200.
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            // The message comes from the error body's "message" key when it is there. Otherwise it
            // is the HTTP code and status text. The error body is also parsed as a raw
            // ResultsResponse, which is null when parsing fails.
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            // Same transport mapping as getLearnHome: 700 for ConnectException, 701 for
            // SocketTimeoutException and 702 for any other exception.
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Lists the blog tags. This is the only fetch here that sends no user id, only the auth
     * header.
     */
    suspend fun getAllLearnBlogTags(): NetworkResponse<ResultsResponse<ArrayList<LearnBlogTagModel>>> {
        return try {
            val response = service.getBlogTags(authHeader)
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Fetches one learn category by id for the stored user, with the empty string as the user id
     * when none is stored.
     */
    suspend fun getLearnCategoryById(categoryId: String): NetworkResponse<ResultsResponse<LearnCategoriesModel>> {
        return try {
            val response = service.getLearnCategory(
                authHeader, userId = user?.id ?: "", categoryId = categoryId
            )
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Fetches one course by id for the stored user, with the same empty-string fallback for the
     * user id.
     */
    suspend fun getLearnCoursesById(courseId: String): NetworkResponse<ResultsResponse<LearnCoursesModel>> {
        return try {
            val response = service.getLearnCourse(
                authHeader, userId = user?.id ?: "", courseId = courseId
            )
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Sends a quiz score as a JSON body of quizId, userId and score. A missing user becomes the
     * empty string here.
     */
    suspend fun patchQuizScore(quizId: String,score:Int): NetworkResponse<Unit> {
        return try {
            val bodyObj = JsonObject()
            bodyObj.addProperty("quizId", quizId)
            bodyObj.addProperty("userId", user?.id ?: "")
            // The score is added as a JSON number, not a string.
            bodyObj.addProperty("score", score)
            val response = service.submitQuizScore(
                authHeader, bodyObj
            )
            // The expected body type is Unit, so success still depends on Retrofit giving a
            // non-null body.
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), Unit::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Marks a course task as taken for the stored user. The body always carries taken = true, so
     * this method cannot clear the flag.
     */
    suspend fun patchCourseTaskStatus(taskId: String): NetworkResponse<ResultsResponse<Unit>> {
        return try {
            val bodyObj = JsonObject()
            bodyObj.addProperty("userId", user?.id ?: "")
            bodyObj.addProperty("taskId", taskId)
            bodyObj.addProperty("taken", true)
            // The JsonObject is sent as the request body, and its keys must match what the
            // endpoint reads.
            val response = service.markTaskTaken(
                authHeader, bodyObj
            )
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Marks a chapter completed. The chapterId goes as a named argument to the service, and the
     * courseId goes in the body.
     */
    suspend fun patchChapterCompleted(chapterId: String,courseId: String): NetworkResponse<DeleteResponse> {
        return try {
            val bodyObj = JsonObject()
            // There is no empty-string fallback here. With no stored user, Gson's addProperty
            // stores JSON null under userId.
            bodyObj.addProperty("userId", user?.id)
            bodyObj.addProperty("courseId", courseId)
            val response = service.markChapterCompleted(
                authHeader, chapterId = chapterId, bodyObj
            )
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            // The error body is parsed as DeleteResponse, matching this method's success type.
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), DeleteResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Lists the blogs saved by the stored user, with the empty string as the user id when none is
     * stored.
     */
    suspend fun getSavedLearnBlogs(): NetworkResponse<ResultsResponse<ArrayList<LearnBlogsModel>>> {
        return try {
            val response = service.getSavedBlogs(
                authHeader, userId = user?.id ?: ""
            )
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Sets the saved state of a blog. The isSaved value is passed through as given, so one call
     * can either save or unsave.
     */
    suspend fun bookmarkLearnBlog(blogId: String, isSaved: Boolean): NetworkResponse<DeleteResponse> {
        return try {
            val bodyObj = JsonObject()
            // With no stored user, userId becomes JSON null here as well, not the empty string.
            bodyObj.addProperty("userId", user?.id )
            bodyObj.addProperty("blogId", blogId)
            bodyObj.addProperty("isSaved", isSaved)
            val response = service.saveBlog(
                authHeader, bodyObj
            )
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), DeleteResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Marks a blog as read for the stored user. The body always carries isRead = true, so the read
     * state is never cleared by this method.
     */
    suspend fun readLearnBlogs(blogId: String): NetworkResponse<DeleteResponse> {
        return try {
            val bodyObj = JsonObject()
            bodyObj.addProperty("userId", user?.id )
            bodyObj.addProperty("blogId", blogId)
            // The flag is a JSON boolean, not a string.
            bodyObj.addProperty("isRead", true)
            val response = service.markBlogRead(
                authHeader, bodyObj
            )
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}",
                errMsg?.let { try { Gson().fromJson(JsonParser.parseString(it), DeleteResponse::class.java) } catch (e: Exception) { e.printStackTrace();AppUtils.reportException(e); null } })
        } catch (e: Exception) {
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /** A page of a learn category's posts (slug), or of the trending ones when the slug is blank. */
    suspend fun getLearnReels(slug: String, limit: Int, page: Int): NetworkResponse<ResultsResponse<List<ReelsDataModel>>> {
        return try {
            // isBlank also treats whitespace-only slugs as blank. For example, "  " picks the
            // trending endpoint, and any other slug goes to the category endpoint with the same
            // limit and page.
            val response = if (slug.isBlank()) service.getTrendingLearnReels(authHeader, limit, page)
            else service.getLearnReels(authHeader, slug, limit, page)
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            // Unlike the methods above, the error body is not parsed here. Only the message is
            // pulled from it, and the third argument is always null.
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}", null)
        } catch (e: Exception) {
            // Transport failures map to 700, 701 or 702 as in getLearnHome.
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Fetches one learn post by id. No user id is sent, and the error body is used only for the
     * message.
     */
    suspend fun getLearnPost(postId: String): NetworkResponse<ResultsResponse<ReelsDataModel>> {
        return try {
            val response = service.getLearnPost(authHeader, postId)
            if (response.isSuccessful) {
                response.body()?.let { return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null,200) }
            }
            val errMsg = response.errorBody()?.string()
            // The message falls back to the HTTP code and status text when the body has no
            // readable "message" key.
            error(response.code(), errMsg?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                ?: "${response.code()} ${response.message()}", null)
        } catch (e: Exception) {
            // Same exception mapping as the other methods. The exception's message is used, or its
            // toString() when the message is null.
            AppUtils.reportException(e);e.printStackTrace();error(
                if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702,
                e.message ?: e.toString(), null
            )
        }
    }
}
