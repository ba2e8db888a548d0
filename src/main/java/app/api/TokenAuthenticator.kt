/*
 * Supplies the request OkHttp retries after an authentication challenge. A request that failed
 * without the client's basic credentials is resent with them. A request that failed while carrying
 * them triggers a synchronous token refresh; the result is saved under the "TOKEN" preference and
 * sent as the new Authorization header. More than two earlier responses in the chain ends the
 * retries.
 */
package app.api

import app.login.data.LoginRepository
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * [okhttp3.Authenticator] implementation mainly for handling
 * 401 responses by refreshing access token and retrying request
 * with new access token.
 */
class TokenAuthenticator(val preferences: SharedPrefs,val loginRepository: LoginRepository) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Retrieve credentials using BasicAuth with the client_id and password as params
        val credential = Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")

        // Counts earlier attempts by following priorResponse links. A first failure has none, so
        // the count is 0; the failure of the third retry sees 3 and returns null, which stops
        // OkHttp from retrying.
        val responseCount = generateSequence(response.priorResponse) { it.priorResponse }.count()

        if (responseCount > 2) {
            return null
        }


        // A request sent with the client credentials is retried with a refreshed access token
        return if(response.request.header("Authorization").equals(credential,true)) {

            AppUtils.run { logDebug("=====loginresponnn!!}") }
            AppUtils.run { logDebug("=====tokencalll!!}") }
            val jsonString = preferences.prefs.getString("TOKEN",null)

            // An absent, blank or unparsable stored token leaves currentTokenModel null, and parse
            // errors are reported instead of thrown.
            val currentTokenModel = try {
                if (!jsonString.isNullOrBlank()) {
                    val parser = Gson()
                    parser.fromJson(JsonParser.parseString(jsonString), TokenModel::class.java)
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }


            var refreshToken = currentTokenModel?.refreshToken


            // Runs synchronously, so the retried request waits for the refresh call to return.
            val responseTokenModel=loginRepository.loginRemoteDataSource.service.refreshAuthToken(
                refreshToken,
                "refresh_token"
            ).execute()


                val loginResponse =responseTokenModel.body()

                if (loginResponse!=null){
                    preferences.putObject(loginResponse, "TOKEN")
                }

               AppUtils.run { logDebug("=====response${loginResponse != null}!!}") }

                // Capitalises only the first letter of the returned type, so "bearer" becomes
                // "Bearer" and the header reads "Bearer <accessToken>".
                val tokenType = loginResponse?.tokenType?.let {
                    it[0].uppercaseChar() + it.substring(1)
                }



                val accessToken = "${tokenType} ${loginResponse?.accessToken}"
                if (accessToken != null) {
                    response.request.newBuilder().header("Authorization", accessToken).build()
                } else {
                    null
                }



        } else {
            response.request.newBuilder().header("Authorization", credential).build()
        }

    }
}
