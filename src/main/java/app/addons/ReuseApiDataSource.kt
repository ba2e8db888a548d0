/*
 * Calls the memory posts endpoint with an auth header built from a token stored in preferences,
 * and wraps every outcome in a NetworkResponse instead of throwing. The same stored JSON is parsed
 * twice when the object is built, once as a LoginModel and once as a TokenModel. getMemories
 * prefers the login header whenever the login model has an access token. Failed HTTP replies keep
 * the server's message and parsed body, while thrown exceptions become codes 700 to 702.
 */
package app.addons

import app.api.ApiService
import app.api.ResultFactory
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.LoginModel
import com.torvavik.model.TokenModel
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

class ReuseApiDataSource(val service: ApiService, val sharedPrefManager: SharedPrefs) : ResultFactory() {

  /**
   * Parsed once at construction, so a token saved later is not seen by this instance.
   */
  val loginModel: LoginModel? = parseToken(sharedPrefManager.prefs.getString("TOKEN", null), LoginModel::class.java)

  private val tokenModel: TokenModel? = parseToken(sharedPrefManager.prefs.getString("TOKEN", null), TokenModel::class.java)

  /**
   * getMemories uses this only when loginModel has an access token.
   */
  val loginAuthHeader = "${loginModel?.tokenType} ${loginModel?.accessToken}"
  /**
   * Used whenever the login model has no access token.
   */
  val authHeader = "Bearer ${tokenModel?.accessToken}"

  /**
   * Returns null for a missing or blank string, and for JSON that fails to parse after the error
   * is reported, so a bad token does not stop construction.
   */
  inline private fun <reified T> parseToken(token: String?, type: Class<T>): T? {
    if(token.isNullOrBlank())
      return null

    try {
      return Gson().fromJson(JsonParser.parseString(token), type)
    }catch (e: Exception){
      e.printStackTrace()
      AppUtils.reportException(e)
      return null
    }
  }

  @Suppress("UNCHECKED_CAST")
  suspend fun getMemories(query: String): NetworkResponse<ResultsResponse<List<PostModel>>> {

    return try {

      // Chooses the header by whether the login model carries an access token.
      val response = if(loginModel?.accessToken == null) {
        service.getUserMemoryPosts(authHeader, query, 60, 0)
      }else {
        service.getUserMemoryPosts(loginAuthHeader, query, 60, 0)
      }

      // A successful response with a null body falls through to the error path below.
      if (response.isSuccessful) {
        val body = response.body()
        body?.let {
          return NetworkResponse(NetworkResponse.ResponseType.SUCCESS, it, null, 200)
        }
      }

      // Handle error response
      val errorBody = response.errorBody()?.string()
      // A non-JSON body or a missing "message" key gives a null message.
      val errorMessage = errorBody?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
      // The error body is parsed again as a ResultsResponse so its fields reach the caller; a
      // parse failure is reported and yields null.
      val errorModel = errorBody?.let {
        try {
          Gson().fromJson(JsonParser.parseString(it), ResultsResponse::class.java)
        } catch (e: Exception) {
          // Reporting is wrapped so that a failure while reporting cannot replace the error
          // response.
          try {
            e.printStackTrace()
            AppUtils.reportException(e)
          } catch (ignore: Exception) {
          }
          null
        }
      }
      // Example: a 404 with a non-JSON body and the reason Not Found gives the message "404 Not
      // Found".
      error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", errorModel as ResultsResponse<List<PostModel>>?)

    } catch (exception: Exception) {
      AppUtils.reportException(exception)
      exception.printStackTrace()
      // These codes lie outside the HTTP status range, so callers can tell transport failures from
      // server replies.
      val status = when (exception) {
        is ConnectException -> 700
        is SocketTimeoutException -> 701
        else -> 702
      }
      error(status, exception.message ?: exception.toString(), null)
    }
  }
}
