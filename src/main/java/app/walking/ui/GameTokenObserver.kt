/*
 * LiveData observer that mirrors each non-null game token into Compose state; a null emission
 * leaves the last token in place.
 */
package app.walking.ui

import androidx.lifecycle.Observer
import com.torvavik.model.game.GameTokenModel
import androidx.compose.runtime.MutableState

class GameTokenObserver(
    val tokenState: MutableState<GameTokenModel>
) : Observer<GameTokenModel?> {
    override fun onChanged(model: GameTokenModel?) {
        if (model != null) {
            this.tokenState.value = model
        }
    }
}
