/*
 * Wraps the support-ticket endpoints of ApiService: reading ticket fields, creating a ticket and
 * updating one. Each call sends the same authorization header, built once from the token stored in
 * shared preferences, and converts the HTTP response into a NetworkResponse. A successful non-null
 * body becomes SUCCESS with status 200; anything else goes through error with the HTTP code, a
 * message and the parsed error body, and a thrown exception becomes error with a code chosen by
 * its type.
 */
package support.datasource

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResponseResult
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.chat.help_and_support.model.response.TicketField
import com.torvavik.screens.settings.CreateTicketResponse
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class SupportDataSource(
    val service: ApiService,
    sharedPrefManager: SharedPrefs
) : ResultFactory() {

    /**
     * Read once at construction: the stored TOKEN JSON is parsed into TokenModel and formatted as
     * tokenType, a space, then accessToken, e.g. "Bearer abc" for tokenType Bearer and accessToken
     * abc. A blank or unparsable value is treated as no token, and a later token change is not
     * picked up by this instance.
     */
    val authorization = sharedPrefManager.preferences.getString("TOKEN", null)?.let {
        if (it.isBlank()) {
            null
        } else
            try {
                Gson().fromJson(
                    JsonParser.parseString(it),
                    TokenModel::class.java
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppUtils.reportException(ex)
                null
            }
    }.let { "${it?.tokenType} ${it?.accessToken}" }

    suspend fun getTicketFields(): NetworkResponse<ResultsResponse<List<TicketField>>> {
        return try {
            // The non-local return inside let leaves the function with SUCCESS only when the call
            // succeeded and the body is non-null; otherwise control falls through to the error
            // path.
            service.getTicketFields(authorization).let {
                if (it.isSuccessful) {
                    val data = it.body()
                    if (data != null) return NetworkResponse(ResponseType.SUCCESS, data, null, 200)
                }
                // Read into a string once and reused by both parsing attempts below.
                val eBody = it.errorBody()?.string()
                // A body that is not JSON or lacks "message" gives a null message, so the HTTP
                // code is kept.
                val message1 = eBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                // The same text is also parsed into a ResultsResponse so the error carries any
                // structured fields; parse failures are reported and yield null.
                val data1 = eBody?.let {
                    try {
                        Gson().fromJson(
                            JsonParser.parseString(it),
                            ResultsResponse::class.java
                        )
                    } catch (ex: Exception) {
                        // Reporting is wrapped so that a failure inside it cannot escape this
                        // lambda and replace the null result.
                        try {
                            ex.printStackTrace()
                            AppUtils.reportException(ex)
                        } catch (ex: Exception) {
                        }
                        null
                    }
                }
                // With no JSON message, the fallback is the HTTP code and reason, e.g. "404 Not
                // Found".
                error(it.code(), message1 ?: "${it.code()} ${it.message()}", data1)
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            // Exceptions thrown by the call, including network failures, are mapped to 700 for
            // ConnectException, 701 for SocketTimeoutException and 702 for anything else, with the
            // exception message or its string form.
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                },
                ex.message ?: ex.toString(), null
            )
        }
    }

    suspend fun postTicketFieldsData(
        serviceProductType: String,
        issueRelatedWith: String,
        issueQueryType: String,
        description: String
    ): NetworkResponse<ResponseResult<CreateTicketResponse>> {
        return try {
            // The four arguments become the top-level JSON fields of the create request, under the
            // keys given here.
            val body = JsonObject().apply {
                addProperty("cf_choose_serviceproduct_type977288", serviceProductType)
                addProperty("cf_issue_related_with999437", issueRelatedWith)
                addProperty("cf_issuequery_type122049", issueQueryType)
                addProperty("description", description)
            }
            // Same success and error handling as getTicketFields, except the error body is parsed
            // into ResponseResult to match this method's return type.
            service.createSupportTicket(authorization, body).let {
                if (it.isSuccessful) {
                    val data = it.body()
                    if (data != null) return NetworkResponse(ResponseType.SUCCESS, data, null, 200)
                }
                val eBody = it.errorBody()?.string()
                val message1 = eBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                val data1 = eBody?.let {
                    try {
                        Gson().fromJson(
                            JsonParser.parseString(it),
                            ResponseResult::class.java
                        )
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()
                            AppUtils.reportException(ex)
                        } catch (ex: Exception) {
                        }
                        null
                    }
                }
                error(it.code(), message1 ?: "${it.code()} ${it.message()}", data1)
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                },
                ex.message ?: ex.toString(), null
            )
        }
    }

    suspend fun updateTicket(
        ticketId: String,
        status: Int,
        requestedCallback: String
    ): NetworkResponse<ResultsResponse<List<TicketField>>> {
        return try {
            // The callback value is nested, so the request body is {"status": status,
            // "custom_fields": {"cf_requested_callback": requestedCallback}}.
            val body = JsonObject().apply {
                addProperty("cf_requested_callback", requestedCallback)
            }

            val body1 = JsonObject().apply {
                addProperty("status", status)
                add("custom_fields", body)
            }
            // Handled like getTicketFields, including parsing the error body as ResultsResponse.
            service.updateSupportTicket(authorization, ticketId, body1).let {
                if (it.isSuccessful) {
                    val data = it.body()
                    if (data != null) return NetworkResponse(ResponseType.SUCCESS, data, null, 200)
                }
                val eBody = it.errorBody()?.string()
                val message1 = eBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                val data1 = eBody?.let {
                    try {
                        Gson().fromJson(
                            JsonParser.parseString(it),
                            ResultsResponse::class.java
                        )
                    } catch (ex: Exception) {
                        try {
                            ex.printStackTrace()
                            AppUtils.reportException(ex)
                        } catch (ex: Exception) {
                        }
                        null
                    }
                }
                error(it.code(), message1 ?: "${it.code()} ${it.message()}", data1)
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                },
                ex.message ?: ex.toString(), null
            )
        }
    }

}
