/*
 * Sends a prompt to service.askGpt and turns the outcome into a NetworkResponse for three features
 * that differ only in prompt text. Each public method adds a fixed length instruction and a
 * feature sentence ahead of the caller's message and wraps the result as a JSON object with one
 * "prompt" property. It sends that object with authHeader, which is computed once, when the object
 * is built, from the "TOKEN" preference. A reply with a success status and a body becomes SUCCESS,
 * any other reply becomes a ResultFactory error with the server code, and a thrown exception
 * becomes an error with a local code.
 */
package app.chat

import app.api.ApiService
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.api.ResultFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.GPTResponse
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResponseResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType
import org.json.JSONObject

class ChatGPTDataSource constructor(
    private val service: ApiService, sharedPrefManager: SharedPrefs
) : ResultFactory() {
    // "<tokenType> <accessToken>", built even when no token is stored
    private val authHeader = sharedPrefManager.preferences.getString(
        "TOKEN",
        null
    )?.let {
        // A blank stored string counts as missing and yields null without parsing; with a null
        // token the header reads "null null".
        if (it.isNotBlank()) {
            // Malformed token JSON is reported and becomes null, so a bad stored value does not
            // make construction throw.
            try {
                Gson().fromJson(
                    JsonParser.parseString(it), TokenModel::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }
    }.let { tokenModel ->
        "${tokenModel?.tokenType} ${tokenModel?.accessToken}"
    }

    /**
     * The caller's message is appended verbatim at the end, so an empty message still sends the
     * two fixed sentences.
     */
    suspend fun getDogTalkResponse(message: String): NetworkResponse<ResponseResult<GPTResponse>> = try {
        val prompt =
            "Be concise and to the point and keep the response under 2500 characters,"+
                    "Reply in a playful dog persona using ‘dog language’ like barks and thoughts based on this input: $message"

        val body = JsonObject().apply {
            addProperty("prompt", prompt)
        }
        val response = service.askGpt(authHeader, body)
        // A success status with a null body is not treated as success and takes the error path.
        if (response.isSuccessful && response.body() != null) {
            // The stored code is always 200, even when the reply carried another success status
            // such as 201.
            NetworkResponse(ResponseType.SUCCESS, response.body()!!, null, 200)
        } else {
            // The error body is read into a string once, and both parses below reuse that string.
            val errorBody = response.errorBody()?.string()
            // Null when the body is not JSON or has no "message" string, so the fallback message
            // below is used.
            val message = errorBody?.let {
                try { JSONObject(it).getString("message") } catch (e: Exception) { null }
            }
            // Gson maps the same text onto ResponseResult; if it is not valid JSON or does not
            // fit, the failure is reported and the value is null.
            val parsedErrorBody = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        ResponseResult::class.java
                    )
                } catch (e: Exception) {
                    // Reporting has its own try, so a failure while logging still lets this branch
                    // return null.
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
            }
            // The server's "message" field wins; otherwise code 404 with status text Not Found
            // gives "404 Not Found".
            error(
                response.code(), message ?: "${response.code()} ${response.message()}",
                parsedErrorBody
            )
        }
    } catch (e: Exception) {
        // Anything thrown while requesting or building the result is reported and mapped to a
        // local code: ConnectException gives 700, SocketTimeoutException 701, any other exception
        // 702.
        AppUtils.reportException(e)
        e.printStackTrace()
        val code = when (e) {
            is ConnectException -> 700
            is SocketTimeoutException -> 701
            else -> 702
        }
        error(code, e.message ?: e.toString(), null)
    }

    /**
     * Same request and error handling as getDogTalkResponse; only the feature sentence differs.
     */
    suspend fun getRecipeCornerResponse(message: String): NetworkResponse<ResponseResult<GPTResponse>> = try {
        val prompt =
            "Be concise and to the point and keep the response under 2500 characters,"+
                    "Suggest a pet recipe with macros based on age and dietary preferences: $message"

        val body = JsonObject().apply {
            addProperty("prompt", prompt)
        }
        val response = service.askGpt(authHeader, body)
        if (response.isSuccessful && response.body() != null) {
            NetworkResponse(ResponseType.SUCCESS, response.body()!!, null, 200)
        } else {
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let {
                try { JSONObject(it).getString("message") } catch (e: Exception) { null }
            }
            val parsedErrorBody = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        ResponseResult::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
            }
            error(
                response.code(), message ?: "${response.code()} ${response.message()}",
                parsedErrorBody
            )
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        val code = when (e) {
            is ConnectException -> 700
            is SocketTimeoutException -> 701
            else -> 702
        }
        error(code, e.message ?: e.toString(), null)
    }

    /**
     * Same flow again, with the symptom sentence in the prompt.
     */
    suspend fun getSymptomCheckerResponse(message: String): NetworkResponse<ResponseResult<GPTResponse>> = try {
        val prompt =
            "Be concise and to the point and keep the response under 2500 characters,"+
                    "Provide a health summary based on the following symptoms for a pet: $message"

        val body = JsonObject().apply {
            addProperty("prompt", prompt)
        }
        val response = service.askGpt(authHeader, body)
        if (response.isSuccessful && response.body() != null) {
            NetworkResponse(ResponseType.SUCCESS, response.body()!!, null, 200)
        } else {
            val errorBody = response.errorBody()?.string()
            val message = errorBody?.let {
                try { JSONObject(it).getString("message") } catch (e: Exception) { null }
            }
            val parsedErrorBody = errorBody?.let {
                try {
                    Gson().fromJson(
                        JsonParser.parseString(it),
                        ResponseResult::class.java
                    )
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
            }
            error(
                response.code(), message ?: "${response.code()} ${response.message()}",
                parsedErrorBody
            )
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
        val code = when (e) {
            is ConnectException -> 700
            is SocketTimeoutException -> 701
            else -> 702
        }
        error(code, e.message ?: e.toString(), null)
    }
}
