/*
 * Fetches game tokens and publishes the first token to the view model. When the call succeeds with
 * a non-null payload, the first token goes to tokenLiveData through postValue, which is allowed
 * off the main thread. Its value is also stored as the current coin count. Exceptions raised
 * inside the try are reported and printed, not rethrown. Exceptions from the getGameTokens call
 * itself reach the caller.
 */
package app.home.ui

import app.util3.AppUtils
import com.torvavik.model.game.GameTokenModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.home.GameViewModel
import networking.NetworkResponse

internal suspend fun loadGameToken(viewModel: GameViewModel) {
    val req = viewModel.gameRepository.gameDataSource.getGameTokens()
    try {
        when (req.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                val response = req.data
                if (response?.data != null) {
                    val data = response.data
                    viewModel.tokenLiveData.postValue(
                        data.data.firstOrNull()
                    )
                    // An empty token list stores 0; a first token with value 120 stores 120.
                    viewModel.sharedPrefManager.putInt(
                        "CURRENT COINS",
                        data.data.firstOrNull()?.value ?: 0
                    )
                }
            }

            // Error responses leave tokenLiveData and the stored coin count unchanged.
            NetworkResponse.ResponseType.ERROR -> {
                val text = req.message
                if (text.isNullOrEmpty()) {
                    val response3 = req.data
                    if (response3 != null) {
                        if (response3.message != null) {
                            response3.message.toString()
                        }
                    }
                }
            }

            else -> {}
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
