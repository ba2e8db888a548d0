/*
 * Writes each game token this observer receives into a shared Compose state, so composables
 * reading that state recompose.
 */
package app.userprofile

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.model.game.GameTokenModel

class GameTokenObserver(
    private val tokenState: MutableState<GameTokenModel>
) : Observer<GameTokenModel> {
    override fun onChanged(newToken: GameTokenModel) {
        if (newToken != null) tokenState.value = newToken
    }
}
