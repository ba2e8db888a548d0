/*
 * Holds a Google ID token and auth code, and when invoked passes them to the remote data source's
 * Google login.
 */
package app.login.data

import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse

class GoogleLoginContinuation(
        private val loginRepository: LoginRepository,
        private val idToken: String?,
        private val authCode: String
) {

    suspend operator fun invoke(): NetworkResponse<ResultsResponse<TokenModel>> {
        return loginRepository.loginRemoteDataSource.googleLogin(idToken, authCode)
    }

}
