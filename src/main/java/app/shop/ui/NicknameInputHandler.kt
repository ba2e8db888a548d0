/*
 * Copies each nickname it receives into the Compose state, replacing the previous value.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState

class NicknameInputHandler(private val nicknameState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(nickname: String) {
        nicknameState.value = nickname
    }
}
