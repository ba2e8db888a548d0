/*
 * Sends user profile updates and account deletion through ApiService and turns each reply into a
 * NetworkResponse. Every request carries a header string built once, at construction, from the
 * token JSON stored under "TOKEN", so a token saved later is not seen by this instance.
 * updateMobileUser is the only call that can use a caller-supplied token instead. The user id for
 * updateUserProperties and deleteUserAccount comes from the user JSON under "USER", which is
 * parsed on first use and then cached. All four calls follow one pattern: a successful response
 * with a body becomes SUCCESS, and anything else goes to the inherited error builder.
 */
package app.posts

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.util4.toJsonObject
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.model.user.UpdateUserModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class UserDataSource(private val apiService: ApiService, sharedPrefManager: SharedPrefs) : ResultFactory() {

    /**
     * Parsed only on first access and kept for the object's lifetime. A missing, blank or
     * malformed "USER" entry gives null, and parse errors are reported instead of thrown.
     */
    private val userModel by lazy {
        var model: NewUserModel? = null
        val userString = sharedPrefManager.prefs.getString("USER", null)
        if (!userString.isNullOrBlank()) {
            try {
                val jsonElement: JsonElement = JsonParser.parseString(userString)
                model = Gson().fromJson(jsonElement, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        return@lazy model
    }

    // Built once from the stored token when the data source is created
    private val authHeader: String = run {
        // A missing, blank or malformed "TOKEN" entry leaves this null, and parse errors are
        // reported instead of thrown.
        var token: TokenModel? = null
        val tokenString = sharedPrefManager.prefs.getString("TOKEN", null)
        if (!tokenString.isNullOrBlank()) {
            try {
                val jsonElement: JsonElement = JsonParser.parseString(tokenString)
                token = Gson().fromJson(jsonElement, TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        // Only the first letter of the token type is upper-cased. For example, token type bearer
        // with access token abc gives the header Bearer abc.
        var tokenType = token?.tokenType
        if (token != null && tokenType != null) {
            tokenType = Character.toUpperCase(tokenType[0]) + tokenType.substring(1)
        }
        return@run "$tokenType ${token?.accessToken}"
    }

    suspend fun updateUser(model: UpdateUserModel) : NetworkResponse<ResultsResponse<NewUserModel>>{
        return try {
            // The model's id is sent both as the path argument and inside the body.
            val response = apiService.updateUserProfile(authHeader, model.id, model)
            // A successful status with a null body does not return here. It falls through to the
            // error path below.
            if (response.isSuccessful) {
                response.body()?.let {
                    // The reported code is 200 for every success, whatever 2xx code the server
                    // actually sent.
                    return@updateUser NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            // The error body is read into a string once, because a Retrofit/OkHttp response body
            // can only be consumed once. Both the message lookup and the Gson parse reuse this
            // copy.
            val errorString = response.errorBody()?.string()
            // Null if the body is not JSON or has no "message".
            val errorMessage = errorString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            var errorModel: ResultsResponse<NewUserModel>? = null
            if (errorString != null) {
                try {
                    val jsonElement: JsonElement = JsonParser.parseString(errorString)
                    errorModel = Gson().fromJson(jsonElement, ResultsResponse::class.java) as ResultsResponse<NewUserModel>?
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                }
            }
            // When the body has no readable "message", the code and the HTTP reason phrase are
            // used instead, for example "404 Not Found". The parsed errorModel, which may be null,
            // is passed along with it.
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorModel)
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            // Any exception, including one thrown by the API call itself, is mapped to a code
            // outside the HTTP status range: a connection failure gives 700, a timeout gives 701
            // and anything else gives 702.
            val exception = when (ex) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(exception, ex.message ?: ex.toString(), null)
        }
    }

    suspend fun updateUserProperties(properties: Map<String, Any>) : NetworkResponse<ResultsResponse<NewUserModel>>{
        return try {
            // The id comes from the cached stored user, not from the caller, and the property map
            // passes through toJsonObject to form the request body.
            val response = apiService.updateUser(authHeader,  userModel?.id ?: "", toJsonObject(properties))
            if (response.isSuccessful) {
                response.body()?.let {
                    return@updateUserProperties NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorString = response.errorBody()?.string()
            val errorMessage = errorString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            var errorModel: ResultsResponse<NewUserModel>? = null
            if (errorString != null) {
                try {
                    val jsonElement: JsonElement = JsonParser.parseString(errorString)
                    errorModel = Gson().fromJson(jsonElement, ResultsResponse::class.java) as ResultsResponse<NewUserModel>?
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorModel)
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            val exception = when (ex) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(exception, ex.message ?: ex.toString(), null)
        }
    }

    /**
     * Unlike the other calls, the caller supplies the user id, and a non-null token replaces the
     * constructor-built header for this request only.
     */
    suspend fun updateMobileUser(userId: String, properties: Map<String, Any>, token: TokenModel?) : NetworkResponse<ResultsResponse<NewUserModel>>{
        return try {
            var tokenType = authHeader
            var tt = token.toString()

            // With a token, the header is rebuilt with the same first-letter capitalization used
            // for authHeader. With a null token, authHeader is used unchanged.
            if (token != null) {
                val tk = token.tokenType?.let { Character.toUpperCase(it[0]) + it.substring(1) }
                tokenType = "$tk ${token.accessToken}"
            }

            val response = apiService.updateUser(tokenType, userId, toJsonObject(properties))
            if (response.isSuccessful) {
                response.body()?.let {
                    return@updateMobileUser NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorString = response.errorBody()?.string()
            val errorMessage = errorString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            var errorModel: ResultsResponse<NewUserModel>? = null
            if (errorString != null) {
                try {
                    val jsonElement: JsonElement = JsonParser.parseString(errorString)
                    errorModel = Gson().fromJson(jsonElement, ResultsResponse::class.java) as ResultsResponse<NewUserModel>?
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorModel)
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            val exception = when (ex) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(exception, ex.message ?: ex.toString(), null)
        }
    }

    /**
     * Deletes the account of the user stored under "USER", using the same header, success rule and
     * exception codes as the update calls.
     */
    suspend fun deleteUserAccount() : NetworkResponse<DeleteResponse>{
        return try {
            val response = apiService.deleteUser(authHeader, userModel?.id ?: "")
            if (response.isSuccessful) {
                response.body()?.let {
                    return@deleteUserAccount NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
                }
            }
            val errorString = response.errorBody()?.string()
            val errorMessage = errorString?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            // Here the error body is parsed as DeleteResponse, matching the success type, instead
            // of as ResultsResponse.
            var errorModel: DeleteResponse? = null
            if (errorString != null) {
                try {
                    val jsonElement: JsonElement = JsonParser.parseString(errorString)
                    errorModel = Gson().fromJson(jsonElement, DeleteResponse::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                }
            }
            error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorModel)
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            val exception = when (ex) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            error(exception, ex.message ?: ex.toString(), null)
        }
    }

}
