/*
 * Fetches game tokens. On success with a payload, it posts the first token to gameToken and stores
 * that token's value under CURRENT COINS in shared preferences. Other outcomes post nothing, and
 * exceptions thrown inside the try are reported.
 */
package app.more

import app.util3.AppUtils
import com.torvavik.screens.more.ui.MoreViewModel
import networking.NetworkResponse.ResponseType as NetResultType

suspend fun MoreViewModel.getGameToken() {
    val gameDataSource = gameDependencies.gameDataSource.getGameTokens()
    try {
        when (gameDataSource.type) {
            NetResultType.SUCCESS -> {
                if (gameDataSource.data?.data != null) {
                    gameToken.postValue(gameDataSource.data.data.data.firstOrNull())
                    val model = gameDataSource.data.data.data.firstOrNull()
                    // An empty token list stores 0, because firstOrNull yields null.
                    sharedPrefs.putInt("CURRENT COINS", model?.value ?: 0)
                }
            }

            NetResultType.ERROR -> {
                if (gameDataSource.message.isNullOrEmpty().not()) {

                } else {
                    gameDataSource.data?.message?.toString()
                }
            }
            else -> Unit
        }
    } catch (e: Exception) {
        AppUtils.reportException(e)
        e.printStackTrace()
    }
}
