/*
 * Requests presigned upload URLs and uploads media through the API, wrapping each reply in a
 * NetworkResponse. The auth header is derived once at construction from the stored token JSON and
 * sent with the two URL requests, while uploadMedia passes no auth header. Every method follows
 * one pattern: a 2xx reply with a body becomes a success, other replies become an error carrying
 * the status code, the JSON "message" or a code-and-status fallback, and a parsed error body.
 * Thrown exceptions become codes 700, 701 or 702 depending on their type.
 */
package app.datasource

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import okhttp3.RequestBody
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class ImageDataSource(private val apiService: ApiService,
                      sharedPrefManager: SharedPrefs) :
    ResultFactory() {

    /**
     * Built once from the "TOKEN" preference; sharedPrefManager is not kept as a field, so the
     * token is never re-read by this instance. A missing, blank or unparseable token still yields
     * a string, because the last let interpolates the possibly null fields.
     */
    private val tokenHeader =
        sharedPrefManager.preferences.getString("TOKEN", null)?.takeIf { it.isNotBlank() }?.let {
            try {
                val element = JsonParser.parseString(it)
                Gson().fromJson(element, TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }.let { "${it?.tokenType} ${it?.accessToken}" }

    /**
     * Chooses the endpoint from petId: a non-empty id such as "p1" goes to getUserUploadUrl with
     * the params map {petId=p1}, while null or "" goes to getAssetUploadUrl with only the file
     * name.
     */
    suspend fun getDpPreSignedUrl(fileName: String, petId: String?): NetworkResponse<ResultsResponse<String>> {
        return try {
            val response =
                if (!petId.isNullOrEmpty()) {
                    val params = mapOf("petId" to petId)
                    apiService.getUserUploadUrl(tokenHeader, fileName, params)
                } else {
                    apiService.getAssetUploadUrl(tokenHeader, fileName)
                }
            // Only a 2xx reply with a non-null body returns early, always tagged 200; a 2xx reply
            // without a body continues into the error path with its real code.
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorResponseBody = response.errorBody()
            // Read once, because reading the body consumes it; the same text feeds the message
            // lookup and the parse below.
            val errorBody = errorResponseBody?.string()
            // A body that is not a JSON object or lacks "message" gives a null message.
            val errorJson = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            var tempResponse: ResultsResponse<*>? = null
            if (errorBody != null) {
                tempResponse = try {
                    val element = JsonParser.parseString(errorBody)
                    Gson().fromJson(
                        element,
                        ResultsResponse::class.java
                    )
                } catch (e: Exception) {
                    // A parse failure is reported and leaves the error body null; the inner catch
                    // also swallows any failure raised while reporting.
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            // Without a "message" field the text is built from the HTTP status, e.g. 500 with
            // "Internal Server Error" gives "500 Internal Server Error".
            error(
                code = response.code(),
                message = errorJson ?: "${response.code()} ${response.message()}",
                body = tempResponse,
            )
        } catch (e: Exception) {
            // Any exception from the request or the handling above lands here; the code is picked
            // by exception type, and the message falls back to toString() when the exception has
            // none.
            AppUtils.reportException(e)
            e.printStackTrace()
            // Client-side codes: 700 connection failed, 701 timeout, 702 any other failure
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
                body = null,
            )
        }
    }

    /**
     * Asks for a presigned URL with only the auth header; handling of replies and exceptions
     * matches getDpPreSignedUrl.
     */
    suspend fun getPreSignedUrl(): NetworkResponse<ResultsResponse<String>> {
        return try {
            val response = apiService.getPostPresignedUrl(tokenHeader)
            if (response.isSuccessful) {
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorResponseBody = response.errorBody()
            val errorBody = errorResponseBody?.string()
            val errorJson = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            var tempResponse: ResultsResponse<*>? = null
            if (errorBody != null) {
                tempResponse = try {
                    val element = JsonParser.parseString(errorBody)
                    Gson().fromJson(
                        element,
                        ResultsResponse::class.java,
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            error(
                code = response.code(),
                message = errorJson ?: "${response.code()} ${response.message()}",
                body = tempResponse,
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Client-side codes: 700 connection failed, 701 timeout, 702 any other failure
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
                body = null,
            )
        }
    }

    /**
     * Sends the body to uploadUrl with the given mediaType; unlike the other methods, no auth
     * header is passed.
     */
    suspend fun uploadMedia(uploadUrl: String, mediaType: String, body: RequestBody): NetworkResponse<Unit> {
        return try {
            val response = apiService.uploadFile(uploadUrl, mediaType, body)
            if (response.isSuccessful) {
                // With Unit as the body type, the early success return depends only on the
                // response body being non-null.
                response.body()?.let {
                    return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorResponseBody = response.errorBody()
            val errorBody = errorResponseBody?.string()
            val errorJson = errorBody?.let {
                runCatching { JSONObject(it).getString("message") }.getOrNull()
            }
            // The error body is parsed as Unit, so none of its fields reach the error beyond the
            // message extracted above.
            var tempResponse: Unit? = null
            if (errorBody != null) {
                tempResponse = try {
                    val element = JsonParser.parseString(errorBody)
                    Gson().fromJson(
                        element,
                        Unit::class.java,
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                        null
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            // Code and message follow the same rules as the URL requests, so callers can treat
            // every failure from this class alike.
            error(
                code = response.code(),
                message = errorJson ?: "${response.code()} ${response.message()}",
                body = tempResponse,
            )
        } catch (e: Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Client-side codes: 700 connection failed, 701 timeout, 702 any other failure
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
                body = null,
            )
        }
    }
}
