/*
 * Reacts to a TokenResult. A null token is ignored; otherwise a TokenLoginTask is launched through
 * viewModelLaunchOnIo, and each later tokenResult value is passed to handleTokenResponse on the
 * activity.
 */
package app.login.compose

import app.auth.TokenResult
import app.util3.viewModelLaunchOnIo
import com.torvavik.screens.login.ui.VerifyOtpActivity

class OtpTokenObserver(private val activity: VerifyOtpActivity) : (TokenResult) -> Unit {
    override fun invoke(tokenResult: TokenResult) {
        val token = tokenResult.token ?: return
        val viewModel = activity.viewModel
        viewModel.viewModelLaunchOnIo(TokenLoginTask(viewModel, token, null))
        activity.viewModel.tokenResult.observe(activity) { result ->
            activity.handleTokenResponse(result)
        }
    }
}
