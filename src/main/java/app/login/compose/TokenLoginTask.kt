package app.login.compose

import com.torvavik.model.TokenModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.login.ui.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import networking.NetworkResponse
import kotlin.coroutines.Continuation

/**
 * Signs in with a token from a sign-in provider. The app's token that comes back is posted to
 * tokenResult, an error message to message. The continuation argument is unused.
 */
class TokenLoginTask(
    private val viewModel: LoginViewModel,
    private val token: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.loginRepository.loginRemoteDataSource.mobileLogin(token)
        val tokenModel = (response.data as ResultsResponse<TokenModel>?)?.data?.data
        if (response.type == NetworkResponse.ResponseType.SUCCESS && tokenModel != null) {
            viewModel.tokenResult.postValue(tokenModel)
        } else {
            viewModel.message.postValue(response.message)
        }
    }
}
