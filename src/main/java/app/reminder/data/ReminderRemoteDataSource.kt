/*
 * Wraps the reminder endpoints of ApiService in suspend calls that catch any Exception and return
 * a NetworkResponse instead. Auth headers are built once, at construction, from the stored "TOKEN"
 * preference, which is read both as a LoginModel and as a TokenModel, so an existing instance does
 * not see a token saved later. Each public call picks a header, calls the service and hands the
 * Retrofit Response to toNetworkResponse, while thrown exceptions go to exceptionResult. Both
 * produce error results through the error method inherited from ResultFactory.
 */
package app.reminder.data

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.LoginModel
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResponseResult
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.medical.model.NewReminderModel
import com.torvavik.screens.reminder.model.Record
import networking.NetworkResponse
import retrofit2.Response
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class ReminderRemoteDataSource(
    private val service: ApiService,
    private val sharedPrefManager: SharedPrefs
) : ResultFactory() {

    /**
     * Null when the preference is missing, blank or fails to parse.
     */
    private val loginModel: LoginModel? = run {
        val token = sharedPrefManager.prefs.getString("TOKEN", null)
        parseJson<LoginModel>(token)
    }

    /**
     * Built even when loginModel is null, but setReminder and updateReminderLatest only use it
     * when its accessToken is non-null.
     */
    private val loginAuthHeader: String = "${loginModel?.tokenType} ${loginModel?.accessToken}"

    /**
     * The same stored string, read as a TokenModel; only its accessToken goes into the header.
     */
    private val bearerAuthHeader: String = run {
        val tokenModel = parseJson<TokenModel>(sharedPrefManager.prefs.getString("TOKEN", null))
        "Bearer ${tokenModel?.accessToken}"
    }

    /**
     * Always sends the bearer header, whatever loginModel holds.
     */
    suspend fun getAllRemindersPetwise(petId: String): NetworkResponse<ResultsResponse<List<NewReminderModel>>> {
        return try {
            toNetworkResponse(service.getPetReminders(petId, bearerAuthHeader))
        } catch (e: Exception) {
            exceptionResult(e)
        }
    }

    suspend fun setReminder(body: JsonObject): NetworkResponse<ResponseResult<JsonObject>> {
        return try {
            // Uses the login header only when the stored login has an access token, and the bearer
            // header otherwise.
            val authHeader = if (loginModel?.accessToken != null) loginAuthHeader else bearerAuthHeader
            toNetworkResponse(service.createReminder(body, authHeader))
        } catch (e: Exception) {
            exceptionResult(e)
        }
    }

    suspend fun updateReminderLatest(
        reminderId: String, body: JsonObject, isSingle: Boolean
    ): NetworkResponse<ResultsResponse<Record>> {
        return try {
            val authHeader = if (loginModel?.accessToken == null) bearerAuthHeader else loginAuthHeader
            // isSingle selects the single-reminder endpoint; otherwise updateReminder is called.
            val response = if (!isSingle) {
                service.updateReminder(body, authHeader, reminderId)
            } else {
                service.updateSingleReminder(body, authHeader, reminderId)
            }
            toNetworkResponse(response)
        } catch (e: Exception) {
            exceptionResult(e)
        }
    }

    suspend fun deleteReminder(reminderId: String, isSingle: Boolean): NetworkResponse<ResultsResponse<JsonObject>> {
        return try {
            val response = if (loginModel?.accessToken != null) {
                // isSingle chooses between deleteSingleReminder and deleteReminder; every branch
                // here sends bearerAuthHeader.
                if (!isSingle) {
                    service.deleteReminder(bearerAuthHeader, reminderId)
                } else {
                    service.deleteSingleReminder(bearerAuthHeader, reminderId)
                }
            } else {
                if (!isSingle) {
                    service.deleteReminder(bearerAuthHeader, reminderId)
                } else {
                    service.deleteSingleReminder(bearerAuthHeader, reminderId)
                }
            }
            toNetworkResponse(response)
        } catch (e: Exception) {
            exceptionResult(e)
        }
    }

    private inline fun <reified T> toNetworkResponse(response: Response<T>): NetworkResponse<T> {
        // Success needs both isSuccessful and a non-null body; anything else, an empty body included, goes
        // down the error path.
        if (response.isSuccessful && response.body() != null) {
            // Success is always reported with code 200, whatever 2xx code the server returned.
            return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
        }
        val responseErrorBody = response.errorBody()?.string()
        // A non-JSON body or one with no "message" key gives no message, so the code and reason
        // are used instead.
        val message = responseErrorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
        // The error body is also parsed as T, giving null when it is blank or does not parse.
        val errorObj = responseErrorBody?.let { parseJson<T>(it) }
        // For example, a 404 whose body is {"message":"Not found"} yields "Not found", while a 404
        // with an HTML body and reason phrase "Not Found" yields "404 Not Found".
        return error(response.code(), message ?: "${response.code()} ${response.message()}", errorObj)
    }

    /**
     * Reports and logs the exception, then maps it to a local code with no error object.
     */
    private fun <T> exceptionResult(e: Exception): NetworkResponse<T> {
        AppUtils.reportException(e)
        e.printStackTrace()
        // Local error codes: connection failure, timeout, anything else
        val errorCode = when (e) {
            is ConnectException -> 700
            is SocketTimeoutException -> 701
            else -> 702
        }
        // When the exception has no message, its toString text is used instead.
        return error(errorCode, e.message ?: e.toString(), null)
    }

    /**
     * Returns null for null or blank input; parse failures are logged, reported and also return
     * null.
     */
    private inline fun <reified T> parseJson(string: String?): T? {
        if (string.isNullOrBlank()) {
            return null
        }
        return try {
            Gson().fromJson(JsonParser.parseString(string), T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            null
        }
    }
}
