/*
 * Wraps the health-record endpoints of ApiService in calls that catch exceptions and return a
 * NetworkResponse instead of throwing. The init block reads a saved token from shared preferences
 * once and builds the authorization header that all four request methods reuse. deleteMedical,
 * getHealthRecords and postRecord follow the same path. A successful call with a body becomes a
 * SUCCESS result with status 200. Any other reply has its error body's message and parsed object
 * handed to the inherited error builder. Thrown exceptions map to the local status codes 700, 701
 * or 702. getUploadUrl skips the error-body parsing.
 */
package medical.data

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonObject as s_2
import com.torvavik.model.TokenModel
import com.torvavik.model.health.HealthRecordModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class MedicalRemoteDataSource(private val service: ApiService, sharedPrefManager: SharedPrefs) :
    ResultFactory() {
    /**
     * The header value is fixed at construction, so a token saved after this instance is built is
     * not picked up.
     */
    private val authorization: String

    init {
        val sharedPrefs = sharedPrefManager.prefs
        // The token is stored as a JSON string under TOKEN, and a missing or blank value leaves
        // tokenModel null.
        val tokenStr = sharedPrefs.getString("TOKEN", null)
        var tokenModel: TokenModel? = null
        if (!tokenStr.isNullOrBlank()) {
            try {
                val je: JsonElement = JsonParser.parseString(tokenStr)
                val gson: Gson = Gson()
                tokenModel = gson.fromJson(je, TokenModel::class.java)
            } catch (ex: java.lang.Exception) {
                // Malformed JSON is reported and swallowed, so construction still completes, just
                // without a token.
                ex.printStackTrace()
                AppUtils.reportException(ex)
            }
        }
        val tokenType = tokenModel?.tokenType
        // Capitalizes the first letter of the token type, e.g. "bearer" -> "Bearer"
        val prefix = if (tokenType != null) tokenType[0].uppercaseChar() + tokenType.substring(1) else null
        // With no parsed token, both template parts are null and the header reads "null null".
        // With tokenType "bearer" and accessToken "abc", it reads "Bearer abc".
        authorization = "$prefix ${tokenModel?.accessToken}"
    }

    /**
     * Returns SUCCESS only when the call succeeds and the body is non-null. A successful call with
     * an empty body falls through to the error branch with its real status code.
     */
    suspend fun deleteMedical(
        medicalId: String,
        recordId: String
    ): NetworkResponse<DeleteResponse> {
        var nullResponse: NetworkResponse<DeleteResponse>
        try {
            val response = service.deleteHealthRecord(authorization, medicalId, recordId)
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    // Status is written as 200 here even if the server returned another 2xx code.
                    nullResponse = NetworkResponse(NetworkResponse.ResponseType.SUCCESS, data, null, 200)
                    return nullResponse
                }
            }
            // The error body can be read only once, so it is kept as a string and reused by both
            // parses below.
            val errorJson = response.errorBody()?.string()
            // Takes the top-level "message" field. A non-JSON body or a missing field yields null,
            // and the fallback at the error call is used instead, e.g. "404 Not Found".
            val errorMessage = if (errorJson != null) runCatching { JSONObject(errorJson).getString("message") }.getOrNull() else null
            val errorData = if (errorJson != null) {
                try {
                    // Parses the same body into DeleteResponse so callers get the server's
                    // structured error, and any parse failure leaves it null.
                    Gson().fromJson(JsonParser.parseString(errorJson), DeleteResponse::class.java)
                } catch (ex: java.lang.Exception) {
                    try {
                        ex.printStackTrace()
                        AppUtils.reportException(ex)
                    } catch (ignored: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                    null
                }
            } else {
                null
            }
            // Hands the status, message and parsed body to the error builder inherited from
            // ResultFactory.
            nullResponse = error(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                errorData
            )
        } catch (e: java.lang.Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            // Transport failures get local codes outside the HTTP range: 700 for ConnectException,
            // 701 for SocketTimeoutException, 702 for anything else.
            val status = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            // The message falls back to toString when the exception carries none, so it is never
            // null.
            nullResponse = error(status, e.message ?: e.toString(), null)
        }
        return nullResponse
    }

    /**
     * Lists one pet's health records, with the same success, error-body and exception handling as
     * deleteMedical.
     */
    suspend fun getHealthRecords(petId: String): NetworkResponse<ResultsResponse<List<HealthRecordModel>>> {
        var nullResponse: NetworkResponse<ResultsResponse<List<HealthRecordModel>>>
        try {
            val response = service.getHealthRecords(authorization, petId)
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    nullResponse = NetworkResponse(NetworkResponse.ResponseType.SUCCESS, data, null, 200)
                    return nullResponse
                }
            }
            val errorJson = response.errorBody()?.string()
            val errorMessage = if (errorJson != null) runCatching { JSONObject(errorJson).getString("message") }.getOrNull() else null
            val errorData = if (errorJson != null) {
                try {
                    // Parsed with the raw ResultsResponse class, since a generic type argument
                    // cannot be named through ::class.
                    Gson().fromJson(JsonParser.parseString(errorJson), ResultsResponse::class.java)
                } catch (ex: java.lang.Exception) {
                    try {
                        ex.printStackTrace()
                        AppUtils.reportException(ex)
                    } catch (ignored: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                    null
                }
            } else {
                null
            }
            nullResponse =
                error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorData)
        } catch (e: java.lang.Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            val status = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            nullResponse = error(status, e.message ?: e.toString(), null)
        }
        return nullResponse
    }

    /**
     * Adds a record under the given medical id, sending fileUrl and petId as a two-entry string
     * map. The reply payload stays an untyped JSON object.
     */
    suspend fun postRecord(medicalId: String, fileUrl: String, petId: String): NetworkResponse<ResultsResponse<s_2>> {
        val map = mapOf<String, String>(
            "fileUrl" to fileUrl,
            "petId" to petId
        )
        var nullResponse: NetworkResponse<ResultsResponse<s_2>>
        try {
            val response = service.addHealthRecord(authorization, medicalId, map)
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    nullResponse = NetworkResponse(NetworkResponse.ResponseType.SUCCESS, data, null, 200)
                    return nullResponse
                }
            }
            val errorJson = response.errorBody()?.string()
            val errorMessage = if (errorJson != null) runCatching { JSONObject(errorJson).getString("message") }.getOrNull() else null
            val errorData = if (errorJson != null) {
                try {
                    Gson().fromJson(JsonParser.parseString(errorJson), ResultsResponse::class.java)
                } catch (ex: java.lang.Exception) {
                    try {
                        ex.printStackTrace()
                        AppUtils.reportException(ex)
                    } catch (ignored: java.lang.Exception) {
                        // failures while reporting are ignored
                    }
                    null
                }
            } else {
                null
            }
            nullResponse =
                error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorData)
        } catch (e: java.lang.Exception) {
            AppUtils.reportException(e)
            e.printStackTrace()
            val status = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            nullResponse = error(status, e.message ?: e.toString(), null)
        }
        return nullResponse
    }

    /** A pre-signed URL to upload a file of the given asset category to. */
    suspend fun getUploadUrl(assetCategory: String): NetworkResponse<ResultsResponse<String>> =
        try {
            // Unlike the other calls, the error body is not read, so the message is always the
            // status code and reason, e.g. "500 Internal Server Error".
            val response = service.getAssetUploadUrl(authorization, assetCategory)
            val data = response.body()
            if (response.isSuccessful && data != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, data, null, 200)
            else error(response.code(), "${response.code()} ${response.message()}", null)
        } catch (e: java.lang.Exception) {
            // Uses the same exception-to-status mapping as the other methods: 700, 701, otherwise
            // 702.
            error(if (e is ConnectException) 700 else if (e is SocketTimeoutException) 701 else 702, e.message ?: e.toString(), null)
        }
}
