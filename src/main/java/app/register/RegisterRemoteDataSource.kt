/*
 * Sends OTP and OTP-verification requests to the API and turns each outcome into a
 * NetworkResponse. Both methods build a JSON body, call the service, and return SUCCESS with code
 * 200 when the response is successful and has a body. A failed response becomes an error carrying
 * the server's message, or else the HTTP code and reason, plus the error body parsed as a
 * ResultsResponse when it parses. Thrown exceptions are reported and mapped by type to codes 700,
 * 701 or 702.
 */
package app.register

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class RegisterRemoteDataSource(private val service: ApiService) : ResultFactory() {

  suspend fun getOtp(phoneNumber: String): NetworkResponse< ResultsResponse<JsonObject>> {
    try {
      val body = JsonObject()
      body.addProperty("phoneNumber", phoneNumber)
      val response = service.sendOtp(body=body)
      // A success status without a body is handled by the error branch below.
      if (response.isSuccessful && response.body() != null) {
        return NetworkResponse(
            NetworkResponse.ResponseType.SUCCESS,
            response.body(),
            null,
            200
        )
      } else {
        var errorBody: String? = null
          // An OkHttp error body can be read only once, so its text is stored here and parsed
          // twice from the string.
          errorBody = response.errorBody()?.string()
        // A body that is not JSON or has no "message" gives no message, so the code and reason
        // are used instead.
        val errorMessage = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
        // Parses the whole error body into a ResultsResponse; a parse failure is reported and
        // yields null instead of failing the call.
        val errorObject = errorBody?.let {
          try {
            return@let Gson().fromJson(
                JsonParser.parseString(it),
                ResultsResponse::class.java
            )
          } catch (e: Exception) {
            try {
              e.printStackTrace()
              AppUtils.reportException(e)
            }catch (e : Exception) {}
            return@let null
          }
        }
        // Example: a 404 with reason Not Found and a plain-text body gives the message "404 Not
        // Found" and a null error object.
        return ResultFactory.error(
            response.code(),
            errorMessage ?: "${response.code()} ${response.message()}",
            errorObject,
        )
      }
    } catch (e: Exception) {
      AppUtils.reportException(e)
      e.printStackTrace()
      // Refused connections map to 700, timeouts to 701, and any other exception to 702.
      val code = when (e) {
        is ConnectException -> 700
        is SocketTimeoutException -> 701
        else -> 702
      }
      return ResultFactory.error(
            code,
            e.message ?: e.toString(),
            null,
        )
    }
  }

  /**
   * Same flow as getOtp, but sends the otp as a JSON number with the phone number and expects a
   * TokenModel result on success.
   */
  suspend fun verifyOtp(phoneNumber: String,otp: Int): NetworkResponse< ResultsResponse<TokenModel>> {
    try {
      val body = JsonObject()
      body.addProperty("phoneNumber", phoneNumber)
      body.addProperty("otp", otp)
      val response = service.verifyOtp(body=body)
      if (response.isSuccessful && response.body() != null) {
        return NetworkResponse(
            NetworkResponse.ResponseType.SUCCESS,
            response.body(),
            null,
            200
        )
      } else {
        var errorBody: String? = null
          errorBody = response.errorBody()?.string()
        val errorMessage = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
        val errorObject = errorBody?.let {
          try {
            return@let Gson().fromJson(
                JsonParser.parseString(it),
                ResultsResponse::class.java
            )
          } catch (e: Exception) {
            try {
              e.printStackTrace()
              AppUtils.reportException(e)
            }catch (e : Exception) {}
            return@let null
          }
        }
        return ResultFactory.error(
            response.code(),
            errorMessage ?: "${response.code()} ${response.message()}",
            errorObject,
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
      return ResultFactory.error(
            code,
            e.message ?: e.toString(),
            null,
        )
    }
  }

}
